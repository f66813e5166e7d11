/*
 * Provider that builds a ProfilesPresenter from the Context, ProfileRepository and ConsentManager
 * supplied by its three providers. It passes them to ProfilesModule.providePresenter. Nothing is
 * cached here, so every get() asks each provider again and builds a new presenter through the
 * module.
 */
package profiles;

import android.content.Context;

import app.lock.feature.ConsentManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Provider {
    private final ProfilesModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<ConsentManager> consentManagerProvider;

    private PresenterFactory(ProfilesModule profilesModule, Provider<Context> contextProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<ConsentManager> consentManagerProvider) {
        module = profilesModule;
        this.contextProvider = contextProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.consentManagerProvider = consentManagerProvider;
    }

    @Override
    public ProfilesPresenter get() {
        // The providers are resolved in the same order as the parameters of providePresenter.
        return proxyProvidePresenter(module, contextProvider.get(), profileRepositoryProvider.get(), consentManagerProvider.get());
    }

    /**
     * Static factory used in place of the private constructor.
     */
    public static PresenterFactory create(ProfilesModule profilesModule, Provider<Context> contextProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<ConsentManager> consentManagerProvider) {
        return new PresenterFactory(profilesModule, contextProvider, profileRepositoryProvider, consentManagerProvider);
    }

    public static ProfilesPresenter proxyProvidePresenter(ProfilesModule instance, Context context, ProfileRepository profileRepository, ConsentManager consentManager) {
        // A null result from the module is rejected here instead of being handed to callers.
        return (ProfilesPresenter) Preconditions.checkNotNull(instance.providePresenter(context, profileRepository, consentManager));
    }
}
