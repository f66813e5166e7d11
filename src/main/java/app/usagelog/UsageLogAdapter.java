/*
 * Renders the usage log in a RecyclerView as date headers, each followed by its app-usage and
 * intruder rows, and each header can collapse and expand its group. The adapter keeps the full
 * list it was given plus a separate visible list. RecyclerView positions refer to the visible
 * list, while group membership is read from the full list as the rows between one header and the
 * next. Header clicks go through onHeaderClicked to toggleGroup, which edits the visible list and
 * sends the matching notifications.
 */
package app.usagelog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import layout.ItemUsageBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.intruder.fullscreenintruderphoto.FullScreenIntruderDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UsageLogAdapter extends RecyclerView.Adapter {

    /**
     * Full list in display order, including DATE_HEADER rows. Its order and membership are never
     * changed here; only the headers' expanded flags are.
     */
    private List<UsageItem> items;
    /**
     * Starts as a copy of items, so every group begins shown. Collapsing removes a group's rows
     * from this list only.
     */
    private List<UsageItem> visibleItems;

    /**
     * 12-hour clock with an AM/PM marker in the default locale, so 14:05 shows as 02:05 PM in
     * English; only the time of day is shown.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

    public UsageLogAdapter(List<UsageItem> items) {
        this.items = items;
        visibleItems = new ArrayList<>(items);
    }

    /**
     * Truncates to whole seconds and shows only the units needed. For example, 3,725,000 ms is
     * 3725 s, 62 min and 1 h, giving "1h 2m 5s"; 45,000 ms gives "45s", and anything under 1,000
     * ms gives "0s".
     */
    private String formatDuration(long millis) {
        long sec = millis / 1000;
        long min = sec / 60;
        long hr = min / 60;
        if (hr > 0) {
            return String.format(Locale.getDefault(), "%dh %dm %ds", hr, min % 60, sec % 60);
        } else if (min > 0) {
            return String.format(Locale.getDefault(), "%dm %ds", min, sec % 60);
        } else {
            return String.format(Locale.getDefault(), "%ds", sec);
        }
    }

    /**
     * Holder for date-header rows. It caches the title, the arrow whose rotation shows the state,
     * and the view shown only while expanded.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView arrowView;
        View expandedView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.date_header_title);
            arrowView = itemView.findViewById(R.id.date_header_arrow);
            expandedView = itemView.findViewById(R.id.date_header_expanded_view);
        }
    }

    /**
     * Reads the position at click time, because earlier inserts and removals may have shifted it
     * since binding. NO_POSITION means the holder is not currently tied to a row.
     */
    private void onHeaderClicked(HeaderViewHolder holder, View v) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            toggleGroup(position);
        }
    }

    // Expands or collapses the entries that belong to the date header at the given position
    private void toggleGroup(int headerPosition) {
        if (headerPosition < 0 || headerPosition >= visibleItems.size()) return;

        UsageItem header = visibleItems.get(headerPosition);
        // The flag is flipped first, so from here on expanded describes the new state.
        header.expanded = !header.expanded;

        int realHeaderIndex = -1;
        // Searched by identity, because once earlier groups are collapsed the header's visible
        // position differs from its full-list index.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == header) {
                realHeaderIndex = i;
                break;
            }
        }
        if (realHeaderIndex == -1) return;

        List<UsageItem> groupItems = new ArrayList<>();
        // The group is every row after the header, up to the next DATE_HEADER or the end of the
        // list.
        for (int i = realHeaderIndex + 1; i < items.size(); i++) {
            if (items.get(i).type == UsageItem.ItemType.DATE_HEADER) break;
            groupItems.add(items.get(i));
        }

        if (header.expanded) {
            visibleItems.addAll(headerPosition + 1, groupItems);
            notifyItemRangeInserted(headerPosition + 1, groupItems.size());
        } else {
            // Removing at the same index works because each removal shifts the following rows up.
            // For example, collapsing H1 at 0 in visible [H1, a, b, H2, c] removes index 1 twice,
            // leaving [H1, H2, c]. This relies on the group being fully shown, as it is after the
            // initial copy or the previous expand.
            for (int i = 0; i < groupItems.size(); i++) {
                visibleItems.remove(headerPosition + 1);
            }
            notifyItemRangeRemoved(headerPosition + 1, groupItems.size());
        }
        // Rebinds the header so its arrow and expanded view match the new flag.
        notifyItemChanged(headerPosition);
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is a date header and 1 is any other row; onCreateViewHolder uses the same
        // numbers.
        return visibleItems.get(position).type == UsageItem.ItemType.DATE_HEADER ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_header, parent, false);
            return new HeaderViewHolder(v);
        } else {
            ItemUsageBinding binding = ItemUsageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UsageItem item = visibleItems.get(position);
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.titleView.setText(item.title);
            headerHolder.arrowView.setRotation(item.expanded ? 0f : 180f);
            headerHolder.expandedView.setVisibility(item.expanded ? View.VISIBLE : View.GONE);
            // The listener is set on each bind and looks up the position itself, so it stays
            // correct after rows move.
            headerHolder.itemView.setOnClickListener(v -> onHeaderClicked(headerHolder, v));
        } else {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // The divider is hidden on the last row and on any row directly before a header, so
            // lines only separate rows within a group.
            if (position == visibleItems.size() - 1) {
                itemHolder.dividerView.setVisibility(View.GONE);
            } else {
                UsageItem nextItem = visibleItems.get(position + 1);
                if (nextItem.type == UsageItem.ItemType.DATE_HEADER) {
                    itemHolder.dividerView.setVisibility(View.GONE);
                } else {
                    itemHolder.dividerView.setVisibility(View.VISIBLE);
                }
            }

            final Context context = itemHolder.itemView.getContext();
            PackageManager pm = context.getPackageManager();
            // An unknown or uninstalled package falls back to its raw package name and the system
            // default activity icon.
            try {
                android.content.pm.ApplicationInfo info = pm.getApplicationInfo(item.packageName, 0);
                itemHolder.binding.appLabel.setText(pm.getApplicationLabel(info));
                itemHolder.binding.appIcon.setImageDrawable(pm.getApplicationIcon(info));
            } catch (PackageManager.NameNotFoundException e) {
                itemHolder.binding.appLabel.setText(item.packageName);
                itemHolder.binding.appIcon.setImageDrawable(pm.getDefaultActivityIcon());
            }

            // App rows show the session's resume time, and intruder rows show the photo's
            // modification time.
            String time = timeFormat.format(new Date(item.timestamp));
            itemHolder.binding.timeText.setText(time);

            if (item.type == UsageItem.ItemType.APP_USAGE) {
                // Every image view's visibility is set in both branches because holders are
                // recycled between the two row kinds.
                itemHolder.binding.intruderPhoto.setVisibility(View.GONE);
                itemHolder.binding.intruderAppIcon.setVisibility(View.GONE);
                itemHolder.binding.appIcon.setVisibility(View.VISIBLE);
                String duration = formatDuration(item.usageTime);
                // count defaults to 1. A larger value appends the repeat count, for example "Used
                // for 2m 5s (3 times)".
                if (item.count > 1) {
                    itemHolder.binding.usageText.setText("Used for " + duration + " (" + item.count + " times)");
                } else {
                    itemHolder.binding.usageText.setText("Used for " + duration);
                }
                itemHolder.binding.usageText.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
                // Clears any click handler left behind by an intruder row that used this holder
                // before.
                itemHolder.itemView.setOnClickListener(null);
            } else {
                itemHolder.binding.intruderPhoto.setVisibility(View.VISIBLE);
                itemHolder.binding.intruderAppIcon.setVisibility(View.VISIBLE);
                itemHolder.binding.appIcon.setVisibility(View.GONE);
                ((RequestBuilder) Glide.with(context).load(item.photoPath).centerCrop()).into(itemHolder.binding.intruderPhoto);
                try {
                    android.content.pm.ApplicationInfo info = pm.getApplicationInfo(item.packageName, 0);
                    itemHolder.binding.intruderAppIcon.setImageDrawable(pm.getApplicationIcon(info));
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package is not found, only the photo is shown, without the app icon.
                    itemHolder.binding.intruderAppIcon.setVisibility(View.GONE);
                }
                itemHolder.binding.usageText.setText("Intruder Attempt!");
                itemHolder.binding.usageText.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                // The click captures this item, so it opens the photo at item.photoPosition, which
                // is the item's index in the repository list.
                itemHolder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, FullScreenIntruderDetailsActivity.class);
                    intent.putExtra("Clicked Intruder Photo Position", item.photoPosition);
                    intent.putExtra("Is_From_Intruder_Notification", false);
                    context.startActivity(intent);
                });
            }
        }
    }

    /**
     * Holder for app-usage and intruder rows. It keeps the view binding plus the divider below the
     * row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemUsageBinding binding;
        View dividerView;
        ItemViewHolder(ItemUsageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            dividerView = binding.getRoot().findViewById(R.id.item_divider);
        }
    }
}
