package app.consent;

import X6.c_2;
import X6.d_2;
import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFactory implements d_2 {
  private final ConsentModule module;

  private final d_2 ctxProvider;

  private PreferencesFactory(ConsentModule module, d_2 ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public SharedPreferences get() {
    // Returns the default SharedPreferences for whatever context the provider yields on this call.
    return providePreferences(module, (Context) ctxProvider.get());
  }

  public static PreferencesFactory create(ConsentModule module, d_2 ctxProvider) {
    return new PreferencesFactory(module, ctxProvider);
  }

  public static SharedPreferences providePreferences(ConsentModule module, Context ctx) {
    return (SharedPreferences) c_2.d(module.providePreferences(ctx));
  }
}
