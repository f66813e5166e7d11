/*
 * Setters a presenter uses to fill one app row: icon, name, package, lock state.
 */
package com.bravofen.theapplock.manageprofile;

import android.graphics.drawable.Drawable;

public interface AppItemView {
    void setIcon(Drawable drawable);

    void setLockStatus(boolean isLocked);

    void setPackageName(String packageName);

    void setAppName(String name);
}
