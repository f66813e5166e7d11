/*
 * Static factory returning ServiceLocator.INSTANCE.action(host), passed through X6.c_2.d and cast.
 */
package app.inject.services;

public abstract class ActionProvider implements X6.d_2 {
    public static B.T_2.c_2 provideAction(B.T_2.e_2 host) {
        return (B.T_2.c_2) X6.c_2.d(ServiceLocator.INSTANCE.action(host));
    }
}
