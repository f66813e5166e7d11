/*
 * Builds a ProfilePresenter on each get() call by taking a fresh value from the context,
 * repository and consent-manager providers and passing them to the profiles module's provide
 * method. The result is checked, so a null presenter fails at once instead of reaching callers.
 */
package com.bravofen.theapplock.profiles;

import android.content.Context;
import com.bravofen.theapplock.util.ConsentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
    private final ProfilesModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ProfileRepository> repositoryProvider;
    /**
     * Supplies the ConsentManager that goes to the module as the presenter's preferences argument.
     */
    private final Provider<ConsentManager> preferencesProvider;

    public ProfilePresenterFactory(ProfilesModule module,
                                   Provider<Context> contextProvider,
                                   Provider<ProfileRepository> repositoryProvider,
                                   Provider<ConsentManager> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ProfilePresenter get() {
        // The providers are read in the order context, repository, consent manager, and a null
        // from the module makes checkNotNull throw with the given message.
        return Preconditions.checkNotNull(
                module.provideProfilesPresenter(contextProvider.get(), repositoryProvider.get(), preferencesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<ProfilePresenter> create(ProfilesModule module,
                                                   Provider<Context> contextProvider,
                                                   Provider<ProfileRepository> repositoryProvider,
                                                   Provider<ConsentManager> preferencesProvider) {
        return new ProfilePresenterFactory(module, contextProvider, repositoryProvider, preferencesProvider);
    }
}
