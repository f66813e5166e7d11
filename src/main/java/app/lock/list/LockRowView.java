package app.lock.list;

import android.graphics.drawable.Drawable;

/**
 * Row-side target of LockPresenter.bindRow: package name, lock state, app name, icon.
 */
public interface LockRowView {
  void setPackageName(String packageName);

  void setLocked(boolean isLocked);

  void setAppName(String name);

  void setIcon(Drawable icon);
}
