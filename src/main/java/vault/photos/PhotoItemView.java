/*
 * Item view contract: the presenter attaches a Context, then an image path.
 */
package vault.photos;

import android.content.Context;

public interface PhotoItemView {
    void attachContext(Context context);
    void loadImage(String path);
}
