/*
 * Injection provider for the TransportApi handed to PerfComponent at construction. Each get
 * returns that same stored object after Preconditions.checkNotNull, and the factory holds no state
 * besides the component.
 */
package perf.inject;

import di.Preconditions;
import di.Provider;

import transport.TransportApi;

public final class TransportFactory implements Provider {
  private final PerfComponent component;

  private TransportFactory(PerfComponent component) {
    this.component = component;
  }

  public static TransportFactory create(PerfComponent component) {
    return new TransportFactory(component);
  }

  public static TransportApi provideTransport(PerfComponent component) {
    return Preconditions.checkNotNull(component.getTransport());
  }

  @Override
  public TransportApi get() {
    return provideTransport(component);
  }
}
