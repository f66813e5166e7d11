/*
 * Copies the fragment layout's views into VideosFragment's fields and routes clicks on the two
 * optimize buttons to its handler methods. ButterKnife.bind in onCreateView runs it, so the source
 * hierarchy must contain every ID looked up here.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.bravofen.theapplock.R;

public class VideosFragment_ViewBinding implements Unbinder {
	public VideosFragment_ViewBinding(final VideosFragment target, View source) {

		target.videoVaultRecyclerView = c_2.c(source, R.id.video_vault_recycler_view,
				"field 'videoVaultRecyclerView'", RecyclerView.class);
		target.videoVaultEmptyMsgLayout = c_2.c(source, R.id.video_frag_empty_msg_layout,
				"field 'videoVaultEmptyMsgLayout'", FrameLayout.class);
		target.android11OptimizeVideoVaultLayout = c_2.c(source, R.id.android11_optimize_video_vault_layout,
				"field 'android11OptimizeVideoVaultLayout'", RelativeLayout.class);

		target.android11OptimizeTextView = c_2.c(source, R.id.android11_optimize_text_view,
				"field 'android11OptimizeTextView'", TextView.class);

		// Each button is first looked up as a plain View and passed again with Button.class to
		// fill its field. It then gets a click listener that forwards to the matching
		// VideosFragment method.
		View yesOptimizeButton = c_2.a(source, R.id.android11_optimize_yes_button,
				"field 'yesOptimizeButton' and method 'onYesOptimizePhotoVaultForAndroid11Clicked'");

		target.yesOptimizeButton = c_2.a(yesOptimizeButton,
				R.id.android11_optimize_yes_button, "field 'yesOptimizeButton'", Button.class);

		yesOptimizeButton.setOnClickListener(new b_2() {
			@Override
			public void a(View clickedView) {
				target.onYesOptimizePhotoVaultForAndroid11Clicked();
			}
		});

		View notNoOptimizeButton = c_2.a(source, R.id.android11_optimize_not_now_button,
				"field 'notNowOptimizeButton' and method 'onNotNowForAndroid11StorageOptimization'");

		target.notNowOptimizeButton = c_2.a(notNoOptimizeButton,
				R.id.android11_optimize_not_now_button, "field 'notNowOptimizeButton'", Button.class);

		// The not-now button forwards to onNotNowForAndroid11StorageOptimization, which only hides
		// the optimize banner.
		notNoOptimizeButton.setOnClickListener(new b_2() {
			@Override
			public void a(View clickedView) {
				target.onNotNowForAndroid11StorageOptimization();
			}
		});
	}


	@Override
	@CallSuper
	public void unbind() {

	}
}
