/*
 * Injection entry point that fills the dependencies of the app-usage log activity.
 */
package app.usagelog;

import com.bravofen.theapplock.appusage.AppUsageLogActivity;

public interface UsageLogInjector {
    void inject(AppUsageLogActivity usageActivity);
}
