/*
 * Dagger factory that gets a writable SQLiteDatabase from its provider and passes it to
 * AppModule.createDatabaseHelper, which returns the resulting e_2.
 */
package com.bravofen.theapplock.app;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import k.a.a.e_2;

public final class ProvideDatabaseHelperFactory implements Factory<e_2> {
  private final AppModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public ProvideDatabaseHelperFactory(AppModule module, Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call goes through the module to d_2.a().a with whatever database the provider supplies. A
   * null e_2 throws NullPointerException with this message.
   */
  @Override
  public e_2 get() {
    return Preconditions.checkNotNull(
        module.createDatabaseHelper(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<e_2> create(AppModule module, Provider<SQLiteDatabase> databaseProvider) {
    return new ProvideDatabaseHelperFactory(module, databaseProvider);
  }
}
