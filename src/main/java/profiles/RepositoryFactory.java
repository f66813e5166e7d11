/*
 * Provider that builds a ProfileRepository by passing the LockSettingsRepository from its provider
 * to ProfilesModule.provideProfileRepository. Nothing is cached here, so each get() resolves the
 * dependency again and creates a new repository.
 */
package profiles;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.lock.LockSettingsRepository;

public final class RepositoryFactory implements Provider {
    private final ProfilesModule module;
    private final Provider<LockSettingsRepository> appDatabaseProvider;

    private RepositoryFactory(ProfilesModule profilesModule, Provider<LockSettingsRepository> appDatabaseProvider) {
        module = profilesModule;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ProfileRepository get() {
        // The database-side dependency is fetched anew on every get().
        return proxyProvideRepository(module, appDatabaseProvider.get());
    }

    public static RepositoryFactory create(ProfilesModule profilesModule, Provider<LockSettingsRepository> appDatabaseProvider) {
        return new RepositoryFactory(profilesModule, appDatabaseProvider);
    }

    public static ProfileRepository proxyProvideRepository(ProfilesModule instance, LockSettingsRepository dao) {
        // A null repository from the module is rejected here instead of being returned.
        return (ProfileRepository) Preconditions.checkNotNull(instance.provideProfileRepository(dao));
    }
}
