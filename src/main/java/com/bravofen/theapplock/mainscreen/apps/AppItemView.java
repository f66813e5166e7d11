/*
 * Setters through which the presenter's bindAppItem fills one list row: name, icon, package, lock
 * state and last-used text.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface AppItemView {

    void setContext(Context context);

    void setIcon(Drawable icon);

    void setLocked(boolean value);

    void setPackageName(String packageName);

    void setAppName(String appName);

    void setLastUsedText(String text);
}
