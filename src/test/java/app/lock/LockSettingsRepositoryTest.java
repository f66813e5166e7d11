/*
 * Checks that LockSettingsRepository keeps app lock state, intruder records and the set of
 * intruder photos to notify in storage that outlives any one repository object. Many writes and
 * reads go through separately built repositories, so a value is only seen again if it reached the
 * shared preferences or database.
 */
package app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;
import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;

import app.consent.ConsentModule;

@RunWith(RobolectricTestRunner.class)
public class LockSettingsRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConsentModule module = new ConsentModule(context);

    /** A new repository over the same preferences and database, as each screen's component builds one. */
    private LockSettingsRepository newRepository() {
        return module.createSession(module.createPreferenceStore(module.providePreferences(context)),
                module.createRepository(module.createDatabase(context)));
    }

    @Test
    public void storesAnAppsLockStateInTheDatabase() {
        ApplicationDetails app = new ApplicationDetails();
        app.appName = "Mail";
        // The package name is the key every later call uses; the app starts unlocked, and one
        // toggleAppLock call flips it to locked.
        app.appPackageName = "com.example.mail";
        newRepository().updateApplicationDetails(app);

        assertTrue(newRepository().isAppInDatabase("com.example.mail"));
        assertFalse(newRepository().isAppLocked("com.example.mail"));
        newRepository().toggleAppLock("com.example.mail");
        assertTrue(newRepository().isAppLocked("com.example.mail"));
        // A package that was never saved reads as unlocked rather than failing.
        assertFalse(newRepository().isAppLocked("com.example.unknown"));

        newRepository().deleteApplicationDetails("com.example.mail");
        assertFalse(newRepository().isAppInDatabase("com.example.mail"));
    }

    @Test
    public void storesIntruderRecordsNewestFirstAndTheSetToNotify() {
        LockSettingsRepository repository = newRepository();
        Long first = repository.insertIntruderDetails(intruder("/photos/1.jpeg"));
        Long second = repository.insertIntruderDetails(intruder("/photos/2.jpeg"));
        // The ids returned by insertIntruderDetails go into the notify set, which holds them as
        // strings, as the Set.of check below shows.
        repository.addNotifiedIntruderPhoto(first);
        repository.addNotifiedIntruderPhoto(second);

        List<IntruderDetails> all = newRepository().getAllIntruderDetails();
        // The second record inserted comes back first, so the list is ordered newest first.
        assertEquals("/photos/2.jpeg", all.get(0).intruderPhotoPath);
        assertEquals(2, all.size());
        Set<String> toNotify = newRepository().getNotifiedIntruderPhotos();
        assertEquals(Set.of(first.toString(), second.toString()), toNotify);
        assertEquals(2, newRepository().getNotifiedIntruderDetails().size());

        // Clearing the notify set and deleting the records are separate steps, and each is checked
        // on its own.
        newRepository().clearNotifiedIntruderPhotos();
        assertTrue(newRepository().getNotifiedIntruderPhotos().isEmpty());
        newRepository().deleteIntruderDetails(all);
        assertTrue(newRepository().getAllIntruderDetails().isEmpty());
    }

    private static IntruderDetails intruder(String path) {
        IntruderDetails details = new IntruderDetails();
        details.intruderPhotoPath = path;
        details.appPackageName = "com.example.mail";
        return details;
    }
}
