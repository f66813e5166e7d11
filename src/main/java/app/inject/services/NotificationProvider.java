/*
 * Static factory returning ServiceLocator.INSTANCE.notification(host), passed through X6.c_2.d and
 * cast to N0_2.
 */
package app.inject.services;

import B.N0_2;

public abstract class NotificationProvider implements X6.d_2 {
    public static N0_2 provideNotification(B.T_2.f_2 host) {
        return (N0_2) X6.c_2.d(ServiceLocator.INSTANCE.notification(host));
    }
}
