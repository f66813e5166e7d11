/*
 * Callback that the controller's bindItem fills with a title and a Context.
 */
package app.player;

import android.content.Context;

public interface VideoItemListener {
    void setTitle(String title);
    void bindContext(Context context);
}
