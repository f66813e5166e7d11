/*
 * Yields a DeviceInfo built by ConsentModule.createConsentManager from the Context that the
 * context provider gives on each get. The factory keeps no state beyond the module and that
 * provider.
 */
package app.consent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import app.lock.feature.DeviceInfo;

public final class ConsentManagerFactory implements Provider {
  private final ConsentModule module;

  private final Provider ctxProvider;

  private ConsentManagerFactory(ConsentModule module, Provider ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DeviceInfo get() {
    return provideConsentManager(module, (Context) ctxProvider.get());
  }

  public static ConsentManagerFactory create(ConsentModule module, Provider ctxProvider) {
    return new ConsentManagerFactory(module, ctxProvider);
  }

  public static DeviceInfo provideConsentManager(ConsentModule module, Context ctx) {
    // A null from the module is rejected with a NullPointerException instead of being injected.
    return (DeviceInfo) Preconditions.checkNotNullFromProvides(module.createConsentManager(ctx));
  }
}
