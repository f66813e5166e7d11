/*
 * Looks up the toolbar, list and empty-message views in the given root and assigns them to
 * TimeLockActivity fields; findRequiredViewAsType throws if an id is absent or its view has
 * another type, naming the quoted field.
 */
package com.bravofen.theapplock.timelock;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.theapplock.R;

public class TimeLockActivity_ViewBinding implements Unbinder {
    public TimeLockActivity_ViewBinding(TimeLockActivity target, View source) {
        target.timeLockToolbar = Utils.findRequiredViewAsType(source, R.id.time_lock_toolbar, "field 'timeLockToolbar'", Toolbar.class);
        target.timeLockRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_lock_activity_recycler_view, "field 'timeLockRecyclerView'", RecyclerView.class);
        target.timeLockEmptyMsgLayout = Utils.findRequiredViewAsType(source, R.id.timelock_activity_list_empty_msg_layout, "field 'timeLockEmptyMsgLayout'", FrameLayout.class);
    }

    /**
     * Clears nothing, so the activity's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
