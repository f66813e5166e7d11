package app.storage;

import android.content.Context;

/**
 * Callbacks on one grid cell. setContext must come before loadImage or openFullScreen, since the
 * holder needs that context.
 */
public interface PhotoItemView {

    /**
     * Sets a context instance
     * @param context instance of the context
     */
    void setContext(Context context);

    /**
     * Hides a selected overlay
     */
    void hideSelectedOverlay();

    /**
     * Displays a selected overlay
     */
    void showSelectedOverlay();

    /**
     * Loads an image
     * @param path path of the image item
     */
    void loadImage(String path);

    /**
     * Shows the content of an image at full screen mode
     */
    void openFullScreen();
}
