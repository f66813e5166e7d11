/*
 * Builds the usage log from two sources: app sessions rebuilt from the last 24 hours of system
 * usage events, and stored intruder records from the lock settings repository. Sessions come from
 * pairing each package's ACTIVITY_RESUMED event with its next ACTIVITY_PAUSED. Intruder entries
 * are dated by their photo file's modification time. Both kinds go into one list, which is sorted
 * newest first before it is returned.
 */
package app.usagelog;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import app.lock.LockSettingsRepository;

import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UsageDataSourceImpl implements UsageDataSource {

    private Context context;
    private LockSettingsRepository repository;

    public UsageDataSourceImpl(Context context, LockSettingsRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    /**
     * Returns 0 when the file does not exist (File.lastModified's own result) or when creating or
     * reading the File throws, so such entries sort as the oldest.
     */
    private long getFileLastModified(String path) {
        try {
            return new File(path).lastModified();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public List<UsageItem> getUsageItems() {
        List<UsageItem> list = new ArrayList<>();

        // If the usage-stats service is unavailable, the event step is skipped and only intruder
        // entries are returned.
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm != null) {
            long endTime = System.currentTimeMillis();
            // The window reaches 24 hours back: 1000 * 60 * 60 * 24 = 86,400,000 ms, which still
            // fits the int arithmetic.
            long startTime = endTime - (1000 * 60 * 60 * 24);

            UsageEvents usageEvents = usm.queryEvents(startTime, endTime);
            UsageEvents.Event currentEvent = new UsageEvents.Event();
            // Holds the timestamp of each package's latest unmatched resume. A second resume
            // before a pause overwrites the first.
            java.util.Map<String, Long> lastForegroundEvent = new java.util.HashMap<>();

            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(currentEvent);
                String pkg = currentEvent.getPackageName();
                // System UI, the permission and installer screens, and any package whose name
                // contains "launcher" are skipped entirely.
                if (!pkg.equals("com.android.systemui") && !pkg.equals("com.google.android.permissioncontroller") && !pkg.equals("com.android.permissioncontroller") &&  !pkg.equals("com.google.android.packageinstaller") && !pkg.equals("com.android.packageinstaller") && !pkg.contains("launcher")) {
                    if (currentEvent.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                        lastForegroundEvent.put(pkg, currentEvent.getTimeStamp());
                    } else if (currentEvent.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                        // A pause with no stored resume is ignored, for example one whose resume
                        // fell before the window started.
                        Long resumeTime = lastForegroundEvent.get(pkg);
                        if (resumeTime != null) {
                            long timeSpent = currentEvent.getTimeStamp() - resumeTime;
                            // Sessions of 1 second or less are dropped. For example, a resume at
                            // t=10,000 and a pause at t=15,500 give a 5,500 ms item dated
                            // t=10,000.
                            if (timeSpent > 1000) {
                                UsageItem item = new UsageItem();
                                item.type = UsageItem.ItemType.APP_USAGE;
                                item.packageName = currentEvent.getPackageName();
                                item.timestamp = resumeTime;
                                item.usageTime = timeSpent;
                                list.add(item);
                            }
                            // The entry is cleared even for dropped short sessions, so the next
                            // pause needs a fresh resume.
                            lastForegroundEvent.remove(currentEvent.getPackageName());
                        }
                    }
                }
            }
        }

        List<IntruderDetails> repoList = repository.getAllIntruderDetails();
        if (repoList != null) {
            for (int i = 0; i < repoList.size(); i++) {
                IntruderDetails details = repoList.get(i);
                UsageItem item = new UsageItem();
                item.type = UsageItem.ItemType.INTRUDER_ATTEMPT;
                item.packageName = details.appPackageName;
                item.photoPath = details.intruderPhotoPath;
                item.timestamp = getFileLastModified(item.photoPath);
                // Index in the repository list; the adapter passes it on when the intruder row is
                // clicked.
                item.photoPosition = i;
                list.add(item);
            }
        }

        // Descending by timestamp, newest first.
        Collections.sort(list, (a, b) -> Long.compare(b.timestamp, a.timestamp));
        return list;
    }
}
