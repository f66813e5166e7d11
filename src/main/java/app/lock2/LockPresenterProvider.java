package app.lock2;

import X6.c_2;
import X6.d_2;

/**
 * Each get() builds a new presenter around whatever controller the controller provider returns at
 * that moment.
 */
public final class LockPresenterProvider implements d_2 {
	private final LockComponentFactory factory;
	private final d_2 controllerProvider;
	
	private LockPresenterProvider(LockComponentFactory factory, d_2 controllerProvider) {
		this.factory = factory;
		this.controllerProvider = controllerProvider;
	}
	
	public static LockPresenterProvider create(final LockComponentFactory factory,final d_2 controllerProvider) {
		return new LockPresenterProvider( factory, controllerProvider );
	}
	
	public static LockPresenter providePresenter( LockComponentFactory factory,LockSettings controller) {
		return (LockPresenter) c_2.d( factory.createPresenter( controller ) );
	}
	
	@Override public LockPresenter get() {
		return providePresenter( this.factory, (LockSettings) this.controllerProvider.get() );
	}
}
