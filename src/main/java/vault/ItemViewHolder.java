/*
 * Renders one list row for the presenter's view contract. The presenter pushes a context, a
 * thumbnail URI and a found-or-missing flag into the holder, and the holder draws them through its
 * view binding, using Glide for the image and two animated status views.
 */
package vault;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.layout.ItemViewBinding;

public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemView {
    private final ItemViewBinding binding;
    private Context context;
    private final MediaMovePresenter presenter;

    public ItemViewHolder(ItemViewBinding itemViewBinding, MediaMovePresenter mediaMovePresenter) {
        super(itemViewBinding.getRoot());
        this.binding = itemViewBinding;
        this.presenter = mediaMovePresenter;
    }

    @Override // vault.ItemView
    public void setContext(Context context) {
        this.context = context;
    }

    @Override // vault.ItemView
    public void loadThumbnail(Uri uri) {
        // If setContext has not supplied a context first, the thumbnail request is skipped and the
        // row's image is left unchanged.
        if (this.context != null) {
            Glide.with(this.context).load(uri).apply(new RequestOptions().placeholder(2131231027)).into(this.binding.thumbnailView);
        }
    }

    @Override // vault.ItemView
    public void showSelectedState(boolean isFilePresentInVault) {
        // The two status views are mutually exclusive, and only the visible one plays its
        // animation.
        if (isFilePresentInVault) {
            this.binding.fileFoundView.setVisibility(View.VISIBLE);
            this.binding.fileMissingView.setVisibility(View.GONE);
            this.binding.fileFoundView.playAnimation();
            return;
        }
        this.binding.fileFoundView.setVisibility(View.GONE);
        this.binding.fileMissingView.setVisibility(View.VISIBLE);
        this.binding.fileMissingView.playAnimation();
    }
}
