/*
 * Contract for loading the usage log and attaching the view that shows it.
 */
package app.usagelog;

public interface UsageLogPresenter {
    void loadUsageLog();
    void attachView(UsageLogView view);
}
