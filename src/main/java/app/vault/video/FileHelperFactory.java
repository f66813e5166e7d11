/*
 * Builds a MediaSaver through VaultModule, fetching the Context from its provider on every get
 * call; any caching comes only from whatever wraps this factory.
 */
package app.vault.video;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.lock.feature.MediaSaver;

public final class FileHelperFactory implements Provider<MediaSaver> {
    private final VaultModule module;

    private final Provider<Context> contextProvider;

    private FileHelperFactory(VaultModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Static creator used by the component; the private constructor leaves this as the only way to
     * build one.
     */
    public static FileHelperFactory create(VaultModule module, Provider<Context> contextProvider) {
        return new FileHelperFactory(module, contextProvider);
    }

    public static MediaSaver provideFileHelper(VaultModule instance, Context context) {
        // Throws instead of returning null if the module method yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideFileHelper(context));
    }

    @Override
    public MediaSaver get() {
        return provideFileHelper(module, contextProvider.get());
    }
}
