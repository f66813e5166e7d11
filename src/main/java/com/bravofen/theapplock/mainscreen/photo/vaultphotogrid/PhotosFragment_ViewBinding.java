/*
 * Connects PhotosFragment's view fields and two button clicks to the inflated layout. The
 * constructor looks up each view by id, assigns it to the fragment, and installs click listeners
 * that call the fragment's handlers. It keeps the fragment and both button views, so unbind can
 * clear the fields and remove the listeners.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bravofen.theapplock.R;

public class PhotosFragment_ViewBinding implements Unbinder {
  private PhotosFragment target;

  private View yesButtonView;

  private View notNowButtonView;

  public PhotosFragment_ViewBinding(final PhotosFragment target, View source) {
    this.target = target;

    target.photoVaultRecyclerView = butterknife.b.c_2.c(source, R.id.photo_vault_recycler_view, "field 'photoVaultRecyclerView'", RecyclerView.class);
    target.photoVaultEmptyMsgLayout = butterknife.b.c_2.c(source, R.id.photo_frag_empty_msg_layout, "field 'photoVaultEmptyMsgLayout'", FrameLayout.class);
    target.android11OptimizePhotoVaultLayout = butterknife.b.c_2.c(source, R.id.android11_optimize_photo_vault_layout, "field 'android11OptimizePhotoVaultLayout'", RelativeLayout.class);
    target.android11OptimizeTextView = butterknife.b.c_2.c(source, R.id.android11_optimize_text_view, "field 'android11OptimizeTextView'", TextView.class);
    View view;
    // The button view is looked up once and reused for both the typed field and the click
    // listener.
    view = butterknife.b.c_2.a(source, R.id.android11_optimize_yes_button, "field 'yesOptimizeButton' and method 'onYesOptimizePhotoVaultForAndroid11Clicked'");
    target.yesOptimizeButton = butterknife.b.c_2.a(view, R.id.android11_optimize_yes_button, "field 'yesOptimizeButton'", Button.class);
    // Kept so unbind can detach this button's listener later.
    yesButtonView = view;
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View clickedView) {
        target.onYesOptimizePhotoVaultForAndroid11Clicked();
      }
    });
    view = butterknife.b.c_2.a(source, R.id.android11_optimize_not_now_button, "field 'notNowOptimizeButton' and method 'onNotNowForAndroid11StorageOptimization'");
    target.notNowOptimizeButton = butterknife.b.c_2.a(view, R.id.android11_optimize_not_now_button, "field 'notNowOptimizeButton'", Button.class);
    // Kept for the same reason as the yes button.
    notNowButtonView = view;
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View clickedView) {
        target.onNotNowForAndroid11StorageOptimization();
      }
    });
  }

  /**
   * unbind clears the fields and listeners.
   */
  @Override
  public void unbind() {
    PhotosFragment target = this.target;
    // A null target means unbind already ran, so a second call returns without touching the views.
    if (target == null) {
      return;
    }
    this.target = null;

    target.photoVaultRecyclerView = null;
    target.photoVaultEmptyMsgLayout = null;
    target.android11OptimizePhotoVaultLayout = null;
    target.android11OptimizeTextView = null;
    target.yesOptimizeButton = null;
    target.notNowOptimizeButton = null;

    // Removing the listeners stops the buttons from calling into a fragment whose view is gone.
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    notNowButtonView.setOnClickListener(null);
    notNowButtonView = null;
  }
}
