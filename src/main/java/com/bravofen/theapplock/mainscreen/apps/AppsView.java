/*
 * Contract between the apps screen and its presenter: AppsAdapter reads the count and rows through
 * it, AppsFilter pushes filtered lists into it, and the fragment drives loading, lock settings and
 * permission checks.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.widget.Filter;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.List;

public interface AppsView {

    void dispose();

    void bindAppItem(int position, AppItemView appItemView);

    void setLoadListener(AppsFragmentView loadListener);

    void setAdapter(AppsAdapter adapter);

    void setPinCode(String value);

    void setApps(List<ApplicationDetails> details);

    void setLockEnabled(boolean value);

    int getAppCount();

    Filter getFilter();

    boolean canDrawOverlays();

    void notifyDataChanged();

    void notifyLoadListener();

    boolean hasUsageAccess();

    void startLockService();

    boolean hasUsageStatsPermission();

    boolean isLockEnabled();

    void loadApps();

}
