package app.storage;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto.FullScreenVaultPhotoActivity;

import app.layout.SquareLottieBinding;
import com.bumptech.glide.request.RequestOptions;

/**
 * One grid cell. It sends clicks to the presenter with its own adapter position, and the presenter
 * drives it back through PhotoItemView.
 */
public class PhotoViewHolder extends RecyclerView.ViewHolder implements PhotoItemView {

    private final SquareLottieBinding binding;
    private final VaultPresenter presenter;
    private Context context;

    /**
     * Initializing View Holder
     *
     * @param presenter implementation of the presenter
     */
    public PhotoViewHolder(SquareLottieBinding binding, VaultPresenter presenter) {
        super(binding.getRoot());
        this.binding = binding;
        this.presenter = presenter;
        binding.imageView.setOnClickListener(this::onItemClick);
        binding.imageView.setOnLongClickListener(this::onItemLongClick);
    }

    /**
     * Handler to notify Presenter when a photo is clicked
     */
    private void onItemClick(View view) {
        onPhotoClicked();
    }

    /**
     * Handler to notify Presenter when a photo is long clicked
     */
    private boolean onItemLongClick(View view) {
        return onPhotoLongClicked();
    }

    /**
     * Notifying the presenter when the photo is clicked
     */
    public void onPhotoClicked() {
        // getAdapterPosition() may be RecyclerView.NO_POSITION (-1) while the item is being
        // removed or the data changed without a layout. That value is passed on unchanged.
        presenter.selectItem(getAdapterPosition(), this);
    }

    /**
     * Notifying the presenter when the photo is long clicked
     *
     * @return true when processed
     */
    public boolean onPhotoLongClicked() {
        presenter.toggleItem(getAdapterPosition(), this);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Hides a selected overlay
     */
    public void hideSelectedOverlay() {
        binding.animationView.setVisibility(View.GONE);
    }

    /**
     * Displays a selected overlay
     */
    public void showSelectedOverlay() {
        binding.animationView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads an image using Glide
     */
    public void loadImage(String path) {
        Log.d(getClass().getSimpleName(), "Photo Path : " + path);
        // Context stays null until setContext is called. Until then no image loads and the view
        // keeps its previous content.
        if (context != null) {
            Glide.with(context).load(path).apply(new RequestOptions().placeholder(2131231027)).into(binding.imageView);
        }
    }

    /**
     * Shows the content of an image at full screen mode
     */
    public void openFullScreen() {
        // Uses context without a null check, so setContext must have been called first. NEW_TASK
        // allows starting from a non-Activity context. CLEAR_TOP finishes activities above an
        // existing instance.
        Intent intent = new Intent(context, FullScreenVaultPhotoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra key must match what the full-screen activity reads.
        intent.putExtra("Clicked_Vault_Photo_Position", getAdapterPosition());
        context.startActivity(intent);
    }
}
