/*
 * Static factory returning ServiceLocator.INSTANCE.window(), passed through X6.c_2.d and cast to
 * z0_2.
 */
package app.inject.services;

import Q7.z0_2;

public abstract class WindowProvider implements X6.d_2 {
    public static z0_2 provideWindow() {
        return (z0_2) X6.c_2.d(ServiceLocator.INSTANCE.window());
    }
}
