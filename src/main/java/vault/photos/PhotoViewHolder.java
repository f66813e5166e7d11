/*
 * Holds one inflated photo row and shows an image file in it with Glide once a Context is
 * attached.
 */
package vault.photos;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.layout.PhotoViewBinding;

public class PhotoViewHolder extends RecyclerView.ViewHolder implements PhotoItemView {
    private final PhotoViewBinding binding;
    private Context context;
    private final VaultPhotoPresenter presenter;

    public PhotoViewHolder(PhotoViewBinding binding, VaultPhotoPresenter presenter) {
        super(binding.getRoot());
        this.binding = binding;
        this.presenter = presenter;
    }

    @Override
    public void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String path) {
        // Without an attached Context this does nothing; the presenter's bindItem attaches one
        // just before calling here.
        if(context != null) {
            Glide.with(context).load(path).into(binding.photoView);
        }
    }
}
