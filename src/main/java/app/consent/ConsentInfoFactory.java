/*
 * Builds a ConsentManager on each get from a Context and a LockSettingsRepository, each fetched
 * from its own provider. Construction is handed to ConsentModule.createConsentInfo; the static
 * provideConsentInfo can also be called directly with ready instances.
 */
package app.consent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import app.lock.LockSettingsRepository;
import app.lock.feature.ConsentManager;

public final class ConsentInfoFactory implements Provider {
    private final ConsentModule module;

    private final Provider ctxProvider;

    private final Provider sessionProvider;

    private ConsentInfoFactory(ConsentModule module, Provider ctxProvider,
                               Provider sessionProvider) {
        this.module = module;
        this.ctxProvider = ctxProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ConsentManager get() {
        // The raw Provider types return Object, so each dependency is cast to what the module
        // method expects; a wrong binding fails here with ClassCastException.
        return provideConsentInfo(module, (Context) ctxProvider.get(), (LockSettingsRepository) sessionProvider.get());
    }

    public static ConsentInfoFactory create(ConsentModule module, Provider ctxProvider,
                                            Provider sessionProvider) {
        return new ConsentInfoFactory(module, ctxProvider, sessionProvider);
    }

    public static ConsentManager provideConsentInfo(ConsentModule module, Context ctx,
                                                    LockSettingsRepository session) {
        // checkNotNullFromProvides throws NullPointerException if the module returned null.
        return (ConsentManager) Preconditions.checkNotNullFromProvides(module.createConsentInfo(ctx, session));
    }
}
