package app.storage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.SquareLottieBinding;

/**
 * Holds no data of its own. Count and binding both come from the presenter, so the presenter's
 * list changes need a notifyDataSetChanged call to show.
 */
public class PhotoAdapter extends RecyclerView.Adapter {

    private final VaultPresenter presenter;

    /**
     * Constructor for Photo Adapter
     *
     * @param presenter implementation of the presenter
     */
    public PhotoAdapter(VaultPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Binds an item in Holder
     * @param holder PhotoViewHolder instance
     * @param position Position of item
     */
    public void bindViewHolder(PhotoViewHolder holder, int position){
        presenter.bindItem(holder, position);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareLottieBinding binding =
                SquareLottieBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoViewHolder(binding, presenter);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates PhotoViewHolder instances.
        bindViewHolder((PhotoViewHolder) holder, position);
    }
}
