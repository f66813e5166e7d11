/*
 * Opens a writable SQLiteDatabase through ConsentModule.createDatabase. That method builds a
 * DatabaseHelper on the Context from the context provider and calls getWritableDatabase, and each
 * get repeats this with a new helper.
 */
package app.consent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseFactory implements Provider {
    private final ConsentModule module;

    private final Provider ctxProvider;

    private DatabaseFactory(ConsentModule module, Provider ctxProvider) {
        this.module = module;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public SQLiteDatabase get() {
        return provideDatabase(module, (Context) ctxProvider.get());
    }

    public static DatabaseFactory create(ConsentModule module, Provider ctxProvider) {
        return new DatabaseFactory(module, ctxProvider);
    }

    public static SQLiteDatabase provideDatabase(ConsentModule module, Context ctx) {
        // getWritableDatabase may create or upgrade the schema on first open, so this call can do
        // disk work.
        return (SQLiteDatabase) Preconditions.checkNotNullFromProvides(module.createDatabase(ctx));
    }
}
