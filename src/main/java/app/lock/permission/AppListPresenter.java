/*
 * Contract between the app list screen and its presenter. It covers loading and filtering
 * launchable apps, binding rows by position, toggling a package's lock, reading and setting the
 * global lock switch, and checking the permissions and services the lock needs.
 */
package app.lock.permission;

import android.widget.Filter;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.List;

public interface AppListPresenter {
    Filter getFilter();

    void notifyDataChanged();

    boolean isLockEnabled();

    void setAdapter(AppListAdapter2 adapter);

    void startLoad();

    boolean isConsentRequired();

    void setCallback(AppListCallback callback);

    boolean isServiceReady();

    void cancelQuery();

    void setItems(List<ApplicationDetails> items);

    int getItemCount();

    void selectPackage(String packageName);

    /**
     * position indexes the presenter's current list, which setItems can replace with a filtered
     * one.
     */
    void bindView(int position, AppItemView view);

    boolean canDrawOverlays();

    boolean hasUsageStatsPermission();

    void startLockService();

    void setLockEnabled(boolean isChecked);

    boolean isAccessEnabled();

    void loadApps();
}
