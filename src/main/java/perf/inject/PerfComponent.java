/*
 * Supplies the dependencies used by the performance-monitoring factories in this package. The
 * FirebaseApp, the transport and the two component providers are fixed at construction and
 * returned as stored. The config resolver, remote config manager and session manager are fetched
 * from their library singletons on each call, so this object keeps no reference to them. The
 * getters are package-private, so only classes in this package can reach them.
 */
package perf.inject;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import deps.ComponentProvider;
import transport.TransportApi;

public class PerfComponent {
  private final FirebaseApp firebaseApp;
  private final TransportApi transport;
  private final ComponentProvider primaryProvider;
  private final ComponentProvider secondaryProvider;

  public PerfComponent(
      FirebaseApp firebaseApp,
      TransportApi transport,
      ComponentProvider primaryProvider,
      ComponentProvider secondaryProvider) {
    this.firebaseApp = firebaseApp;
    this.transport = transport;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  ConfigResolver getPerfConfig() {
    return ConfigResolver.getInstance();
  }

  FirebaseApp getFirebaseApp() {
    return firebaseApp;
  }

  TransportApi getTransport() {
    return transport;
  }

  ComponentProvider getPrimaryProvider() {
    return primaryProvider;
  }

  RemoteConfigManager getRemoteConfigManager() {
    return RemoteConfigManager.getInstance();
  }

  SessionManager getSessionManager() {
    return SessionManager.getInstance();
  }

  ComponentProvider getSecondaryProvider() {
    return secondaryProvider;
  }
}
