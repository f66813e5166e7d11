/*
 * Shows captured intruder photos in a two-column grid and lets the user multi-select and delete
 * them. The presenter and consent manager are injected in onCreate before the adapter is built
 * around that presenter. Photos load after permissions are granted and again on every resume, and
 * each load is followed by toggling the empty-list message. Selection state lives in the
 * presenter, while the activity only redraws the mark on holders currently on screen.
 */
package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.bravofen.theapplock.R;
import app.consent.ConsentModule;
import com.bravofen.theapplock.base.BaseActivity;
import app.lock.feature.ConsentManager;
import com.afollestad.materialdialogs.MaterialDialog;
import intruder.IntruderModule;
import intruder.IntruderPresenter;

import java.util.HashSet;
import java.util.List;

/*
 * This class shows all the intruder photos taken by AppLock till date
 */
public class IntruderDetailsActivity extends BaseActivity
    implements PermissionListener {

  /**
   * Filled in by ButterKnife.bind through the generated binding class, so these fields must stay
   * non-private.
   */
  @BindView(R.id.intruder_details_activity_toolbar) Toolbar intruderActivityToolbar;
  @BindView(R.id.intruder_photo_recycler_view) RecyclerView intruderDetailsRecyclerView;
  @BindView(R.id.intruder_activity_list_empty_msg_layout) FrameLayout intruderPhotosListEmptyMsgLayout;

  IntruderAdapter adapter;
  /**
   * Package-visible so IntruderDetailsInjector can set presenter and appSettings. analytics stays
   * null unless consent is not required.
   */
  ConsentManager appSettings;
  IntruderPresenter presenter;
  FirebaseAnalytics analytics;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_intruder_details);

    // Views must be bound before the toolbar and RecyclerView are used below. Injection must come
    // before the adapter is created, because the adapter captures the presenter reference.
    ButterKnife.bind(this);
    injectDependencies();

    setSupportActionBar(intruderActivityToolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(getString(R.string.intruder_photo_activity_title));
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    adapter = new IntruderAdapter(presenter);
    intruderDetailsRecyclerView.setAdapter(adapter);
    intruderDetailsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    intruderDetailsRecyclerView.setHasFixedSize(true);

    // Loading happens in onPermissionGranted once the requested set is granted.
    requestPermissions();

    cancelNotification();

    if (!appSettings.isConsentRequired()) analytics = FirebaseAnalytics.getInstance(this);

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    getMenuInflater().inflate(R.menu.intruder_activity_menu, menu);

    //We hide the delete and select all menu options if intruder photo list is empty
    if (adapter == null || adapter.getItemCount() <= 0) {

      // Android calls this when the menu is created or invalidated, so the visibility reflects the
      // item count at that moment.
      MenuItem deleteMenuItem = menu.findItem(R.id.intruder_photo_delete_option);
      MenuItem selectAllMenuItem = menu.findItem(R.id.intruder_photo_select_all_option);

      deleteMenuItem.setVisible(false);
      selectAllMenuItem.setVisible(false);

    }

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {

      // Respond to a click on the "Delete" menu option
      case R.id.intruder_photo_delete_option:

        deleteSelectedPhotos();
        updateEmptyView();

        logEvent("IPGA_Delete_Option_Pressed");

        break;

      case R.id.intruder_photo_select_all_option:

        selectAllPhotos();

        logEvent("IPGA_Select_All_Option_Pressed");

        break;

      case android.R.id.home:
        onBackPressed();

        logEvent("IPGA_Home_button_pressed");

        break;
    }

    return super.onOptionsItemSelected(item);
  }

  private void deleteSelectedPhotos() {

    // Positions are read before deleteSelected so the removed slots can be reported to the adapter
    // afterwards.
    HashSet<Integer> selectedItemsPositions = presenter.getSelectedPositions();

    if (selectedItemsPositions.size() > 0) {

      presenter.deleteSelected();

      if (adapter != null) {
        for (int position : selectedItemsPositions) {
          adapter.notifyItemRemoved(position);
        }
      }

      presenter.clearSelection();
      presenter.exitSelectionMode();

      // Clears the mark on holders still on screen, using the count read after deletion.
      // notifyDataSetChanged then rebinds every item, superseding the per-item removal notices.
      for (int i = 0; i < adapter.getItemCount(); ++i) {
        setItemSelected(i, false);
      }

      adapter.notifyDataSetChanged();

    } else {
      showDeleteHelpDialog();

      logEvent("IPGA_Delete_Pressed_With_No_Selection");
    }
  }

  @Override
  public void onPermissionGranted() {

    presenter.loadIntruders();
    updateEmptyView();
  }

  /**
   * No action here; onResume still calls loadIntruders whatever this result.
   */
  @Override
  public void onPermissionDenied(List<String> list) {

  }

  @Override
  public void onBackPressed() {

    // While items are selected, back clears the selection instead of leaving, and the toolbar up
    // button routes here too. With selection mode on but nothing selected, back leaves normally.
    if (presenter.isSelectionMode() &&
        presenter.getSelectedPositions().size() > 0) {

      HashSet<Integer> selectedItemsPosition = presenter.getSelectedPositions();

      for (Integer pos : selectedItemsPosition) {
        setItemSelected(pos, false);
      }

      presenter.clearSelection();
      presenter.exitSelectionMode();

    } else {
      super.onBackPressed();
    }
  }

  // Request permissions
  private void requestPermissions() {

    // API 33 and up ask for camera, image and video reads, and posting notifications. Older
    // versions ask for camera plus external storage read and write.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

      TedPermission.with(this)
          .setPermissionListener(this)
          .setDeniedMessage(getString(R.string.camera_storage_permission_denied_info_msg))
          .setPermissions(Manifest.permission.CAMERA,
              Manifest.permission.READ_MEDIA_IMAGES,
              Manifest.permission.READ_MEDIA_VIDEO,
              Manifest.permission.POST_NOTIFICATIONS)
          .check();
    } else {

      TedPermission.with(this)
          .setPermissionListener(this)
          .setDeniedMessage(getString(R.string.camera_storage_permission_denied_info_msg))
          .setPermissions(Manifest.permission.CAMERA,
              Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE)
          .check();
    }
  }

  private void selectAllPhotos() {
    // Visible holders get the mark first, then the presenter records all positions as selected.
    int itemCount = presenter.getItemCount();

    for (int i = 0; i < itemCount; i++) {
      setItemSelected(i, true);
    }
    presenter.selectAll();
  }

  /**
   * Only holders currently laid out are found. Others return null and are skipped, so their look
   * comes from the next bind.
   */
  private void setItemSelected(int position, boolean visible) {
    RecyclerView.ViewHolder viewHolder = intruderDetailsRecyclerView
        .findViewHolderForAdapterPosition(position);

    if (viewHolder != null) {

      ((IntruderViewHolder) viewHolder).setSelected(visible);
    }
  }

  // Injects all the required dependencies
  private void injectDependencies() {

    DaggerIntruderDetailsComponent.builder()
        .appModule(new ConsentModule(getApplicationContext()))
        .intruderModule(new IntruderModule(this))
        .build()
        .inject(this);
  }

  private void showDeleteHelpDialog() {
    // Skips the dialog when the activity is finishing, since it would have no live window to
    // attach to.
    if (!isFinishing()) {

      MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
      dialog.title(R.string.intruder_photo_activity_delete_button_help_dialog_title);
      dialog.content(R.string.intruder_photo_activity_delete_button_help_dialog_content);
      dialog.positiveText(android.R.string.ok);
      dialog.show();
    }
  }

  /**
   * Cancels the notification posted under id 1290, so that id has to match the one used when
   * posting it.
   */
  private void cancelNotification() {
    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel
        (1290);
  }

  private void updateEmptyView() {
    if (presenter.getItemCount() == 0) {
      intruderPhotosListEmptyMsgLayout.setVisibility(View.VISIBLE);
    } else {
      intruderPhotosListEmptyMsgLayout.setVisibility(View.GONE);
    }
  }

  // Logs an event if analytics is enabled
  private void logEvent(String event) {
    if (!appSettings.isConsentRequired() && analytics != null) {
      analytics.logEvent(event, new Bundle());
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Reloads each time the screen returns to the foreground, including right after onCreate.
    presenter.loadIntruders();

    updateEmptyView();
  }
}
