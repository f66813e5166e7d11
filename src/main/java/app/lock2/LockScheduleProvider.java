package app.lock2;

import X6.c_2;
import X6.d_2;

/**
 * Each get() asks the factory for a new LockSchedule.
 */
public final class LockScheduleProvider implements d_2
{
	private final LockComponentFactory factory;
	
	private LockScheduleProvider(LockComponentFactory factory) {
		this.factory = factory;
	}
	
	public static LockScheduleProvider create(LockComponentFactory factory) {
		return new LockScheduleProvider( factory );
	}
	
	public static LockSchedule provideLockSchedule(LockComponentFactory factory) {
		return (LockSchedule) c_2.d( factory.createLockSchedule() );
	}
	
	@Override public LockSchedule get() {
		return provideLockSchedule( factory );
	}
}
