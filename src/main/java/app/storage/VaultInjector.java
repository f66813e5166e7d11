/*
 * Declares the single method through which the built component fills a PhotoFragment.
 */
package app.storage;

public interface VaultInjector {

    void inject(PhotoFragment presenter);
}
