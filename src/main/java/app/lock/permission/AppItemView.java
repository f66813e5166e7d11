/*
 * Row view contract that the presenter's bindView fills with one app's name, icon, package, lock
 * state, context and last-used text.
 */
package app.lock.permission;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface AppItemView {

    void setIcon(Drawable appIcon);

    void setUsageText(String usageString);

    void setContext(Context context);

    void setAppName(String appName);

    void setLocked(boolean isLocked);

    void setPackageName(String appPackageName);
}
