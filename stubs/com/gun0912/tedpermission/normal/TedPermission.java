// Stand-in for TedPermission (3.x "normal" API): create() builds a check against the application
// context (see PermissionBuilder: it reports the real permission state and shows no UI).
package com.gun0912.tedpermission.normal;

import com.gun0912.tedpermission.PermissionBuilder;

public class TedPermission {

    protected TedPermission() {
    }

    public static Builder create() {
        return new Builder();
    }

    public static class Builder extends PermissionBuilder<Builder> {

        Builder() {
            super(null);
        }

        public void check() {
            checkPermissions();
        }
    }
}
