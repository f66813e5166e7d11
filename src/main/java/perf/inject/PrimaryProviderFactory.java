/*
 * Injection provider exposing the first ComponentProvider given to PerfComponent. Both get and
 * providePrimaryProvider return that stored object after Preconditions.checkNotNull, and the
 * factory caches nothing.
 */
package perf.inject;

import deps.ComponentProvider;

import di.Preconditions;
import di.Provider;

public final class PrimaryProviderFactory implements Provider {
  private final PerfComponent component;

  private PrimaryProviderFactory(PerfComponent component) {
    this.component = component;
  }

  public static PrimaryProviderFactory create(PerfComponent component) {
    return new PrimaryProviderFactory(component);
  }

  public static ComponentProvider providePrimaryProvider(PerfComponent component) {
    return Preconditions.checkNotNull(component.getPrimaryProvider());
  }

  @Override
  public ComponentProvider get() {
    return providePrimaryProvider(component);
  }
}
