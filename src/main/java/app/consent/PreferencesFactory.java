/*
 * Returns the default SharedPreferences for the Context from the context provider. It goes through
 * ConsentModule.providePreferences, which calls androidx
 * PreferenceManager.getDefaultSharedPreferences.
 */
package app.consent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFactory implements Provider {
  private final ConsentModule module;

  private final Provider ctxProvider;

  private PreferencesFactory(ConsentModule module, Provider ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, (Context) ctxProvider.get());
  }

  public static PreferencesFactory create(ConsentModule module, Provider ctxProvider) {
    return new PreferencesFactory(module, ctxProvider);
  }

  public static SharedPreferences providePreferences(ConsentModule module, Context ctx) {
    // The default file is named after the package, so repeated calls reach the same stored values.
    return (SharedPreferences) Preconditions.checkNotNullFromProvides(module.providePreferences(ctx));
  }
}
