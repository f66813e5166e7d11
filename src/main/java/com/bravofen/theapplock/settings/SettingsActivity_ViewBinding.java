/*
 * Resolves the toolbar and the banner ad container by id within the source view and assigns them
 * to the activity. findRequiredViewAsType fails, quoting the field name, when a view is missing or
 * has the wrong type.
 */
package com.bravofen.theapplock.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.theapplock.R;

public class SettingsActivity_ViewBinding implements Unbinder {

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_toolbar,
        "field 'toolbar'",
        Toolbar.class);
    target.facebookBannerAdsContainer = Utils.findRequiredViewAsType(source,
        R.id.settings_activity_facebook_banner_ads_container,
        "field 'facebookBannerAdsContainer'", LinearLayout.class);
  }

  // The bound views are not cleared.
  @Override
  public void unbind() {
  }
}
