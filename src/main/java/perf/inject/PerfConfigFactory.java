/*
 * Injection provider for the performance ConfigResolver. Every get goes back to PerfComponent,
 * which returns the library singleton, and then passes it through Preconditions.checkNotNull.
 */
package perf.inject;

import com.google.firebase.perf.config.ConfigResolver;

import di.Preconditions;
import di.Provider;

public final class PerfConfigFactory implements Provider {
  private final PerfComponent component;

  private PerfConfigFactory(PerfComponent component) {
    this.component = component;
  }

  public static PerfConfigFactory create(PerfComponent component) {
    return new PerfConfigFactory(component);
  }

  public static ConfigResolver providePerfConfig(PerfComponent component) {
    return Preconditions.checkNotNull(component.getPerfConfig());
  }

  @Override
  public ConfigResolver get() {
    return providePerfConfig(component);
  }
}
