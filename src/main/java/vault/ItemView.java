/*
 * Contract for one list row that shows a media thumbnail and its vault status.
 */
package vault;

import android.content.Context;
import android.net.Uri;

public interface ItemView {
    void loadThumbnail(Uri uri);

    void setContext(Context context);

    void showSelectedState(boolean isFilePresentInVault);
}
