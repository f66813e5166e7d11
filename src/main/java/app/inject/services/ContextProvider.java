/*
 * Static factory returning ServiceLocator.INSTANCE.context(host) for a B.T_2.e_2 host, passed
 * through X6.c_2.d and cast.
 */
package app.inject.services;

import android.content.Context;

public abstract class ContextProvider implements X6.d_2 {
    public static Context provideContext(B.T_2.e_2 host) {
        return (Context) X6.c_2.d(ServiceLocator.INSTANCE.context(host));
    }
}
