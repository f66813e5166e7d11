package profiles;

import android.content.Context;

import app.lock.feature.ConsentManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a presenter from the module, pulling a context, a repository and a consent manager from
 * their providers.
 */
public final class PresenterFactory implements Provider {
    private final ProfilesModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<ConsentManager> consentManagerProvider;

    private PresenterFactory(ProfilesModule profilesModule, Provider<Context> contextProvider2, Provider<ProfileRepository> profileRepositoryProvider2, Provider<ConsentManager> consentManagerProvider2) {
        module = profilesModule;
        contextProvider = contextProvider2;
        profileRepositoryProvider = profileRepositoryProvider2;
        consentManagerProvider = consentManagerProvider2;
    }

    @Override
    public ProfilesPresenter get() {
        // All three dependencies are fetched from their providers on every get, and a new
        // presenter is built each time.
        return proxyProvidePresenter(module, contextProvider.get(), profileRepositoryProvider.get(), consentManagerProvider.get());
    }

    public static PresenterFactory create(ProfilesModule profilesModule, Provider<Context> contextProvider2, Provider<ProfileRepository> profileRepositoryProvider2, Provider<ConsentManager> consentManagerProvider2) {
        return new PresenterFactory(profilesModule, contextProvider2, profileRepositoryProvider2, consentManagerProvider2);
    }

    public static ProfilesPresenter proxyProvidePresenter(ProfilesModule instance, Context context, ProfileRepository profileRepository, ConsentManager consentManager) {
        // A null from the module fails here instead of reaching the caller.
        return (ProfilesPresenter) Preconditions.checkNotNull(instance.providePresenter(context, profileRepository, consentManager));
    }
}
