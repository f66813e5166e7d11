/*
 * Shows the presenter's videos in a two-column grid and lets the user add, unlock or delete the
 * selected ones. onCreate injects the presenter and consent settings and registers the media
 * picker. onCreateView builds the grid, progress dialog and warning banner. onResume attaches the
 * fragment to the presenter and then either loads videos or shows the permission prompt. User
 * actions go to the presenter, which reports back through the VaultVideoView callbacks, and
 * analytics events are sent only when consent is not required.
 */
package app.vault.video;

import app.lock.feature.ConsentManager;
import com.bravofen.theapplock.R;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import app.consent.ConsentModule;
import app.layout.ButtonRecyclerBinding;

import java.util.List;

public class VaultVideoFragment extends Fragment implements VaultVideoView, PermissionListener {

    /**
     * Set by registerPicker in onCreate; pickMedia relies on it already being assigned.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickerLauncher;
    VaultVideoPresenter presenter;
    /**
     * Built in onCreateView; showProgress assumes it exists, while dismissProgress and
     * updateProgress check it for null first.
     */
    private MaterialDialog progressDialog;
    /**
     * Request code for the folder picker; onActivityResult handles only results tagged with it.
     */
    private final int requestCode=1414;
    /**
     * Injected by the component; onCreate and logEvent read it to decide whether analytics may
     * run.
     */
    ConsentManager settings;
    /**
     * Set in onCreateView and cleared in onDestroyView; every method that touches views assumes a
     * live view.
     */
    private ButtonRecyclerBinding binding;
    private VideoAdapter adapter;
    /**
     * Stays null when consent is required at onCreate, which turns off all event logging.
     */
    private FirebaseAnalytics firebaseAnalytics;
    private void updateEmptyState() {
        // The container is the empty-state view, shown only for zero videos: a count of 0 makes it
        // VISIBLE, a count of 5 makes it GONE.
        if (presenter.getVideoCount() == 0) {
            binding.container.setVisibility(View.VISIBLE);
        } else {
            binding.container.setVisibility(View.GONE);
        }
    }

    private void hideWarning(){
        binding.headerBinding.getRoot().setVisibility(View.GONE);
    }

    private void initDependencies(){
        // Builds a new component for each fragment instance, so its cached objects live as long as
        // this fragment; it must run before settings is read in onCreate.
        VaultComponent.builder().setApplicationModule(new ConsentModule(getActivity().getApplication()))
                .setVaultModule(new VaultModule()).build().injectFragment(this);
    }

    private boolean hasStoragePermission() {
        // Android 13 (API 33) replaced external storage access with media-specific permissions,
        // and requestStoragePermission asks for the same split, so both checks must change
        // together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return TedPermissionUtil.isGranted(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            );
        }
        return TedPermissionUtil.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    private  void onUnlockButtonClick(View v) {
        unlockVideos();
    }

    private void onBannerDismissClick(View v) {
        dismissWarning();
    }

    private void onPermissionButtonClick(View v) {
        requestStoragePermission();
    }

    private void onVideosPicked(List<Uri> uris){
        // A cancelled picker gives an empty list, which is ignored, so nothing is added or logged;
        // picking 3 videos logs VF_Video_Selection_Made_With_3_Videos.
        if (uris != null && !uris.isEmpty()) {
            presenter.addVideos(uris);
            logEvent("VF_Video_Selection_Made_With_"+uris.size()+"_Videos");
        }
    }

