package app.timelock.list;

/**
 * Callback for managing item deletion and collapse events
 */
public interface ItemPositionListener {
    /**
     * Receives the adapter position of the deleted row, as passed by the presenter.
     */
    void onItemDeleted(int arg);

    void onItemCollapsed(int arg);
}
