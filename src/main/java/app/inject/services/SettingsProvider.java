/*
 * Static factory returning ServiceLocator.INSTANCE.settings(), passed through X6.c_2.d and cast to
 * Y_2.
 */
package app.inject.services;

import B.Y_2;

public abstract class SettingsProvider implements X6.d_2 {
    public static Y_2 provideSettings() {
        return (Y_2) X6.c_2.d(ServiceLocator.INSTANCE.settings());
    }
}
