/*
 * Implements the butterknife Unbinder for MainActivity. The constructor passes source, a view id
 * and a field description to butterknife.b.c_2 methods, and stores each result on a target field.
 * It also attaches a click listener to the floating action button that calls
 * onAddPhotoOrVideoFABClicked. unbind nulls those same five fields and detaches that listener.
 */
package com.bravofen.theapplock.mainscreen;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bravofen.theapplock.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private MainActivity target;

  private View viewFab;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    target.mainScreenToolBar = butterknife.b.c_2.c(source, R.id.main_screen_toolbar,
        "field 'mainScreenToolBar'", Toolbar.class);
    target.mainScreenViewPager = butterknife.b.c_2.c(source, R.id.main_screen_viewpager,
        "field 'mainScreenViewPager'", ViewPager.class);
    target.mainScreenTabLayout = butterknife.b.c_2.c(source, R.id.main_screen_tabs,
        "field 'mainScreenTabLayout'", TabLayout.class);
    View view;
    // This one view is both assigned to a field and kept in viewFab, so unbind can later remove
    // its listener.
    view = butterknife.b.c_2.a(source, R.id.main_activity_fab_button, "field 'addPhotoOrVideoToVaultButton' and method 'onAddPhotoOrVideoFABClicked'");
    target.addPhotoOrVideoToVaultButton = butterknife.b.c_2.a(view, R.id.main_activity_fab_button, "field 'addPhotoOrVideoToVaultButton'", FloatingActionButton.class);
    viewFab = view;
    view.setOnClickListener(new butterknife.b.b_2() {
      // Uses the constructor's target parameter, not the field, so only the listener removal in
      // unbind stops these calls.
      @Override
      public void a(View p0) {
        target.onAddPhotoOrVideoFABClicked();
      }
    });
    target.facebookBannerAdsContainer = butterknife.b.c_2.c(source, R.id.main_activity_facebook_banner_ads_container, "field 'facebookBannerAdsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainScreenToolBar = null;
    target.mainScreenViewPager = null;
    target.mainScreenTabLayout = null;
    target.addPhotoOrVideoToVaultButton = null;
    target.facebookBannerAdsContainer = null;

    // Detaching the listener stops the view from holding the anonymous listener and, through it,
    // the activity.
    viewFab.setOnClickListener(null);
    viewFab = null;
  }
}
