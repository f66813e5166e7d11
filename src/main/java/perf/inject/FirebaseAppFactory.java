/*
 * Injection provider for the FirebaseApp held by PerfComponent. Both get and the static
 * provideFirebaseApp read it from the component on every call and pass it through
 * Preconditions.checkNotNull before returning it.
 */
package perf.inject;

import com.google.firebase.FirebaseApp;

import di.Preconditions;
import di.Provider;

public final class FirebaseAppFactory implements Provider {
  private final PerfComponent component;

  private FirebaseAppFactory(PerfComponent component) {
    this.component = component;
  }

  public static FirebaseAppFactory create(PerfComponent component) {
    return new FirebaseAppFactory(component);
  }

  public static FirebaseApp provideFirebaseApp(PerfComponent component) {
    return Preconditions.checkNotNull(component.getFirebaseApp());
  }

  @Override
  public FirebaseApp get() {
    return provideFirebaseApp(component);
  }
}
