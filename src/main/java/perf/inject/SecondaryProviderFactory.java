/*
 * Injection provider exposing the second ComponentProvider stored in PerfComponent, in the same
 * way as the primary one: the static method and get both read it from the component and check it
 * with Preconditions.checkNotNull.
 */
package perf.inject;

import deps.ComponentProvider;

import di.Preconditions;
import di.Provider;

public final class SecondaryProviderFactory implements Provider {
  private final PerfComponent component;

  private SecondaryProviderFactory(PerfComponent component) {
    this.component = component;
  }

  public static SecondaryProviderFactory create(PerfComponent component) {
    return new SecondaryProviderFactory(component);
  }

  public static ComponentProvider provideSecondaryProvider(PerfComponent component) {
    return Preconditions.checkNotNull(component.getSecondaryProvider());
  }

  @Override
  public ComponentProvider get() {
    return provideSecondaryProvider(component);
  }
}
