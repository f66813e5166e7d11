/*
 * Returns the Context held by ConsentModule; it needs no other provider, since the module already
 * owns that context.
 */
package app.consent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;

public final class ContextFactory implements Provider {

    private final ConsentModule module;

    private ContextFactory(ConsentModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContextFactory create(ConsentModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(ConsentModule module) {
        // With the Application constructor this is the application context; with the Context
        // constructor it is whatever was passed, and null fails the check below.
        Context context = module.getContext();
        return (Context) Preconditions.checkNotNullFromProvides(context);
    }
}
