/*
 * Receives LockPresenter.canLock's rejections of a proposed profile name: blank, or already taken.
 */
package app.lock.list;

public interface LockEventListener {
  void onDuplicateName();

  void onEmptyName();
}