    private void onDeleteClicked() {
        // Needs at least one selected item; otherwise the no-selection dialog is shown instead.
        if (presenter.getSelectedCount() > 0 && !getActivity().isFinishing()) {
            new MaterialDialog.Builder(getActivity())
                    .title(2131951839)
                    .content(2131952296)
                    .positiveText(android.R.string.ok)
                    .negativeText(android.R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Deletion runs only from the OK button; cancel calls nothing.
                    presenter.deleteSelected();
                }
            }).show();
            // Logged when the dialog opens, before the user confirms or cancels.
            logEvent("VF_Delete_Video_Clicked");
        } else {
            showNoSelectionDialog();
            logEvent("VF_Delete_Video_Clicked_No_Selection");

        }
    }

    private void handleSafResult(Intent intent){
        Uri uri=intent.getData();
        // Wraps the tree the user chose in the system folder picker.
        DocumentFile pickedDir= DocumentFile.fromTreeUri(getActivity(), uri);
        // Creates a fixed-name subfolder inside the chosen tree.
        pickedDir.createDirectory(".UltraLock");
        // The presenter receives the tree URI in string form.
        presenter.addVideoPath(uri.toString());
        // Taking a persistable grant keeps read and write access to the tree after the app
        // restarts; without it the URI would stop working once the temporary grant ends.
        getActivity().getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        logEvent("VF_SAF_Granted");
    }

    private void onUnlockClicked() {
        // Same gate as deletion, with an added check that the fragment is still attached to an
        // activity.
        if (presenter.getSelectedCount() > 0 && getActivity() != null && !getActivity().isFinishing()) {
            new MaterialDialog.Builder(getActivity())
                    .title(2131951839)
                    .content(2131952297)
                    .positiveText(android.R.string.ok)
                    .negativeText(android.R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // unlockSelected runs only when the user presses OK.
                            presenter.unlockSelected();
                        }
                    }).show();
            logEvent("VF_Unlock_Video_Clicked");
        } else {
          showNoSelectionDialog();
            logEvent("VF_Unlock_Video_Clicked_No_Selection");
        }
    }

    private void registerPicker(){
        // PickMultipleVisualMedia(10) limits one pick to 10 items, and the callback receives the
        // chosen URIs.
        pickerLauncher=registerForActivityResult(
                new ActivityResultContracts.PickMultipleVisualMedia(10),
                result -> {
                    List<Uri> uris = result;
                    onVideosPicked(uris);
                }
        );
    }

    private void logEvent(String event){
        // Both checks are needed, because the analytics instance exists only if consent was not
        // required at onCreate; each event is sent with an empty Bundle.
        if(!settings.isConsentRequired() && firebaseAnalytics!=null)
            firebaseAnalytics.logEvent(event, new Bundle());
    }
    public void requestStoragePermission() {
        // TedPermission reports back through onPermissionGranted or onPermissionDenied on this
        // fragment and shows the given message if the user refuses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.create().setPermissionListener(this)
                    .setDeniedMessage(getString(2131952263))
                    .setPermissions(
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VIDEO
                    )
                    .check();
        } else {
            TedPermission.create().setPermissionListener(this)
                    .setDeniedMessage(getString(2131952263))
                    .setPermissions(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .check();
        }
    }

    public boolean isShowingGallery() {
        return presenter.hasVideos();
    }

    public void pickMedia() {
        // Limits the system picker to videos; the results return through the launcher set up in
        // registerPicker.
        pickerLauncher.launch(
                new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE)
                        .build()
        );
        // Logged right after launch, whether or not the user picks anything.
        logEvent("VF_Add_Video_Clicked");
    }

    public void closeGallery() {
        presenter.clearSelection();
    }

    public void dismissWarning() {
        hideWarning();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void showSafDialog() {
        // The dialog is skipped while the activity is finishing, but the event below is still
        // logged.
        if (getActivity() != null && !getActivity().isFinishing()) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.get_saf_permission)
                    .customView(R.layout.dialog_layout_saf, true)
                    .positiveText(android.R.string.ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Opens the system folder picker; the chosen tree comes back to
                            // onActivityResult under requestCode.
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                            startActivityForResult(intent, requestCode);
                        }
                    }).show();
        }
        logEvent("VF_SAF_Dialog_Shown");
    }

    @Override
    public void refreshVideoItem(int index) {
        // Only rows that are currently laid out have a holder; for off-screen rows this returns
        // null and the row is left to its next bind.
        VideoViewHolder holder = (VideoViewHolder) binding.recyclerView
                .findViewHolderForAdapterPosition(index);
        if (holder != null) {
            holder.hideLock();
        }
    }

    public void unlockVideos() {
        // When canDelete is true, the presenter's pauseLoading runs and the warning banner is
        // hidden; otherwise the low-storage dialog is shown.
        if (presenter.canDelete()) {
            presenter.pauseLoading();
            binding.headerBinding.getRoot().setVisibility(View.GONE);
        } else {
          showLowStorageMoveMessage();
        }
    }

    @Override
    public void dismissProgress() {
        // Does nothing when the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showNoSelectionDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            new MaterialDialog.Builder(getActivity())
                    .title(2131952295)
                    .content(2131952294)
                    .positiveText(android.R.string.ok)
                    .show();
        }
    }

    @Override
    public void showProgress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Resets the bar to zero before showing, so the reused dialog does not start at the
            // previous value.
            progressDialog.setProgress(0);
            progressDialog.show();
        }
    }

    public void showLowStorageMoveMessage() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.low_storage_title)
                    .content(R.string.low_storage_msg_unlock)
                    .positiveColorRes(R.color.slight_black)
                    .positiveText(android.R.string.ok)
                    .show();
        }
        logEvent("VF_Storage_Low_to_Move_Files_Msg_Shown");
    }

    @Override
    public void showStorageLowMessage() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.low_storage_title)
                    .content(R.string.storage_low_videos_msg)
                    .positiveColorRes(R.color.slight_black)
                    .positiveText(android.R.string.ok)
                    .show();
        }
    }

    @Override
    public void showErrorDialog() {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.error_occured)
                    .content(R.string.error_occured_msg)
                    .positiveText(android.R.string.ok)
                    .show();
    }

    @Override
    public void showStorageLowUnlockMessage(String location) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The location string fills the format placeholder of the message.
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.low_storage_title)
                    .content(String.format(getString(R.string.low_storage_msg_lock), location))
                    .positiveColorRes(R.color.slight_black)
                    .positiveText(android.R.string.ok)
                    .show();
        }
        logEvent("VF_Storage_Low_to_Unlock_Files_Msg_Shown");
    }

    @Override
    public void onActivityResult(int orignalRequestCode,int resultCode,Intent result) {
        super.onActivityResult(orignalRequestCode, resultCode, result);
        // Any other request code, or a picker closed without a choice, is ignored.
        if ((orignalRequestCode == this.requestCode) && resultCode == Activity.RESULT_OK) {
            handleSafResult(result);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Injection must come first, because settings is read two lines below and the presenter is
        // used from onCreateView on.
        initDependencies();
        // AndroidX requires result launchers to be registered before the fragment is started, and
        // onCreate meets that rule.
        registerPicker();
        if(!settings.isConsentRequired())
            firebaseAnalytics=FirebaseAnalytics.getInstance(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131689479, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = ButtonRecyclerBinding.inflate(inflater,container,false);
        // The adapter reads all of its data from the presenter, which injection in onCreate has
        // already set.
        adapter=new VideoAdapter(presenter);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(
                new GridLayoutManager(getActivity(), 2));
        // A determinate progress dialog that cannot be cancelled, built once per view and reused
        // by showProgress, updateProgress and dismissProgress.
        progressDialog = new MaterialDialog.Builder(getActivity())
                .title(2131952053)
                .content(2131952158)
                .progress(false, 0, true)
                .cancelable(false)
                .build();
        // Check warning box visibility
        if (presenter.shouldShowWarning()) {
            // Banner text and visibility are chosen by presenter.shouldShowWarning each time the
            // view is created.
            binding.headerBinding.titleText.setText(getString(2131951666));
            binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.headerBinding.getRoot().setVisibility(View.GONE);
        }
        // The banner's select button runs unlockVideos; the close button only hides the banner and
        // does not inform the presenter.
        binding.headerBinding.selectButton.setOnClickListener(v -> onUnlockButtonClick(v));
        binding.headerBinding.closeButton.setOnClickListener(v -> onBannerDismissClick(v));
        // Starts the permission request, and a grant arrives in onPermissionGranted.
        binding.button.setOnClickListener(v -> onPermissionButtonClick(v));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old view hierarchy, and the presenter is then released
        // until onResume attaches it again.
        binding = null;
        presenter.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Menu ids are compared as raw integers; returning true marks the item as handled, and any
        // other id goes to the superclass.
        switch (id){
            case 2131362698:
                onDeleteClicked();
                break;
            case 2131362702:
                onUnlockClicked();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Nothing happens on denial; onResume keeps showing the permission screen while access is
     * missing.
     */
    @Override
    public void onPermissionDenied(List<String> perms) {
    }

    @Override
    public void onPermissionGranted() {
        // Loads and refreshes straight away; the switch between the permission screen and the grid
        // is left to onResume.
        presenter.loadVideos();
        refreshAdapter();
        updateEmptyState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattached on every resume because the view may have been recreated since the last
        // attach.
        presenter.attachView(this);
        // Checked on each resume, so a permission granted or revoked in system settings takes
        // effect when the user returns.
        if (hasStoragePermission()) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            presenter.loadVideos();
            refreshAdapter();
            updateEmptyState();
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            // The empty-state view is hidden as well, so only the permission prompt shows.
            binding.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshAdapter() {
        // Full rebind: the item count and every cell are read again from the presenter.
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void updateProgress(int progress, int total) {
        if (progressDialog != null) {
            // Max is set before progress so the value is measured against the new total; for
            // example, progress 3 with total 10 sets max 10, value 3, and formats the text with 3
            // and 10.
            progressDialog.setMaxProgress(total);
            progressDialog.setProgress(progress);
            progressDialog.setContent(getString(2131952052, progress, total));
        }
    }
}
