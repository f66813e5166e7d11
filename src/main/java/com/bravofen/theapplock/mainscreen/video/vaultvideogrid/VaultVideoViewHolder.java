/*
 * Grid cell for one vault video. It loads a thumbnail for a path into vaultVideoThumbnailView
 * through Glide, shows or hides a selection animation, and forwards taps and long presses to the
 * VideosPresenter along with its adapter position and itself. bindContext must come before
 * setVideoPath, which does nothing without a context, and before hideSelected, which uses the
 * context to start FullScreenVaultVideoActivity.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo.FullScreenVaultVideoActivity;

public class VaultVideoViewHolder extends RecyclerView.e0 implements VaultVideoItemView {
  @BindView(R.id.vault_video_thumbnail_view)
  ImageView vaultVideoThumbnailView;

  @BindView(R.id.vault_video_selection_view)
  LottieAnimationView vaultVideoSelectionView;

  private Context context;

  private VideosPresenter listener;

  public VaultVideoViewHolder(View itemView, VideosPresenter listener) {
    super(itemView);
    ButterKnife.a(this, itemView);
    this.listener = listener;
  }

  @Override
  public void onVideoClicked() {
    vaultVideoSelectionView.setVisibility(View.GONE);
  }

  @Override
  public void bindContext(Context context) {
    this.context = context;
  }

  @Override
  public void setVideoPath(String vaultVideoPath) {
    Log.d(VaultVideoViewHolder.class.getSimpleName(), "Video Path : " + vaultVideoPath);
    if (context != null) {
      com.bumptech.glide.b_2.d(context)
          .a(vaultVideoPath)
          .a(new com.bumptech.glide.q.g_2()
              .a(R.drawable.ic_vault_video_placeholder))
          .a(vaultVideoThumbnailView);
    }
  }

  @Override
  public void showSelected() {
    vaultVideoSelectionView.setVisibility(View.VISIBLE);
  }

  /**
   * Opens the full-screen screen at this cell's adapter position, passed under
   * "Clicked_Vault_Video_Position". The flags clear activities above an existing instance and
   * allow starting from a non-activity Context.
   */
  @Override
  public void hideSelected() {
    Intent intent = new Intent(context, FullScreenVaultVideoActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("Clicked_Vault_Video_Position", getAdapterPosition());
    context.startActivity(intent);
  }

  @OnClick(R.id.vault_video_thumbnail_view)
  public void onVaultVideoThumbnailClicked() {
    listener.moveVideoToVault(getAdapterPosition(), this);
  }

  /**
   * Returning true marks the long press as consumed, so no click follows it.
   */
  @OnLongClick(R.id.vault_video_thumbnail_view)
  public boolean onVaultVideoThumbnailLongPressed() {
    listener.restoreVideo(getAdapterPosition(), this);

    return true;
  }
}
