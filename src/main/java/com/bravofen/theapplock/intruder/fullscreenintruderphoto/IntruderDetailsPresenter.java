package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

/**
 * Presenter contract: fill an IntruderItemView for a row position, report the row count, and
 * accept a from-notification flag.
 */
public interface IntruderDetailsPresenter {

  void bindViewHolder(int position, IntruderItemView itemView);

  int getItemCount();

  void setFromNotification(boolean fromNotification);
}
