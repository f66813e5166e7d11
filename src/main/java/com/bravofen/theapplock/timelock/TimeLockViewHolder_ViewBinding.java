/*
 * Connects a TimeLockViewHolder to its row layout: it finds each required view by id, casts it to
 * its field's type and assigns it, then attaches listeners that forward the delete, collapse and
 * edit clicks and the switch changes to the holder's handlers. A missing view or a wrong type
 * throws, and the quoted description names the field and, where one is bound, its handler. The
 * three button listeners are DebouncingOnClickListener instances, so a tap arriving before the
 * previous click's reset runs is dropped; the switch listener is not debounced.
 */
package com.bravofen.theapplock.timelock;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.theapplock.R;
import com.ramotion.foldingcell.FoldingCell;

import org.angmarch.views.NiceSpinner;

public class TimeLockViewHolder_ViewBinding implements Unbinder {
    public TimeLockViewHolder_ViewBinding(TimeLockViewHolder target, View source) {
        target.timeLockViewItemFoldingCell = Utils.findRequiredViewAsType(source, R.id.time_lock_item_view_folding_cell, "field 'timeLockViewItemFoldingCell'", FoldingCell.class);
        target.timeLockContentLayoutTextView = Utils.findRequiredViewAsType(source, R.id.time_lock_content_layout_time_text_view, "field 'timeLockContentLayoutTextView'", TextView.class);
        target.timeLockContentLayoutSpinner = Utils.findRequiredViewAsType(source, R.id.time_lock_content_layout_profile_selection_edit_text_view, "field 'timeLockContentLayoutSpinner'", NiceSpinner.class);
        // The view is first found as a plain View, so the same reference can be cast for the field
        // and then given the click listener.
        View view = Utils.findRequiredView(source, R.id.time_lock_content_layout_delete_button, "field 'timeLockDeleteButton' and method 'onDeleteButtonClicked'");
        target.timeLockDeleteButton = Utils.castView(view, R.id.time_lock_content_layout_delete_button, "field 'timeLockDeleteButton'", ImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The handler takes no argument, because the holder already knows which row it is.
                target.onDeleteButtonClicked();
            }
        });

        // The collapse button is the handler that saves the spinner's profile choice.
        View view2 = Utils.findRequiredView(source, R.id.time_lock_content_layout_collapse_button, "field 'timeLockCollapseButton' and method 'onCollapseButtonClicked'");
        target.timeLockCollapseButton = Utils.castView(view2, R.id.time_lock_content_layout_collapse_button, "field 'timeLockCollapseButton'", ImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCollapseButtonClicked();
            }
        });

        target.timeLockTitleLayoutTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_lock_title_layout_time_text_view, "field 'timeLockTitleLayoutTimeTextView'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.time_lock_title_layout_time_lock_switch, "field 'timeLockTitleLayoutTimeLockSwitch' and method 'onTimeLockSwitchStateChanged'");
        // The cast checks the type, and the listener below is attached to the same view.
        target.timeLockTitleLayoutTimeLockSwitch = Utils.castView(view3, R.id.time_lock_title_layout_time_lock_switch, "field 'timeLockTitleLayoutTimeLockSwitch'", SwitchCompat.class);
        ((CompoundButton) view3).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked is not passed on; the handler rereads the switch, which already holds
                // the new state.
                target.onTimeLockSwitchStateChanged();
            }
        });

        target.timeLockTitleLayoutSelectedProfileTextView = Utils.findRequiredViewAsType(source, R.id.time_lock_title_layout_profile_details_view, "field 'timeLockTitleLayoutSelectedProfileTextView'", TextView.class);
        // The edit button only changes the cell and logs an event; it saves nothing.
        View view4 = Utils.findRequiredView(source, R.id.time_lock_title_layout_edit_button, "field 'timeLockTitleLayoutEditButton' and method 'onTimeLockItemEditClicked'");
        target.timeLockTitleLayoutEditButton = Utils.castView(view4, R.id.time_lock_title_layout_edit_button, "field 'timeLockTitleLayoutEditButton'", ImageButton.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTimeLockItemEditClicked();
            }
        });
    }

    /**
     * Listeners and field references stay in place after unbind, since nothing is cleared.
     */
    @Override
    public void unbind() {
    }
}
