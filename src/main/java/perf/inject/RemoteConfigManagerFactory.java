/*
 * Injection provider for RemoteConfigManager. Each get asks PerfComponent, which returns
 * RemoteConfigManager.getInstance(), so every call hands out the library singleton after checking
 * it with Preconditions.checkNotNull.
 */
package perf.inject;

import com.google.firebase.perf.config.RemoteConfigManager;

import di.Preconditions;
import di.Provider;

public final class RemoteConfigManagerFactory implements Provider {
  private final PerfComponent component;

  private RemoteConfigManagerFactory(PerfComponent component) {
    this.component = component;
  }

  public static RemoteConfigManagerFactory create(PerfComponent component) {
    return new RemoteConfigManagerFactory(component);
  }

  public static RemoteConfigManager provideRemoteConfigManager(PerfComponent component) {
    return Preconditions.checkNotNull(component.getRemoteConfigManager());
  }

  @Override
  public RemoteConfigManager get() {
    return provideRemoteConfigManager(component);
  }
}
