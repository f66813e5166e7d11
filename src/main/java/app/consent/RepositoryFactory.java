package app.consent;

import X6.c_2;
import X6.d_2;
import android.database.sqlite.SQLiteDatabase;

public final class RepositoryFactory implements d_2 {
  private final ConsentModule module;

  private final d_2 dbProvider;

  private RepositoryFactory(ConsentModule module, d_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public k8.e_2 get() {
    // dbProvider must yield a SQLiteDatabase. Each call hands that database to
    // module.createRepository again.
    return provideRepository(module, (SQLiteDatabase) dbProvider.get());
  }

  public static RepositoryFactory create(ConsentModule module, d_2 dbProvider) {
    return new RepositoryFactory(module, dbProvider);
  }

  public static k8.e_2 provideRepository(ConsentModule module, SQLiteDatabase db) {
    return (k8.e_2) c_2.d(module.createRepository(db));
  }
}
