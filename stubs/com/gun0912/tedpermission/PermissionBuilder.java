// Stand-in for TedPermission's PermissionBuilder: collects the permissions and the listener, then
// check() reads the real permission state (ContextCompat.checkSelfPermission) and tells the
// listener on the main Looper: onPermissionGranted when all are granted, else onPermissionDenied
// with the missing ones. It shows no UI and asks the user nothing; the denied message is kept but
// never shown.
package com.gun0912.tedpermission;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public abstract class PermissionBuilder<T extends PermissionBuilder<T>> {

    private final Context context;
    private PermissionListener listener;
    private String[] permissions = new String[0];
    private CharSequence deniedMessage;

    /** context may be null: the application context is then used. */
    protected PermissionBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public T setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setPermissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions.clone();
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setDeniedMessage(CharSequence deniedMessage) {
        this.deniedMessage = deniedMessage;
        return (T) this;
    }

    protected void checkPermissions() {
        Context target = context != null ? context : TedPermissionUtil.applicationContext();
        List<String> denied = TedPermissionUtil.deniedPermissions(target, permissions);
        PermissionListener current = listener;
        if (current == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (denied.isEmpty()) {
                current.onPermissionGranted();
            } else {
                current.onPermissionDenied(denied);
            }
        });
    }
}
