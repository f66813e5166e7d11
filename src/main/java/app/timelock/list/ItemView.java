package app.timelock.list;

/**
 * Binds lock item data to row views
 */
public interface ItemView {
    /**
     * Text is the profile value stored for this row's key.
     */
    void showOptions(String text);

    void setTitle(String title);

    void setKey(String key);

    void setEnabledState(boolean arg);
}
