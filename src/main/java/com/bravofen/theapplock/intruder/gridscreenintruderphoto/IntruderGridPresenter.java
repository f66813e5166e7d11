package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import java.util.HashSet;

/*
 * This interface represents all behaviour that should be present in our IntruderDetailsActivity
 */

public interface IntruderGridPresenter {

  /**
   * The selection positions and item count are adapter positions into the presenter's current
   * list.
   */
  int getItemCount();

  void bindItem(int position, IntruderItemView itemView);

  void beginSelectionMode();

  void endSelectionMode();

  void markAllSelected();

  /*
 * Gets all positions of items that have been selected
 */
  HashSet<Integer> getSelectedPositions();

  void reloadIntruderDetails();

  void deleteSelected();

  boolean isSelectionMode();

  void clearSelection();

  /**
   * The view passed in lets the presenter update that cell directly without a rebind.
   */
  void toggleSelection(int selectedItemPosition, IntruderItemView intruderItemView);

  void selectItem(int position, IntruderItemView intruderItemView);


}
