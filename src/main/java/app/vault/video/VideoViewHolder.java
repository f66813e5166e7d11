/*
 * Grid cell that passes taps to the presenter together with its adapter position and gives the
 * presenter thumbnail, lock overlay and full-screen actions. A thumbnail loads only after
 * attachContext has supplied a Context.
 */
package app.vault.video;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo.FullScreenVaultVideoActivity;

import app.layout.SquareLottieItemBinding;

public class VideoViewHolder extends RecyclerView.ViewHolder implements VideoItemView {

  private final SquareLottieItemBinding binding;

  private final VaultVideoPresenter presenter;

  private Context context;

  public VideoViewHolder(SquareLottieItemBinding binding, VaultVideoPresenter presenter) {
    super(binding.getRoot());
    this.binding = binding;
    this.presenter = presenter;
    // Listeners are set once per holder and the position is looked up at tap time, so a recycled
    // holder reports its current row.
    binding.imageView.setOnClickListener(v -> onItemClick(v));
    binding.imageView.setOnLongClickListener(v -> onItemLongClick(v));
  }

  private void onItemClick(View v) {
    notifyClick();
  }

  private boolean onItemLongClick(View v) {
    return notifyLongClick();
  }

  public void notifyClick() {
    // getAdapterPosition can be NO_POSITION (-1) while a layout update is pending, and that value
    // is passed on unchanged.
    presenter.selectItem(getAdapterPosition(), this);
  }

  public boolean notifyLongClick() {
    presenter.toggleItem(getAdapterPosition(), this);
    // Returning true consumes the long press, so no plain click fires for it as well.
    return true;
  }

  @Override
  public void attachContext(Context context) {
    this.context = context;
  }

  @Override
  public void showThumbnail(String thumbUri) {
    Log.d(getClass().getSimpleName(),"Video Path : "+thumbUri);
    // Without a context nothing is loaded, and the cell keeps whatever image it already shows.
    if (context != null) {
      Glide.with(context)
              .load(thumbUri)
              .apply(new RequestOptions().placeholder(com.bravofen.theapplock.R.drawable.blue))
              .into(binding.imageView);
    }
  }

  @Override
  public void hideLock() {
    binding.animationView.setVisibility(View.GONE);
  }

  @Override
  public void showLock() {
    binding.animationView.setVisibility(View.VISIBLE);
  }

  @Override
  public void openFullScreen() {
    Intent intent = new Intent(context, FullScreenVaultVideoActivity.class);
    // NEW_TASK lets startActivity work when the stored context is not an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The activity receives the clicked row under this extra key.
    intent.putExtra("Clicked_Vault_Video_Position", getAdapterPosition());
    context.startActivity(intent);
  }
}
