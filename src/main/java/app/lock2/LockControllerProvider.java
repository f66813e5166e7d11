/*
 * Provider that builds a LockSettings on every get: it pulls a LockProfile, a LockSchedule and a
 * LockSettingsRepository from three other providers, in that order, and passes them to the factory
 * through provideController, whose Preconditions call rejects a null result. Nothing is cached, so
 * each get yields a new controller.
 */
package app.lock2;

import app.lock.LockSettingsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LockControllerProvider implements Provider
{
    private final LockComponentFactory factory;
    /**
     * prefsProvider holds the provider passed in as lockProfileProvider.
     */
    private final Provider prefsProvider, scheduleProvider, appSettingsProvider;
    
    /**
     * Private, so instances come only from create.
     */
    private LockControllerProvider(LockComponentFactory factory,Provider lockProfileProvider,Provider lockScheduleProvider,Provider appSettingsProvider) {
    	this.factory = factory;
    	this.prefsProvider = lockProfileProvider;
    	this.scheduleProvider = lockScheduleProvider;
    	this.appSettingsProvider = appSettingsProvider;
    }
    
    public static LockControllerProvider create(LockComponentFactory factory,Provider lockProfileProvider,Provider lockScheduleProvider,Provider appSettingsProvider) {
    	return new LockControllerProvider( factory, lockProfileProvider, lockScheduleProvider, appSettingsProvider );
    }
    
    public static LockSettings provideController(LockComponentFactory factory,LockProfile lockProfile,LockSchedule lockSchedule,LockSettingsRepository appSettings) {
    	// The factory result goes through Preconditions.d before the cast to LockSettings.
    	return (LockSettings) Preconditions.checkNotNullFromProvides( factory.createController( lockProfile, lockSchedule, appSettings ));
    }
    
    @Override
    public LockSettings get() {
    	// The casts throw ClassCastException if a provider supplies another type.
    	return provideController( factory, (LockProfile) prefsProvider.get(), (LockSchedule) scheduleProvider.get(), (LockSettingsRepository) appSettingsProvider.get() );
    }
}
