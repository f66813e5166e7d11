package app.lock2;

import app.lock.LockSettingsRepository;

import X6.c_2;
import X6.d_2;

/**
 * Each get() pulls fresh values from the three providers and builds a new controller, so
 * controllers never share state through this class.
 */
public final class LockControllerProvider implements d_2
{
    private final LockComponentFactory factory;
    private final d_2 prefsProvider, scheduleProvider, appSettingsProvider;
    
    private LockControllerProvider(LockComponentFactory factory,d_2 lockProfileProvider,d_2 lockScheduleProvider,d_2 appSettingsProvider) {
    	this.factory = factory;
    	this.prefsProvider = lockProfileProvider;
    	this.scheduleProvider = lockScheduleProvider;
    	this.appSettingsProvider = appSettingsProvider;
    }
    
    public static LockControllerProvider create(LockComponentFactory factory,d_2 lockProfileProvider,d_2 lockScheduleProvider,d_2 appSettingsProvider) {
    	return new LockControllerProvider( factory, lockProfileProvider, lockScheduleProvider, appSettingsProvider );
    }
    
    public static LockSettings provideController(LockComponentFactory factory,LockProfile lockProfile,LockSchedule lockSchedule,LockSettingsRepository appSettings) {
    	// The factory result goes through c_2.d before the cast to LockSettings.
    	return (LockSettings) c_2.d( factory.createController( lockProfile, lockSchedule, appSettings ));
    }
    
    @Override
    public LockSettings get() {
    	return provideController( factory, (LockProfile) prefsProvider.get(), (LockSchedule) scheduleProvider.get(), (LockSettingsRepository) appSettingsProvider.get() );
    }
}
