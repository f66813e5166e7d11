/*
 * Connects the activity's inflated layout to its code. The constructor looks up the recycler view
 * and the options container under the given root view and stores them in the target's fields. It
 * then wires the delete and unlock buttons so each click calls the matching activity method. The
 * layout must already be set, since every lookup reads from source.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bravofen.theapplock.R;

public class FullScreenVaultVideoActivity_ViewBinding implements Unbinder {
	public FullScreenVaultVideoActivity_ViewBinding(final FullScreenVaultVideoActivity target, View source) {
		target.fullScreenVaultVideoRecyclerView = butterknife.b.c_2.c(source, R.id.full_screen_vault_video_recycler_view, "field 'fullScreenVaultVideoRecyclerView'", RecyclerView.class);
		target.vaultOptionsView = butterknife.b.c_2.c(source, R.id.vault_options_view, "field 'vaultOptionsView'", LinearLayout.class);
		View view;
		view = butterknife.b.c_2.a(source, R.id.full_screen_vault_video_delete_button, "method 'onDeleteButtonClicked'");
		view.setOnClickListener(new butterknife.b.b_2() {
			@Override
			public void a(View v) {
				target.onDeleteButtonClicked();
			}
		});
		view = butterknife.b.c_2.a(source, R.id.full_screen_vault_video_unlock_button, "method 'onUnlockButtonClicked'");
		view.setOnClickListener(new butterknife.b.b_2() {
			@Override
			public void a(View v) {
				target.onUnlockButtonClicked();
			}
		});
	}

	/**
	 * Empty, so the field references and click listeners stay in place after unbinding.
	 */
	@Override
	public void unbind() {
	}
}
