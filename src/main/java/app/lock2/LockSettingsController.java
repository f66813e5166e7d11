/*
 * Implements LockSettings by writing values into a LockProfile or LockSchedule and handing them,
 * the app list and the recovery data to LockSettingsRepository. The value setters only fill the
 * in-memory objects; resetLock and applyLockProfile are what pass them to the repository, so each
 * must follow its matching setters.
 */
package app.lock2;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.lock.LockSettingsRepository;

class LockSettingsController implements LockSettings
{
	LockSettingsController(LockProfile lockProfile, LockSchedule lockSchedule, LockSettingsRepository appSettings) {
		this.lockProfile = lockProfile;
		this.lockSchedule = lockSchedule;
		this.appSettings = appSettings;
	}
	
	private LockProfile lockProfile;
	private LockSchedule lockSchedule;
	private LockSettingsRepository appSettings;
	
	
	/* COMMON INITIAL CALLS*/
	@Override
	public boolean isSetupComplete() { return this.appSettings.isAppDataUpdatedToDatabase(); }
	
	@Override
	public void lockApps( List<ApplicationDetails> data) {
		this.appSettings.updateIntruderDetails( data);
	}
	
	@Override
	public void setCredentials( String recoveryEmail,  String recoveryAnswer) {
		// Both strings go into one HashSet, so equal values collapse: ("a", "b") saves two
		// elements, ("a", "a") saves one.
		appSettings.saveProfileList( new HashSet( Arrays.asList( recoveryEmail, recoveryAnswer )));
		
		// The email goes with the ten-name set and the answer with an empty set, and the empty set
		// is written second.
		whitelistSocialApps( recoveryEmail );
		
		clearWhitelist( recoveryAnswer );
		
		// Reads the repository's default time lock times and writes them straight back as the
		// current settings.
		final Set defaultTimeLockTimes = this.appSettings.getDefaultTimeLockTimes();
		
		appSettings.saveTimeLockSettings( defaultTimeLockTimes );
		
		// Each recovery string is saved paired with a fixed time string, the email with "06:00"
		// and the answer with "20:00".
		applyMorningSchedule( recoveryEmail );
		applyEveningSchedule( recoveryAnswer );
	}
	
	@Override
	public void enableLock() {
		this.appSettings.markAppDataUpdatedToDatabase();
	}
	
	@Override
	public void setLockTime( String lockTime) {
		// The four setters cross over: setLockTime and setScheduledUnlockTime fill lockProfile,
		// while setUnlockTime and setScheduledLockTime fill lockSchedule.
		this.lockProfile.setLockTime( lockTime );
	}
	
	@Override
	public void setUnlockTime( String unlockTime) {
		this.lockSchedule.setUnlockTime( unlockTime );
	}
	
	@Override
	public void resetLock() {
		appSettings.savePatternLock( this.lockSchedule );
	}
	
	@Override
	public void setScheduledLockTime( String lockTime) {
		this.lockSchedule.setLockTime( lockTime );
	}
	
	@Override
	public void setScheduledUnlockTime( String unlockTime) {
		this.lockProfile.setUnlockTime( unlockTime );
	}
	
	@Override
	public void applyLockProfile() {
		this.appSettings.savePinLock( this.lockProfile );
	}
	
	private void applyEveningSchedule( String recoveryAnswer) {
		this.appSettings.savePreference( "20:00", recoveryAnswer );
	}
	
	private void applyMorningSchedule( String recoveryEmail) {
		this.appSettings.savePreference( "06:00", recoveryEmail );
	}
	
	private void whitelistSocialApps( String recoveryEmail) {
		// Ten fixed package names, kept in a set so their order is not preserved.
		HashSet<String> whitelistedApps = new HashSet<>( Arrays.asList( "com.android.vending",
				"com.google.android.gm",
				"com.facebook.katana",
				"com.google.android.talk",
				"com.facebook.orca",
				"org.telegram.messenger",
				"com.instagram.android",
				"com.google.android.apps.photos",
				"com.twitter.android",
				"com.whatsapp" ) );
		this.appSettings.saveSet( recoveryEmail, whitelistedApps );
	}
	
	private void clearWhitelist( String recoveryAnswer) {
		appSettings.saveSet( recoveryAnswer, new HashSet<String>() );
	}
	
}
