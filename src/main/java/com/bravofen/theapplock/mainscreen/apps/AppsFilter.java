/*
 * Filters the app list by a case-insensitive substring of each app name and hands the matching
 * list back to the presenter. Android's Filter runs performFiltering on a worker thread and
 * publishResults on the UI thread, which is where the presenter's list and adapter are updated.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Filter;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.List;

public class AppsFilter extends Filter {

    /**
     * The list captured when the filter was built; filtering reads it and never changes it.
     */
    private List<ApplicationDetails> apps;
    /**
     * Holds the last published result, and the presenter receives this same list object. Each new
     * filtering pass builds a fresh list, so the list being shown is not changed off the UI thread.
     */
    private List<ApplicationDetails> filteredApps;

    private AppsView appsView;

    public AppsFilter(List<ApplicationDetails> apps, PackageManager packageManager, AppsView appsView) {
        this.apps = apps;
        this.appsView = appsView;

        filteredApps = new ArrayList<>();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        final List<ApplicationDetails> filteredApps = new ArrayList<>();
        final FilterResults results = new FilterResults();

        // An empty query copies every app, restoring the full list.
        if (constraint.length() == 0) {
            filteredApps.addAll(apps);
        } else {
            // Query and names are both lowercased and trimmed, so a query of " ED " becomes "ed"
            // and matches "Photo Editor".
            String filterPattern = constraint.toString().toLowerCase().trim();
            for (final ApplicationDetails details : apps) {
                if (details.appName.toString().toLowerCase().trim().contains(filterPattern)) {
                    filteredApps.add(details);
                }
            }
        }
        results.values = filteredApps;
        results.count = filteredApps.size();

        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The cast holds because performFiltering always stores a List here.
        filteredApps = (List<ApplicationDetails>) results.values;
        Log.d(AppsFilter.class.getSimpleName(), "Publish Results Called : " + filteredApps.size());

        appsView.setApps(filteredApps);
        appsView.notifyDataChanged();
    }
}
