/*
 * Provider whose get asks the factory for a LockSchedule through provideLockSchedule, which
 * rejects null via Preconditions; every call yields a fresh schedule.
 */
package app.lock2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LockScheduleProvider implements Provider
{
	private final LockComponentFactory factory;
	
	private LockScheduleProvider(LockComponentFactory factory) {
		this.factory = factory;
	}
	
	public static LockScheduleProvider create(LockComponentFactory factory) {
		return new LockScheduleProvider( factory );
	}
	
	public static LockSchedule provideLockSchedule(LockComponentFactory factory) {
		return (LockSchedule) Preconditions.checkNotNullFromProvides( factory.createLockSchedule() );
	}
	
	@Override public LockSchedule get() {
		return provideLockSchedule( factory );
	}
}
