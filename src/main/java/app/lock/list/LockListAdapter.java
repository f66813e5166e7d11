/*
 * Feeds the lock list RecyclerView from a LockListPresenter. The row count comes from the
 * presenter, each row is inflated into a LockRowHolder that shares that presenter, and binding
 * hands the row to the presenter to fill.
 */
package app.lock.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.LottieItemBinding;

public class LockListAdapter extends RecyclerView.Adapter {

  private final LockListPresenter presenter;

  public LockListAdapter(LockListPresenter presenter) {
    this.presenter = presenter;
  }

  public void bindViewHolder(LockRowHolder holder, int position) {
    presenter.bindRow(position, holder);
  }

  @Override public LockRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToParent is false because RecyclerView attaches the row view itself.
    final LottieItemBinding binding = LottieItemBinding.inflate(inflater, parent, false);
    return new LockRowHolder(binding, presenter);
  }

  /**
   * Read live from the presenter, so the list stays empty until loadApps has filled it.
   */
  @Override public int getItemCount() {
    return presenter.getCount();
  }

  /**
   * The raw adapter type passes a plain ViewHolder; the cast holds because onCreateViewHolder only
   * ever creates LockRowHolder.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((LockRowHolder) holder, position);
  }
}
