/*
 * Static factory that asks ServiceLocator.INSTANCE for the PackageManager of the given context,
 * passes it through X6.c_2.d and casts it.
 */
package app.inject.services;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PackageManagerProvider implements X6.d_2 {
    public static PackageManager providePackageManager(Context context) {
        return (PackageManager) X6.c_2.d(ServiceLocator.INSTANCE.packageManager(context));
    }

}
