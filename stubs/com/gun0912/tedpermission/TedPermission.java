// Stand-in for TedPermission (2.x API): with(context) builds a check (see PermissionBuilder: it
// reports the real permission state and shows no UI); isGranted reads the state directly.
package com.gun0912.tedpermission;

import android.content.Context;

public class TedPermission {

    protected TedPermission() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return TedPermissionUtil.deniedPermissions(context, permissions).isEmpty();
    }

    public static class Builder extends PermissionBuilder<Builder> {

        Builder(Context context) {
            super(context);
        }

        public void check() {
            checkPermissions();
        }
    }
}
