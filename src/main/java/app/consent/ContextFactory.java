package app.consent;

import X6.c_2;
import X6.d_2;
import android.content.Context;

public final class ContextFactory implements d_2 {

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

    /**
     * Uses no provider: every call returns the context the module captured when it was built.
     */
    public static Context provideContext(ConsentModule module) {
        Context context = module.getContext();
        return (Context) c_2.d(context);
    }
}
