/*
 * Fills an activity's two hint fields from the given view: the ImageView with id hint_gif_view and
 * the LinearLayout with id gif_hint_layout. Each lookup is required, and the quoted field name is
 * what Butterknife puts in its error when a view is missing.
 */
package com.bravofen.theapplock.hintlayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.theapplock.R;

public class HintGifActivity_ViewBinding implements Unbinder {

    public HintGifActivity_ViewBinding(HintGifActivity hintGIFActivity, View view) {
        hintGIFActivity.hintGIFView = Utils.findRequiredViewAsType(view, R.id.hint_gif_view, "field 'hintGIFView'", ImageView.class);
        hintGIFActivity.hintLayout = Utils.findRequiredViewAsType(view, R.id.gif_hint_layout, "field 'hintLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
