/*
 * Mutable row model shared by app-usage entries, intruder attempts and date headers. The type
 * field decides which of the other fields the adapter reads.
 */
package app.usagelog;

public class UsageItem {
    public ItemType type;
    public String packageName;
    public String photoPath;
    public long timestamp;
    public String title;
    public long usageTime;
    public int photoPosition;
    public boolean expanded = true;
    public int count = 1;

    public enum ItemType {
        APP_USAGE,
        INTRUDER_ATTEMPT,
        DATE_HEADER
    }
}
