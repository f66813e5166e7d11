/*
 * RecyclerView adapter that keeps no data of its own: the row count and each row's contents come
 * from the presenter, and each new row is a TimeLockViewHolder inflated from FoldingItemBinding.
 */
package app.timelock.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.FoldingItemBinding;

/**
 * Adapter for the recycler view listing locked items
 */
public class TimeLockAdapter extends RecyclerView.Adapter {
    private final LockPresenter presenter;

    public TimeLockAdapter(LockPresenter presenter) {
        this.presenter = presenter;
    }

    public void bindViewHolder(TimeLockViewHolder holder, int i) {
        presenter.bindItem(i, holder);
    }

    @Override
    public TimeLockViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        FoldingItemBinding binding = FoldingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TimeLockViewHolder(binding, parent.getContext(), presenter);
    }

    @Override
    public int getItemCount() {
        // getCount reads the presenter's cached items list, so reload must have run before the
        // view asks for a count.
        return presenter.getCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates TimeLockViewHolder.
        bindViewHolder((TimeLockViewHolder) holder, i);
    }
}
