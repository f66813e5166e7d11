/*
 * Binds a WiFiLockViewHolder to its inflated row layout. The constructor looks up each required
 * child view by id, casts it to the expected type and stores it in the holder's field. It also
 * attaches click listeners to the folding cell, the delete button and the collapse button, each
 * calling the matching holder handler. It must run on the inflated row view before the holder's
 * fields are used.
 */
package com.bravofen.theapplock.wifilock;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.theapplock.R;
import com.ramotion.foldingcell.FoldingCell;

import org.angmarch.views.NiceSpinner;

public class WiFiLockViewHolder_ViewBinding implements Unbinder {
  public WiFiLockViewHolder_ViewBinding(final WiFiLockViewHolder target, View source) {
    // Reused for each of the three clickable views, which need both the field assignment and a
    // listener.
    View view;
    // A missing id throws IllegalStateException whose message includes this description, so the
    // layout ids and the holder fields must stay in step.
    view = Utils.findRequiredView(source, R.id.wifi_lock_item_view_folding_cell, "field 'wifiLockFoldingCell' and method 'onClickWiFiLockFoldingCell'");
    target.wifiLockFoldingCell = Utils.castView(view, R.id.wifi_lock_item_view_folding_cell, "field 'wifiLockFoldingCell'", FoldingCell.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWiFiLockFoldingCell();
      }
    });
    // Views without handlers use findRequiredViewAsType, which does the lookup and the cast in one
    // step.
    target.wifiLockContentLayoutWiFiNameTextView = Utils.findRequiredViewAsType(source, R.id.wifi_lock_content_layout_wifi_name, "field 'wifiLockContentLayoutWiFiNameTextView'", TextView.class);
    target.wifiLockOnConnectedSpinner = Utils.findRequiredViewAsType(source, R.id.wifi_lock_content_layout_on_connected_spinner, "field 'wifiLockOnConnectedSpinner'", NiceSpinner.class);
    target.wifiLockOnDisconnectedSpinner = Utils.findRequiredViewAsType(source, R.id.wifi_lock_content_layout_on_disconnected_spinner, "field 'wifiLockOnDisconnectedSpinner'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.wifi_lock_content_layout_delete_image_button, "field 'wifiLockDeleteImageButton' and method 'onClickDeleteButton'");
    target.wifiLockDeleteImageButton = Utils.castView(view, R.id.wifi_lock_content_layout_delete_image_button, "field 'wifiLockDeleteImageButton'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_lock_content_layout_collapse_image_button, "field 'wifiLockCollapseImageButton' and method 'onClickCollapseButton'");
    target.wifiLockCollapseImageButton = Utils.castView(view, R.id.wifi_lock_content_layout_collapse_image_button, "field 'wifiLockCollapseImageButton'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollapseButton();
      }
    });
    // Title-layout fields are set by id like the content-layout ones above; a view of the wrong
    // type fails the cast with IllegalStateException.
    target.wifiLockTitleLayoutWiFiNameTextView = Utils.findRequiredViewAsType(source, R.id.wifi_lock_title_layout_wifi_profile_name_text_view, "field 'wifiLockTitleLayoutWiFiNameTextView'", TextView.class);
    target.wifiLockTitleLayoutOnConnectedTextView = Utils.findRequiredViewAsType(source, R.id.wifi_lock_profile_title_layout_on_connected_details_text_view, "field 'wifiLockTitleLayoutOnConnectedTextView'", TextView.class);
    target.wifiLockTitleLayoutOnDisconnectedTextView = Utils.findRequiredViewAsType(source, R.id.wifi_lock_profile_title_layout_on_disconnected_details_text_view, "field 'wifiLockTitleLayoutOnDisconnectedTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
