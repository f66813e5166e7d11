/*
 * Static helpers assign injected dependencies straight into PhotoFragment's package-visible
 * fields; VaultComponent calls both after resolving the presenter and consent manager from its
 * providers.
 */
package app.storage;

import app.lock.feature.ConsentManager;
import dagger.MembersInjector;

public abstract class FragmentInjector implements MembersInjector {

    /**
     * Members injection method.
     */
    public static void injectSettings(PhotoFragment instance, ConsentManager settings) {
        instance.settings = settings;
    }

    /**
     * Members injection method.
     */
    public static void injectPresenter(PhotoFragment instance, VaultPresenter presenter) {
        instance.presenter = presenter;
    }
}
