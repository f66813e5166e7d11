/*
 * Wraps the SQLiteDatabase from the database provider in an EntityDatabase.
 * ConsentModule.createRepository builds it over a Cupboard instance bound to that database through
 * withDatabase.
 */
package app.consent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.database.sqlite.SQLiteDatabase;

import database.EntityDatabase;

public final class RepositoryFactory implements Provider {
  private final ConsentModule module;

  private final Provider dbProvider;

  private RepositoryFactory(ConsentModule module, Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public EntityDatabase get() {
    return provideRepository(module, (SQLiteDatabase) dbProvider.get());
  }

  public static RepositoryFactory create(ConsentModule module, Provider dbProvider) {
    return new RepositoryFactory(module, dbProvider);
  }

  public static EntityDatabase provideRepository(ConsentModule module, SQLiteDatabase db) {
    // A null from createRepository becomes a NullPointerException before injection.
    return (EntityDatabase) Preconditions.checkNotNullFromProvides(module.createRepository(db));
  }
}
