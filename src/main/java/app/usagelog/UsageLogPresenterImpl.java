package app.usagelog;

import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UsageLogPresenterImpl implements UsageLogPresenter {

    private UsageLogView view;
    private UsageDataSource dataSource;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Header text. Entries whose formatted dates match share one header, so grouping follows the
     * default locale and time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault());

    public UsageLogPresenterImpl(UsageDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void attachView(UsageLogView view) {
        this.view = view;
    }

    @Override
    public void loadUsageLog() {
        if (view != null) {
            view.showLoading();
        }
        // Loading runs off the main thread; the results return through the main-looper handler.
        new Thread(() -> buildUsageItems()).start();
    }

    private void buildUsageItems() {
        List<UsageItem> rawItems = dataSource.getUsageItems();
        List<UsageItem> items = new ArrayList<>();
        // Starting empty guarantees a header before the first entry, because a formatted date is
        // never empty.
        String currentDate = "";
        // Relies on rawItems being sorted by time; otherwise one date could get several headers.
        for (UsageItem item : rawItems) {
            String itemDate = dateFormat.format(new Date(item.timestamp));
            if (!itemDate.equals(currentDate)) {
                UsageItem header = new UsageItem();
                header.type = UsageItem.ItemType.DATE_HEADER;
                header.title = itemDate;
                items.add(header);
                currentDate = itemDate;
            }

            if (item.type == UsageItem.ItemType.APP_USAGE) {
                // Merge with an earlier usage entry of the same app under the current date header
                boolean merged = false;
                // The scan stops at the nearest header, so only entries under the same date merge.
                // Intruder attempts in between do not stop it. Two 5-minute sessions of one app
                // become one 10-minute entry with count 2.
                for (int j = items.size() - 1; j >= 0; j--) {
                    UsageItem prevItem = items.get(j);
                    if (prevItem.type == UsageItem.ItemType.DATE_HEADER) {
                        break;
                    }
                    if (prevItem.type == UsageItem.ItemType.APP_USAGE && prevItem.packageName.equals(item.packageName)) {
                        prevItem.usageTime += item.usageTime;
                        prevItem.count++;
                        // The merged entry keeps the latest start time.
                        if (item.timestamp > prevItem.timestamp) {
                            prevItem.timestamp = item.timestamp;
                        }
                        merged = true;
                        break;
                    }
                }
                if (!merged) {
                    items.add(item);
                }
            } else {
                items.add(item);
            }
        }

        // showItems checks the view when it runs, so the result is dropped if no view is attached
        // by then.
        handler.post(() -> showItems(items));
    }

    private void showItems(List<UsageItem> items) {
        if (view != null) {
            view.hideLoading();
            if (items.isEmpty()) {
                view.showEmpty();
            } else {
                view.showUsageItems(items);
            }
        }
    }
}
