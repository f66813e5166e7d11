/*
 * Stateless factory that the providers call to build lock components; each call returns a new
 * instance, with the controller wired to the given profile, schedule and repository and the
 * presenter to the given controller.
 */
package app.lock2;

import app.lock.LockSettingsRepository;

public class LockComponentFactory
{
	public LockComponentFactory() {}
	
	
	//Creates new LockSettingsController
	public LockSettings createController(final LockProfile lockProfile,final LockSchedule lockSchedule,final LockSettingsRepository appSettings) {
		return new LockSettingsController( lockProfile, lockSchedule, appSettings );
	}
	
	
	//Creates new AppListPresenter
	public LockPresenter createPresenter(final LockSettings controller) {
		return new AppListPresenter( controller );
	}
	
	
	//Creates new LockSchedule
	public LockSchedule createLockSchedule() {
		return new LockSchedule();
	}
	
	
	//Creates new LockProfile
	public LockProfile createLockProfile() {
		return new LockProfile();
	}
}
