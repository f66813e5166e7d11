/*
 * A RecyclerView row for one time lock, shown as a FoldingCell with a title face (time, switch,
 * profile text, edit button) and a content face (time, profile spinner, delete and collapse
 * buttons). TimeLockManager fills the row through the TimeLockItemView setters, and the row's
 * buttons and switch call back into the same manager with the stored timeLockId or the row's
 * adapter position. setProfileName must run before a collapse can save a profile, because it loads
 * the list that the collapse handler reads. Each button handler calls the cell's b(true) and then
 * logs a Firebase event, unless the manager reports analytics as disabled.
 */
package com.bravofen.theapplock.timelock;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravofen.theapplock.R;
import com.ramotion.foldingcell.FoldingCell;

import java.util.List;

import org.angmarch.views.NiceSpinner;

public class TimeLockViewHolder extends RecyclerView.ViewHolder implements TimeLockItemView {
    @BindView(R.id.time_lock_item_view_folding_cell)
    FoldingCell timeLockViewItemFoldingCell;
    @BindView(R.id.time_lock_content_layout_time_text_view)
    TextView timeLockContentLayoutTextView;
    @BindView(R.id.time_lock_content_layout_profile_selection_edit_text_view)
    NiceSpinner timeLockContentLayoutSpinner;
    @BindView(R.id.time_lock_content_layout_delete_button)
    ImageButton timeLockDeleteButton;
    @BindView(R.id.time_lock_content_layout_collapse_button)
    ImageButton timeLockCollapseButton;
    @BindView(R.id.time_lock_title_layout_time_text_view)
    TextView timeLockTitleLayoutTimeTextView;
    @BindView(R.id.time_lock_title_layout_time_lock_switch)
    SwitchCompat timeLockTitleLayoutTimeLockSwitch;
    @BindView(R.id.time_lock_title_layout_profile_details_view)
    TextView timeLockTitleLayoutSelectedProfileTextView;
    @BindView(R.id.time_lock_title_layout_edit_button)
    ImageButton timeLockTitleLayoutEditButton;
    private TimeLockManager timeLockManager;
    private Context context;
    /**
     * The id the row reports to the manager; the switch, delete and collapse handlers all send it.
     */
    private String timeLockId;
    /**
     * Loaded in setProfileName; while it is null, a collapse skips the profile update.
     */
    private List<String> profileNames;

    public TimeLockViewHolder(View itemView, Context context, TimeLockManager timeLockManager) {
        super(itemView);
        // Binds the annotated fields and handlers, so this must run before any view field is used.
        ButterKnife.bind(this, itemView);
        this.timeLockManager = timeLockManager;
        this.context = context;
    }

    private void logAnalyticsEvent(String event) {
        // The manager is asked on every event, so turning analytics off takes effect on the next
        // event.
        if (!timeLockManager.isAnalyticsDisabled()) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(event, new Bundle());
        }
    }

    @Override
    public void setSwitchChecked(boolean isEnabled) {
        timeLockTitleLayoutTimeLockSwitch.setChecked(isEnabled);
    }

    @Override
    public void setTimeText(String time) {
        timeLockContentLayoutTextView.setText(time);
        timeLockTitleLayoutTimeTextView.setText(time);
    }

    @Override
    public void setTimeLockId(String timeLockId) {
        this.timeLockId = timeLockId;
    }

    @Override
    public void setProfileName(String profileName) {
        profileNames = timeLockManager.getProfileNames();
        timeLockContentLayoutSpinner.attachDataSource(profileNames);
        // With profiles [A, B, C], "C" gives index 2 and is selected, while "A" (index 0) and a
        // missing name (-1) leave the spinner's selection untouched by this call.
        int position = profileNames.indexOf(profileName);
        if (position > 0 && profileNames.size() > position) {
            timeLockContentLayoutSpinner.setSelectedIndex(position);
        }
        // The title shows the given name through the format resource even when it is not in the
        // list.
        timeLockTitleLayoutSelectedProfileTextView.setText(String.format(context.getString(R.string.time_lock_profile_selected_profile_details), profileName));
    }

    @OnClick(R.id.time_lock_content_layout_collapse_button)
    public void onCollapseButtonClicked() {
        timeLockViewItemFoldingCell.b(true);

        // The spinner's current choice is saved for this id, and the manager then refreshes this
        // row by its adapter position.
        if (timeLockManager != null && profileNames != null) {
            timeLockManager.updateProfile(timeLockId, profileNames.get(timeLockContentLayoutSpinner.getSelectedIndex()));
            timeLockManager.refreshItem(getAdapterPosition());
        }

        logAnalyticsEvent("TA_Collapse_Button_Clicked");
    }

    @OnClick(R.id.time_lock_content_layout_delete_button)
    public void onDeleteButtonClicked() {
        timeLockViewItemFoldingCell.b(true);

        // The entry is removed by id first and then by the row's current adapter position;
        // getAdapterPosition returns RecyclerView.NO_POSITION when the row has no current adapter
        // position.
        timeLockManager.removeTimeLock(timeLockId);
        timeLockManager.deleteTimeLockAt(getAdapterPosition());

        logAnalyticsEvent("TA_Delete_Button_Clicked");
    }

    @OnClick(R.id.time_lock_title_layout_edit_button)
    public void onTimeLockItemEditClicked() {
        timeLockViewItemFoldingCell.b(true);
        logAnalyticsEvent("TA_Edit_Button_Clicked");
    }

    @OnCheckedChanged(R.id.time_lock_title_layout_time_lock_switch)
    public void onTimeLockSwitchStateChanged() {
        // The listener also fires when setSwitchChecked changes the state during binding, so
        // setTimeLockId must run first or the update goes to the previous id.
        timeLockManager.setTimeLockEnabled(timeLockId, timeLockTitleLayoutTimeLockSwitch.isChecked());
    }
}
