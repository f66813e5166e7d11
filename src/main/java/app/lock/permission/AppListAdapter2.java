/*
 * RecyclerView adapter that keeps no list of its own. Item count, binding and filtering are all
 * delegated to the presenter, and each new holder receives that same presenter.
 */
package app.lock.permission;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.LottieItemBinding;

/** RecyclerView adapter used to display list of available applications. */
public class AppListAdapter2 extends RecyclerView.Adapter<AppItemViewHolder> implements Filterable {

    // ---------------------------------------------------------------------------------------------
    // Fields

    private final AppListPresenter presenter;

    // ---------------------------------------------------------------------------------------------
    // Constructors

    /**
     * Creates new instance of AppListAdapter2 class.
     *
     * @param presenter Data provider.
     */
    public AppListAdapter2(AppListPresenter presenter) {
        this.presenter = presenter;
    }

    // ---------------------------------------------------------------------------------------------
    // Adapter implementation

    @Override
    public AppItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        LottieItemBinding binding = LottieItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppItemViewHolder(binding, presenter);
    }

    @Override
    public void onBindViewHolder(AppItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count is read from the presenter each time, so once a filter replaces the
        // presenter's items, a notify reflects the new size.
        return presenter.getItemCount();
    }

    @Override
    public Filter getFilter() {
        // The fragment filters through this, and the results go back into the presenter.
        return presenter.getFilter();
    }

    // ---------------------------------------------------------------------------------------------
    // Auxiliary actions

    /** Passes Application information to the binder. */
    public void bindItem(AppItemViewHolder itemView, int position) {
        // The presenter fills the holder through its AppItemView setters.
        presenter.bindView(position, itemView);
    }
}
