/*
 * One list row. It shows an app's name and icon, remembers its package name, and shows lock state
 * as animation progress. A click on the content area asks the presenter to toggle the package and
 * flips the row's own flag, so the row updates without rebinding.
 */
package app.lock.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.LottieItemBinding;

public class LockRowHolder extends RecyclerView.ViewHolder implements LockRowView {

  private final LockListPresenter presenter;
  private final LottieItemBinding binding;
  private String packageName;
  private boolean locked;

  public LockRowHolder(LottieItemBinding binding, LockListPresenter presenter) {
    super(binding.getRoot());
    this.binding = binding;
    this.presenter = presenter;
    binding.contentLayout.setOnClickListener(this::onRowClicked);
  }

  private void onRowClicked(View v) {
    toggleLock();
  }

  /**
   * packageName must have been set by bindRow. The presenter's list and this flag change together,
   * so they stay in step after a bind has set both.
   */
  public void toggleLock() {
    presenter.toggleLocked(packageName);
    setLocked(!locked);
  }

  @Override public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  /**
   * Progress 1 shows locked and 0.5 shows unlocked. The locked field is what the next toggleLock
   * inverts.
   */
  @Override public void setLocked(boolean isLocked) {
    locked = isLocked;
    if (isLocked) {
      binding.animationView.setProgress(1f);
    } else {
      binding.animationView.setProgress(0.5f);
    }
  }

  @Override public void setAppName(String name) {
    binding.subtitleText.setText(name);
  }

  @Override public void setIcon(Drawable icon) {
    binding.icon.setImageDrawable(icon);
  }
}
