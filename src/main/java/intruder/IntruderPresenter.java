/*
 * Contract for the intruder list screen. It covers selection mode and the selected positions,
 * loading, exporting and deleting records, and binding items or handling clicks on them by list
 * position.
 */
package intruder;

import java.util.HashSet;

public interface IntruderPresenter {

    boolean isSelectionMode();

    void enterSelectionMode();

    void exitSelectionMode();

    void clearSelection();

    void selectAll();

    /**
     * The set holds list positions (indexes into the loaded list), not record identifiers.
     */
    HashSet getSelectedPositions();

    void loadIntruders();

    void exportPhotos();

    void deleteSelected();

    void bindView(int position, IntruderItemView view);

    void onItemClick(int position, IntruderItemView view);

    void toggleSelection(int position, IntruderItemView view);

    boolean hasStoragePermission();

    int getItemCount();
}
