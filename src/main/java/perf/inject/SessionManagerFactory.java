/*
 * Injection provider for the performance SessionManager. get defers to provideSessionManager,
 * which takes the library singleton through PerfComponent and runs it through
 * Preconditions.checkNotNull.
 */
package perf.inject;

import com.google.firebase.perf.session.SessionManager;

import di.Preconditions;
import di.Provider;

public final class SessionManagerFactory implements Provider {
	private final PerfComponent component;

	private SessionManagerFactory(PerfComponent component) {
		this.component = component;
	}

	public static SessionManagerFactory create(PerfComponent component) {
		return new SessionManagerFactory(component);
	}

	public static SessionManager provideSessionManager(PerfComponent component) {
		return Preconditions.checkNotNull(component.getSessionManager());
	}

	@Override
	public SessionManager get() {
		return provideSessionManager(component);
	}
}
