/*
 * One row of the time-lock list, filled by the presenter's bindItem and sending user actions back
 * to it. Listeners are wired once in the constructor, and the key and spinner items from the
 * latest bind decide which entry an action touches. Collapse saves the spinner choice as the
 * item's value, delete removes the item, and both, like edit, toggle the folding cell and may log
 * an event.
 */
package app.timelock.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.layout.FoldingItemBinding;

/**
 * Row view for a time lock item with a spinner of options, an enable switch
 * and buttons to save the selection, edit or delete the item
 */
public class TimeLockViewHolder extends RecyclerView.ViewHolder implements ItemView {
    /**
     * Items from the latest showOptions; collapseItem reads the selected spinner entry from this
     * list.
     */
    private List items;
    /**
     * Set by setKey during bind and used as the store key for every action on this row.
     */
    private String key;
    private final FoldingItemBinding binding;
    private final LockPresenter presenter;
    private final Context context;

    public TimeLockViewHolder(FoldingItemBinding binding, Context context, LockPresenter presenter) {
        super(binding.getRoot());
        this.binding = binding;
        this.presenter = presenter;
        this.context = context;
        binding.thirdButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                onEditClick(view);
            }
        });
        binding.firstButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                onCollapseClick(view);
            }
        });
        binding.secondButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                onDeleteClick(view);
            }
        });
        binding.switchToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                onToggleChanged(compoundButton, isChecked);
            }
        });
    }

    private void onEditClick(View view) {
        editItem();
    }

    private void onCollapseClick(View view) {
        collapseItem();
    }

    private void onDeleteClick(View view) {
        deleteItem();
    }

    private void onToggleChanged(CompoundButton compoundButton, boolean isChecked) {
        toggleItem();
    }

    /**
     * Logs only when isConsentRequired returns false.
     */
    private void logEvent(String eventName) {
        if (!presenter.isConsentRequired()) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, new Bundle());
        }
    }

    @Override
    public void showOptions(String profile) {
        items = presenter.getItems();
        binding.spinner.attachDataSource(items);
        int indexOf = items.indexOf(profile);
        // Only a positive index is applied; a missing profile (indexOf -1) or index 0 leaves the
        // spinner selection as attachDataSource set it.
        if (indexOf > 0 && items.size() > indexOf) {
            binding.spinner.setSelectedIndex(indexOf);
        }
        // The subtitle comes from a format resource with the profile as its only argument.
        binding.subtitleText.setText(String.format(context.getString(2131952281), new Object[]{profile}));
    }

    public void collapseItem() {
        binding.foldingCell.toggle(true);
        if (presenter != null && items != null) {
            // Stores the chosen spinner entry as this key's value before the presenter reports the
            // collapse.
            presenter.renameItem(key, (String) items.get(binding.spinner.getSelectedIndex()));
            presenter.collapseItem(getAdapterPosition());
        }
        logEvent("TA_Collapse_Button_Clicked");
    }

    public void deleteItem() {
        binding.foldingCell.toggle(true);
        // Removal comes first, so the presenter's list has been reloaded when deleteAt notifies
        // the listener with this row's position.
        presenter.removeItemByKey(key);
        presenter.deleteAt(getAdapterPosition());
        logEvent("TA_Delete_Button_Clicked");
    }

    public void editItem() {
        binding.foldingCell.toggle(true);
        logEvent("TA_Edit_Button_Clicked");
    }

    public void toggleItem() {
        presenter.setItemChecked(key, binding.switchToggle.isChecked());
    }

    @Override
    public void setTitle(String title) {
        binding.titleText.setText(title);
        binding.detailText.setText(title);
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setEnabledState(boolean enabled) {
        // setChecked fires the change listener when the state differs, which calls toggleItem and
        // saves the same value back for the key set just before in bindItem.
        binding.switchToggle.setChecked(enabled);
    }
}
