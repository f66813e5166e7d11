/*
 * Callbacks a usage-log view implements to show loading, the entries, or an empty state.
 */
package app.usagelog;

import java.util.List;

public interface UsageLogView {
    void showLoading();
    void hideLoading();
    void showUsageItems(List<UsageItem> items);
    void showEmpty();
}
