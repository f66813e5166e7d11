package app.lock.permission;

import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Filter;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter implementation used to filter
 * items in the list that we need to show to user
 * during filtering.
 */
public class AppListFilter extends Filter {

    private List items;
    /**
     * The last published result, handed to the presenter by publishResults. Each run builds a
     * fresh list, so the list being shown is not changed off the UI thread; items, the full list,
     * is only read.
     */
    private List filtered;
    private PackageManager packageManager;
    private AppListPresenter presenter;

    public AppListFilter(List items, PackageManager packageManager, AppListPresenter presenter) {
        this.items = items;
        this.packageManager = packageManager;
        this.presenter = presenter;
        this.filtered = new ArrayList();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        final List filtered = new ArrayList();

        // Create filter results
        FilterResults results = new FilterResults();

        // Collect the items whose name matches the constraint
        if (constraint.length() == 0) {
            // An empty constraint yields every item.
            filtered.addAll(items);
        } else {
            // Case-insensitive substring match with both sides trimmed, so " Map " matches "Google
            // Maps".
            String filterPattern = constraint.toString().toLowerCase().trim();
            for (ApplicationDetails info : (List<ApplicationDetails>) items) {
                if (info.appName.toString().toLowerCase().trim().contains(filterPattern)) {
                    filtered.add(info);
                }
            }
        }

        // Set results filtered list
        results.values = filtered;
        results.count = filtered.size();

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        filtered = (List) results.values;
        Log.d(getClass().getSimpleName(), "Publish Results Called : " + filtered.size());
        // Publishes the filtered field, which is the same list as results.values.
        presenter.setItems(filtered);
        presenter.notifyDataChanged();
    }
}
