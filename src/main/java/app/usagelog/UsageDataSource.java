/*
 * Single-method contract for fetching the usage-log entries to display.
 */
package app.usagelog;

import java.util.List;

public interface UsageDataSource {
    List<UsageItem> getUsageItems();
}
