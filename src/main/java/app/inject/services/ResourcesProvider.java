/*
 * Static factory returning ServiceLocator.INSTANCE.resources(context), passed through X6.c_2.d and
 * cast to j2_2.
 */
package app.inject.services;

import C.j2_2;

import android.content.Context;

public abstract class ResourcesProvider implements X6.d_2 {
    public static j2_2 provideResources(Context context) {
        return (j2_2) X6.c_2.d(ServiceLocator.INSTANCE.resources(context));
    }

}
