// Stand-in for the app's in-house banner helper (MainActivity calls it
// ads.InnerBrainAuthInitializer, LockActivity houseads.HouseAdManager). There is no house-ad
// server, so no banner is ever cached: getBanner returns null and the callers hide the banner
// area. createBannerView builds a plain text banner that opens the banner's link when tapped.
package ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class InHouseBannerHelper {

    private InHouseBannerHelper() {
    }

    /** The cached banner, or null when none is cached (always, as nothing fetches banners). */
    public static InHouseBanner getBanner(Context context) {
        return null;
    }

    public static View createBannerView(Context context, ViewGroup parent, InHouseBanner banner) {
        TextView view = new TextView(context);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(banner.getTitle());
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> openLink(context, banner.getUrl()));
        return view;
    }

    private static void openLink(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app can open the link; the tap does nothing.
        }
    }
}
