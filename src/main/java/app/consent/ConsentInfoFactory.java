package app.consent;

import X6.c_2;
import X6.d_2;
import android.content.Context;
import app.lock.LockSettingsRepository;
import app.lock.feature.ConsentManager;

public final class ConsentInfoFactory implements d_2 {
    private final ConsentModule module;

    private final d_2 ctxProvider;

    private final d_2 sessionProvider;

    private ConsentInfoFactory(ConsentModule module, d_2 ctxProvider,
                               d_2 sessionProvider) {
        this.module = module;
        this.ctxProvider = ctxProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ConsentManager get() {
        // Resolves the context first and then the session on every call. Each get() builds a new
        // ConsentManager holding that session, so instances from separate calls are distinct.
        return provideConsentInfo(module, (Context) ctxProvider.get(), (LockSettingsRepository) sessionProvider.get());
    }

    public static ConsentInfoFactory create(ConsentModule module, d_2 ctxProvider,
                                            d_2 sessionProvider) {
        return new ConsentInfoFactory(module, ctxProvider, sessionProvider);
    }

    /**
     * Static entry for callers that already have a context and a session; the providers are not
     * touched.
     */
    public static ConsentManager provideConsentInfo(ConsentModule module, Context ctx,
                                                    LockSettingsRepository session) {
        return (ConsentManager) c_2.d(module.createConsentInfo(ctx, session));
    }
}
