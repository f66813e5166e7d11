package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bravofen.theapplock.R;

/**
 * Assigns the fragment's bound fields and click handlers. The ids and method names must match the
 * fragment's annotations.
 */
public class PhotosFragment_ViewBinding implements Unbinder {
  public PhotosFragment_ViewBinding(final PhotosFragment target, View source) {
    target.photoVaultRecyclerView = butterknife.b.c_2.c(source, R.id.photo_vault_recycler_view, "field 'photoVaultRecyclerView'", RecyclerView.class);
    target.photoVaultEmptyMsgLayout = butterknife.b.c_2.c(source, R.id.photo_frag_empty_msg_layout, "field 'photoVaultEmptyMsgLayout'", FrameLayout.class);
    target.android11OptimizePhotoVaultLayout = butterknife.b.c_2.c(source, R.id.android11_optimize_photo_vault_layout, "field 'android11OptimizePhotoVaultLayout'", RelativeLayout.class);
    target.android11OptimizeTextView = butterknife.b.c_2.c(source, R.id.android11_optimize_text_view, "field 'android11OptimizeTextView'", TextView.class);
    View view;
    // The yes button is looked up once and reused for both its field and its click listener.
    view = butterknife.b.c_2.a(source, R.id.android11_optimize_yes_button, "field 'yesOptimizeButton' and method 'onYesOptimizePhotoVaultForAndroid11Clicked'");
    target.yesOptimizeButton = butterknife.b.c_2.a(view, R.id.android11_optimize_yes_button, "field 'yesOptimizeButton'", Button.class);
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View clickedView) {
        // The click is forwarded to the fragment's handler without arguments.
        target.onYesOptimizePhotoVaultForAndroid11Clicked();
      }
    });
    view = butterknife.b.c_2.a(source, R.id.android11_optimize_not_now_button, "field 'notNowOptimizeButton' and method 'onNotNowForAndroid11StorageOptimization'");
    target.notNowOptimizeButton = butterknife.b.c_2.a(view, R.id.android11_optimize_not_now_button, "field 'notNowOptimizeButton'", Button.class);
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View clickedView) {
        target.onNotNowForAndroid11StorageOptimization();
      }
    });
  }

  /**
   * unbind leaves the fields and listeners set.
   */
  @Override
  public void unbind() {
  }
}
