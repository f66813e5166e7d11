/*
 * Grid adapter with no data of its own: the item count and every bind are delegated to the
 * presenter, so notifyDataSetChanged shows whatever state the presenter holds at that moment.
 */
package app.vault.video;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.SquareLottieItemBinding;

public class VideoAdapter extends RecyclerView.Adapter {
  private final VaultVideoPresenter presenter;

  public VideoAdapter(VaultVideoPresenter presenter) {
    this.presenter = presenter;
  }

  public void bindVideo(VideoViewHolder holder, int position) {
    presenter.bindItem(holder, position);
  }

  @Override
public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  SquareLottieItemBinding binding =
      SquareLottieItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
  return new VideoViewHolder(binding, presenter);
}

  @Override
  public int getItemCount() {
    return this.presenter.getVideoCount();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The raw adapter type requires this cast, and it always succeeds because onCreateViewHolder
    // creates only VideoViewHolder.
    bindVideo((VideoViewHolder) holder, position);
  }
}
