// Stand-in for TedPermission's TedPermissionUtil: whether permissions are granted, read with
// ContextCompat.checkSelfPermission against the application context.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class TedPermissionUtil {

    private TedPermissionUtil() {
    }

    public static boolean isGranted(String... permissions) {
        return deniedPermissions(applicationContext(), permissions).isEmpty();
    }

    /** The permissions, in order, that the context does not hold. */
    static List<String> deniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        return denied;
    }

    /**
     * The running application. The library reads it from a content provider of its own; this
     * stand-in asks the framework for the current application instead, so it needs no manifest
     * entry.
     */
    static Context applicationContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application instanceof Context) {
                return (Context) application;
            }
        } catch (ReflectiveOperationException ignored) {
            // Falls through to the error below.
        }
        throw new IllegalStateException("TedPermission: no running application");
    }
}
