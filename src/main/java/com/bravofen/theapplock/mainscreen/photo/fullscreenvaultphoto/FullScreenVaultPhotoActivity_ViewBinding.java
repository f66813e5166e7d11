/*
 * Connects the full-screen photo activity to its layout: the activity's recycler view field is
 * assigned from the source view by its id, and the delete and unlock buttons found by id get click
 * listeners. Each listener forwards the click to the activity's matching handler. The quoted
 * strings name the field or method each lookup serves.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bravofen.theapplock.R;

public class FullScreenVaultPhotoActivity_ViewBinding implements Unbinder {
  public FullScreenVaultPhotoActivity_ViewBinding(final FullScreenVaultPhotoActivity target,
      View source) {
    target.fullScreenVaultPhotoRecyclerView = butterknife.b.c_2.c(source, R.id.full_screen_vault_photo_recycler_view, "field 'fullScreenVaultPhotoRecyclerView'", RecyclerView.class);
    View view;
    view = butterknife.b.c_2.a(source, R.id.full_screen_vault_photo_delete_button, "method 'onDeleteButtonClicked'");
    // target is final so the anonymous listeners can capture it. The clicked view itself is
    // ignored.
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View v) {
        target.onDeleteButtonClicked();
      }
    });
    view = butterknife.b.c_2.a(source, R.id.full_screen_vault_photo_unlock_button, "method 'onUnlockButtonClicked'");
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View v) {
        target.onUnlockButtonClicked();
      }
    });
  }
}
