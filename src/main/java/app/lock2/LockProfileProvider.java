package app.lock2;

import X6.c_2;
import X6.d_2;

/**
 * Each get() returns a new LockProfile, so separate calls never share one.
 */
public final class LockProfileProvider implements d_2
{
	private final LockComponentFactory factory;
	
	private LockProfileProvider(LockComponentFactory factory) {
		this.factory = factory;
	}
	
	public static LockProfileProvider create(final LockComponentFactory factory) {
		return new LockProfileProvider( factory );
	}
	
	public static LockProfile provideLockProfile(LockComponentFactory factory) {
		return (LockProfile) c_2.d( factory.createLockProfile() );
	}
	
	@Override public LockProfile get() {
		LockProfile lockProfile = provideLockProfile( this.factory );
		return lockProfile;
	}
}
