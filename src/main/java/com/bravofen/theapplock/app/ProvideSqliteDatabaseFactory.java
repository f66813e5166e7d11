/*
 * Dagger factory that opens a writable SQLiteDatabase for the provided Context using
 * AppModule.createWritableDatabase.
 */
package com.bravofen.theapplock.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSqliteDatabaseFactory implements Factory<SQLiteDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideSqliteDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call constructs a new DatabaseHelper and opens its writable database, and nothing is
   * reused in this class. A null database throws NullPointerException with this message.
   */
  @Override
  public SQLiteDatabase get() {
    return Preconditions.checkNotNull(
        module.createWritableDatabase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteDatabase> create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideSqliteDatabaseFactory(module, contextProvider);
  }
}
