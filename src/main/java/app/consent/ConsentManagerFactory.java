package app.consent;

import X6.c_2;
import X6.d_2;
import android.content.Context;
import app.lock.feature.DeviceInfo;

public final class ConsentManagerFactory implements d_2 {
  private final ConsentModule module;

  private final d_2 ctxProvider;

  private ConsentManagerFactory(ConsentModule module, d_2 ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DeviceInfo get() {
    // Each call builds a new DeviceInfo from the provided context; no instance is shared between
    // calls.
    return provideConsentManager(module, (Context) ctxProvider.get());
  }

  public static ConsentManagerFactory create(ConsentModule module, d_2 ctxProvider) {
    return new ConsentManagerFactory(module, ctxProvider);
  }

  public static DeviceInfo provideConsentManager(ConsentModule module, Context ctx) {
    return (DeviceInfo) c_2.d(module.createConsentManager(ctx));
  }
}
