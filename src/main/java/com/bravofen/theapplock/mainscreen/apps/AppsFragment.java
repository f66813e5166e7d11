/*
 * Shows a list of apps the user can lock, with a search box, permission hint banners and an
 * auto-start hint. onCreate injects the presenter and preferences through a Dagger component,
 * onCreateView builds the adapter around that presenter, and onResume reloads apps, hands the
 * adapter to the presenter and refreshes the permission hints, so the order of these lifecycle
 * calls matters. The presenter reports back through the view interface when apps are loaded or
 * when the auto-start hint should show. Analytics events go out only when preferences say ads
 * should not be shown.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.app.AppModule;
import com.bravofen.theapplock.hintlayout.HintGifActivity;
import com.bravofen.theapplock.util.ConsentManager;
import com.bravofen.theapplock.util.DeviceInfoHelper;

import java.util.List;

public class AppsFragment extends Fragment implements SearchView.l_2,
        AppsFragmentView, com.gun0912.tedpermission.b_2 {

    /**
     * Injected by injectDependencies in onCreate; later callbacks call it without a null check.
     */
    AppsView presenter;

    @BindView
    Button usageStatisticGrantButton;

    @BindView
    Button overlayPermissionButton;

    @BindView
    Button autoStartEnableButton;

    @BindView
    TextView autoStartEnableHintTextView;

    @BindView
    RecyclerView appsRecyclerView;

    @BindView
    RelativeLayout overlayPermissionHintLayout;

    @BindView
    RelativeLayout usageStatisticPermissionHintLayout;

    @BindView
    RelativeLayout autoStartHintLayout;

    @BindView
    ImageButton autoStartCloseButton;

    @BindView
    FrameLayout appLoadingAnimationLayout;

    ConsentManager preferences;
    DeviceInfoHelper permissionHelper;
    /**
     * Created in onCreateView; several callers still check it for null.
     */
    AppsAdapter appsAdapter;

    private MenuItem searchMenuItem;
    private FirebaseAnalytics analytics;
    /**
     * Filled in by showAutoStartHint with a manufacturer-specific settings component; stays empty
     * in the default case, whose enable button is hidden.
     */
    private Intent autoStartIntent = new Intent();

    /**
     * Request code matched in onActivityResult to recheck overlay permission after the settings
     * screen returns.
     */
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 7814;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_apps_list, container, false);
        ButterKnife.a(this, view);
        // The adapter needs the presenter, which onCreate injected earlier in the fragment
        // lifecycle.
        appsAdapter = new AppsAdapter(presenter);
        appsRecyclerView.setAdapter(appsAdapter);

        appsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        appsRecyclerView.setHasFixedSize(true);

        return view;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setHasOptionsMenu(true);
        // Injection must come first because the very next line reads preferences.
        injectDependencies();
        // analytics stays null when ads are shown or no context exists, and logEvent then sends
        // nothing.
        if (!preferences.shouldShowAds() && getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
        requestNotificationPermission();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.app_fragment_menu, menu);
        searchMenuItem = menu.findItem(R.id.search_option);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so apps and permission hints are refreshed after returning from
        // system settings.
        presenter.setLoadListener(this);
        presenter.loadApps();
        presenter.setAdapter(appsAdapter);
        if (appsAdapter != null) {
            appsAdapter.notifyDataSetChanged();
        }
        updatePermissionHints();

        // Exactly one of three events is logged: permission granted (Lollipop and later), not
        // needed (before Lollipop), or missing.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                && presenter.hasUsageStatsPermission()) {
            logEvent("AF_Has_Usage_Access_Permission");
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            logEvent("AF_Usage_Access_Permission_Not_Needed");
        } else {
            logEvent("AF_Not_Have_Usage_Access_Permission");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.dispose();
    }

    //Search View Functions
    @Override
    public boolean c(String queryText) {
        // Both search callbacks hand the text to applySearchQuery; this one returns false and b
        // returns true.
        applySearchQuery(queryText);
        return false;
    }

    @Override
    public boolean b(String searchParameter) {
        applySearchQuery(searchParameter);
        return true;
    }

    private void applySearchQuery(String queryText) {
        // An empty query or a missing adapter reloads the list rather than filtering, so clearing
        // the box restores the unfiltered list.
        if (appsAdapter == null || queryText.isEmpty()) {
            presenter.loadApps();
            presenter.notifyDataChanged();
        } else {
            appsAdapter.getFilter().filter(queryText);
            // Non-alphanumeric characters become underscores in the event name, for example "my
            // app!" gives AF_Search_Option_Used_With_my_app_.
            logEvent("AF_Search_Option_Used_With_" + queryText.replaceAll("[^A-Za-z0-9]", "_"));
        }
    }

    @Override
    public void showAutoStartHint() {
        // The hint is skipped once lock is marked enabled, which the close button and a failed
        // enable attempt both set.
        if (!presenter.isLockEnabled()) {
            // Each known manufacturer string gets its own hint text and a target settings activity
            // for the enable button; any other device gets a background-limits hint with the
            // enable button hidden.
            switch (Build.MANUFACTURER.toLowerCase()) {
                case "xiaomi":
                    autoStartEnableHintTextView.setText(getString(R.string.auto_start_hint_text_view_xiaomi_string));
                    autoStartIntent.setComponent(new ComponentName("com.miui.securitycenter",
                            "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    revealAutoStartHintLayout();
                    break;
                case "oppo":
                    autoStartEnableHintTextView.setText(getString(R.string.auto_start_hint_text_view_oppo_string));
                    autoStartIntent.setComponent(new ComponentName("com.coloros.safecenter",
                            "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                    revealAutoStartHintLayout();
                    break;
                case "vivo":
                    autoStartEnableHintTextView.setText(getString(R.string.auto_start_hint_text_view_vivo_string));
                    autoStartIntent.setComponent(new ComponentName("com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                    revealAutoStartHintLayout();
                    break;
                case "letv":
                    autoStartEnableHintTextView.setText(getString(R.string.auto_start_hint_text_view_letv_string));
                    autoStartIntent.setComponent(new ComponentName("com.letv.android.letvsafe",
                            "com.letv.android.letvsafe.AutobootManageActivity"));
                    revealAutoStartHintLayout();
                    break;
                case "honor":
                    autoStartEnableHintTextView.setText(getString(R.string.auto_start_hint_text_view_huawei_string));
                    autoStartIntent.setComponent(new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                    revealAutoStartHintLayout();
                    break;
                default:
                    autoStartEnableHintTextView.setText(getString(R.string.lock_service_background_limitations_hint));
                    autoStartEnableButton.setVisibility(View.GONE);
                    revealAutoStartHintLayout();
            }
        }
    }

    private void updatePermissionHints() {
        // Before Lollipop neither permission applies, so both banners are hidden outright.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            usageStatisticPermissionHintLayout.setVisibility(View.GONE);
            overlayPermissionHintLayout.setVisibility(View.GONE);
        } else {
            // A banner is only hidden here, never shown, so a granted permission hides it and a
            // missing one leaves its current visibility.
            if (presenter.hasUsageStatsPermission()) {
                usageStatisticPermissionHintLayout.setVisibility(View.GONE);
                com.bumptech.glide.b_2.d(requireContext())
                        .d()
                        .a(Integer.valueOf(R.drawable.ultra_lock_usage_statistics_helper_gif))
                        .O();
            }

            if (presenter.canDrawOverlays()) {
                overlayPermissionHintLayout.setVisibility(View.GONE);
                com.bumptech.glide.b_2.d(requireContext())
                        .d()
                        .a(Integer.valueOf(R.drawable.ultra_lock_system_overlay_helper_gif))
                        .O();
            }
        }
    }

    private void slideOutAutoStartHint() {
        // Runs an animation on the hint with the range 0 to its width; when it stops the layout is
        // set GONE, which lets revealAutoStartHintLayout show it again later.
        e.b.a.a.a_2 slideLeft = e.b.a.a.d_2.b(autoStartHintLayout);
        slideLeft.c(0, autoStartHintLayout.getWidth());
        slideLeft.a(new e.b.a.a.c_2() {
            @Override
            public void onStop() {
                autoStartHintLayout.setVisibility(View.GONE);
            }
        });
        slideLeft.f();
    }

    @Override
    public void onAppsLoaded() {
        // The loading overlay is hidden on each load callback, including ones after the first.
        appLoadingAnimationLayout.setVisibility(View.GONE);
        if (appsAdapter != null) {
            appsAdapter.notifyDataSetChanged();
        }
    }

    private void injectDependencies() {
        // Without an attached activity nothing is injected, and presenter and preferences stay
        // null.
        if (getActivity() != null) {
            DaggerAppsComponent.builder()
                    .appModule(new AppModule(getActivity().getApplication()))
                    .appsModule(new AppsModule(getActivity()))
                    .build()
                    .inject(this);
        }
    }

    @OnClick
    public void onAutoStartHintCloseButtonClicked() {
        // Marking lock enabled stops showAutoStartHint from revealing the hint again.
        presenter.setLockEnabled(true);
        slideOutAutoStartHint();
        logEvent("AF_Autostart_Hint_Closed");
    }

    @OnClick
    public void onEnableButtonClicked() {
        try {
            // Starts the settings screen only if some activity resolves the intent with
            // MATCH_DEFAULT_ONLY.
            if (getContext() != null && getContext().getPackageManager().queryIntentActivities(autoStartIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                startActivity(autoStartIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter.setLockEnabled(true);
        }
        logEvent("AF_Enable_Button_Clicked");
    }

    @OnClick
    public void onUsageStatisticGrantButtonClicked() {
        openUsageAccessSettings();
    }

    @OnClick
    public void onOverlayPermissionGrantButtonClicked() {
        openOverlaySettings();
    }

    private void openOverlaySettings() {
        // Started for a result, unlike the usage access screen, so onActivityResult can hide the
        // overlay banner as soon as the user returns.
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName())), CODE_DRAW_OVER_OTHER_APP_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showHintGif("System_Overlay");
        }
    }

    private void openUsageAccessSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // Without a matching activity, or on a SecurityException, a toast replaces the
            // settings screen; the banner itself is refreshed on the next onResume.
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
                showHintGif("Usage_Statistics");
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.usage_access_settings_missing_msg), Toast.LENGTH_LONG).show();
            }
        } catch (SecurityException securityException) {
            Toast.makeText(getContext(), getContext().getString(R.string.usage_access_settings_missing_msg), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the overlay request code is handled, and the banner is hidden only if the
        // permission is now granted.
        if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
            if (presenter.canDrawOverlays()) {
                overlayPermissionHintLayout.setVisibility(View.GONE);
            }
        }
    }

    private void revealAutoStartHintLayout() {
        // Only a GONE layout is revealed, so repeated calls while visible do not restart the
        // entrance animation.
        if (autoStartHintLayout.getVisibility() == View.GONE) {
            autoStartHintLayout.setVisibility(View.VISIBLE);
            e.b.a.a.a_2 hintLayoutReveal = e.b.a.a.d_2.b(autoStartHintLayout);
            hintLayoutReveal.e();
            hintLayoutReveal.f();
        }
    }

    public void requestNotificationPermission() {
        // The runtime notification permission exists only from Android 13 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.gun0912.tedpermission.a_2 builder = com.gun0912.tedpermission.e_2.b(getContext());
            builder.a(this);
            ((com.gun0912.tedpermission.e_2.b_2) builder)
                    .a(new String[] { Manifest.permission.POST_NOTIFICATIONS });
            ((com.gun0912.tedpermission.e_2.b_2) builder).b();
        }
    }

    private void showHintGif(final String hintLayoutType) {
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have detached during the one-second delay, leaving no context
                // to start the hint with.
                if (getContext() == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), HintGifActivity.class);
                intent.putExtra("Hint_Layout_Type", hintLayoutType);
                getContext().startActivity(intent);
            }
        }, 1000);
    }

    @Override
    public void s() {

    }

    @Override
    public void c(List<String> list) {

    }

    private void logEvent(String message) {
        // Both checks are needed: analytics is created in onCreate under the same ads condition,
        // and stays null otherwise.
        if (!preferences.shouldShowAds() && analytics != null) {
            Bundle bundle = new Bundle();
            analytics.a(message, bundle);
        }
    }
}
