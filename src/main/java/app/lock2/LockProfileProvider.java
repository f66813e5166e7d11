/*
 * Provider whose get asks the factory for a LockProfile through provideLockProfile, which rejects
 * null via Preconditions; every call yields a fresh profile.
 */
package app.lock2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LockProfileProvider implements Provider
{
	private final LockComponentFactory factory;
	
	private LockProfileProvider(LockComponentFactory factory) {
		this.factory = factory;
	}
	
	public static LockProfileProvider create(final LockComponentFactory factory) {
		return new LockProfileProvider( factory );
	}
	
	public static LockProfile provideLockProfile(LockComponentFactory factory) {
		return (LockProfile) Preconditions.checkNotNullFromProvides( factory.createLockProfile() );
	}
	
	@Override public LockProfile get() {
		LockProfile lockProfile = provideLockProfile( this.factory );
		return lockProfile;
	}
}
