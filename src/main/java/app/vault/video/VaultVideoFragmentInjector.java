/*
 * Static setters that write the fragment's package-private presenter and settings fields; the
 * component calls them directly, and the abstract class is never instantiated.
 */
package app.vault.video;

import app.lock.feature.ConsentManager;

import dagger.MembersInjector;

public abstract class VaultVideoFragmentInjector implements MembersInjector<VaultVideoFragment> {

    public static void injectSettings(VaultVideoFragment instance, ConsentManager settings) {
        instance.settings = settings;
    }

    public static void injectPresenter(VaultVideoFragment instance, VaultVideoPresenter presenter) {
        instance.presenter = presenter;
    }
}
