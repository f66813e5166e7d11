/*
 * Provider that builds a LockPresenter on each get by taking a LockSettings from
 * controllerProvider and passing it to the factory; providePresenter rejects a null result through
 * Preconditions, and nothing is cached.
 */
package app.lock2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LockPresenterProvider implements Provider {
	private final LockComponentFactory factory;
	private final Provider controllerProvider;
	
	private LockPresenterProvider(LockComponentFactory factory, Provider controllerProvider) {
		this.factory = factory;
		this.controllerProvider = controllerProvider;
	}
	
	public static LockPresenterProvider create(final LockComponentFactory factory,final Provider controllerProvider) {
		return new LockPresenterProvider( factory, controllerProvider );
	}
	
	public static LockPresenter providePresenter( LockComponentFactory factory,LockSettings controller) {
		return (LockPresenter) Preconditions.checkNotNullFromProvides( factory.createPresenter( controller ) );
	}
	
	@Override public LockPresenter get() {
		// A controller is requested per presenter, so two presenters share one only if
		// controllerProvider returns the same instance.
		return providePresenter( this.factory, (LockSettings) this.controllerProvider.get() );
	}
}
