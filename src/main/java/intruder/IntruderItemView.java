/*
 * Callbacks the presenter uses to fill one list item: the context, photo path, app icon and
 * selection highlight, plus opening the detail view for a position.
 */
package intruder;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface IntruderItemView {

    void setContext(Context context);

    void setPhotoPath(String photoPath);

    void setAppIcon(Drawable icon);

    void setSelected(boolean isSelected);

    void openDetail(int position);
}
