package app.consent;

import X6.c_2;
import X6.d_2;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseFactory implements d_2 {
    private final ConsentModule module;

    private final d_2 ctxProvider;

    private DatabaseFactory(ConsentModule module, d_2 ctxProvider) {
        this.module = module;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public SQLiteDatabase get() {
        // Each call goes through a new DatabaseHelper via createDatabase. Callers needing one
        // shared database must keep the first result themselves.
        return provideDatabase(module, (Context) ctxProvider.get());
    }

    public static DatabaseFactory create(ConsentModule module, d_2 ctxProvider) {
        return new DatabaseFactory(module, ctxProvider);
    }

    public static SQLiteDatabase provideDatabase(ConsentModule module, Context ctx) {
        return (SQLiteDatabase) c_2.d(module.createDatabase(ctx));
    }
}
