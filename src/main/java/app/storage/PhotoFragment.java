/*
 * Shows vault photos in a two-column grid and routes user actions to the injected VaultPresenter,
 * which calls back through the PhotoView2 methods to refresh items, show dialogs and report
 * progress. onCreate builds the dependency component, registers the media picker and creates the
 * analytics instance only when consent is not required. onCreateView then builds the binding,
 * adapter and progress dialog, and onResume attaches the view to the presenter and loads photos if
 * media permission is held. Permission results, the folder picker result and menu selections all
 * feed back into the presenter. binding is set to null in onDestroyView and rebuilt in
 * onCreateView, so methods that touch it depend on a live view.
 */
package app.storage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravofen.theapplock.R;

import java.util.List;

import app.consent.ConsentModule;
import app.layout.ButtonListBinding;
import app.lock.feature.ConsentManager;
import androidx.activity.result.contract.ActivityResultContracts;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.documentfile.provider.DocumentFile;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.ActivityResultLauncher;
import com.gun0912.tedpermission.normal.TedPermission;

public class PhotoFragment extends Fragment implements PhotoView2, PermissionListener {

    /**
     * Assigned by FragmentInjector during setupComponent and is package-visible so that static
     * helper can set it; it stays null until onCreate runs.
     */
    VaultPresenter presenter;
    /**
     * Injected alongside the presenter; onCreate and logEvent read isConsentRequired from it to
     * decide whether analytics is used.
     */
    ConsentManager settings;
    /**
     * Sent with the document-tree intent in showSafDialog and matched in onActivityResult, which
     * routes that result to onTreeUriGranted.
     */
    private final int openTreeRequestCode = 1414;
    /**
     * Built once per view in onCreateView and reused by showProgress, updateProgress and
     * dismissProgress.
     */
    private MaterialDialog dialog;
    private PhotoAdapter adapter;
    private FirebaseAnalytics analytics;
    private ButtonListBinding binding;
    /**
     * Registered in onCreate; pickMedia launches it, and the picked list arrives in
     * onPhotosPicked.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> mediaPickerLauncher;

    /**
     * Shows the empty layout when there are no photos, hides it otherwise
     */
    private void updateEmptyState() {
        // The empty layout shows only when the presenter reports zero items; any positive count
        // hides it.
        if (presenter.getItemCount() == 0) {
            binding.container.setVisibility(View.VISIBLE);
        }else{
            binding.container.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the bottom Header Bar
     */
    private void hideBottomBar() {
        binding.headerBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Injecting all dependencies using dagger component
     */
    private void setupComponent() {
        VaultComponent.builder()
                .appModule(new ConsentModule(getActivity().getApplication()))
                .vaultModule(new VaultModule())
                .build()
                .inject(this);
    }

    /**
     * Photo permission is already granted or not
     *
     * @return boolean true if granted else false
     */
    private boolean hasMediaPermissions() {
        // API 33 and later checks the per-media read permissions, while older versions check the
        // external storage read and write pair. requestStoragePermission asks for the same two
        // sets, so this check and the request stay in step.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
                TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO) :
                TedPermissionUtil.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Toggles the selection mode when multiple photos are selected
     */
    private void onSelectionClicked(View view) {
        toggleSelectionMode();
    }

    /**
     * Hides the bottom bar
     */
    private void onDismissClicked(View view) {
        dismissBottomBar();
    }

    /**
     * Requests the media permission
     */
    private void onPickerClicked(View view) {
        requestStoragePermission();
    }

    /**
     * Updating the recyclerView and empty state with the selected images
     *
     * @param uris list of selected uris
     */
    private void onPhotosPicked(List<Uri> uris) {
        // Cancelling the picker yields an empty list, which is ignored so nothing is added or
        // logged. With three URIs the logged event name becomes PF_Photo_Selection_Made 3 Photos.
        if ((uris != null) && !uris.isEmpty()) {
            presenter.addPhotos(uris);
            logEvent("PF_Photo_Selection_Made " + uris.size() + " Photos");
        }
    }

    /**
     * Shows Alert Dialog for Deleting selected items
     */
    private void onDeleteClicked() {
        // The confirmation appears only with at least one selected item and a live activity.
        // Otherwise, including a finishing activity that has a selection, the no-selection dialog
        // is shown instead. Deletion itself runs only from the positive button.
        if ((presenter.getSelectedCount() > 0) && !getActivity().isFinishing()) {

            new MaterialDialog.Builder(getActivity())
                    .title(2131951839).content(2131952156)
                    .positiveText(android.R.string.ok).negativeText(android.R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            presenter.deleteSelected();
                        }
                    }).show();
            logEvent("PF_Delete_Photo_Clicked");
        } else {
            logEvent("PF_Delete_Photo_Clicked_No_Selection");
            showNoSelectionDialog();
        }
    }

    /**
     * Store the selected tree Uri after SAF Picker returns
     */
    private void onTreeUriGranted(Intent data) {
        Uri treeUri = data.getData();
        Log.d(getClass().getSimpleName(), "Tree URI : " + treeUri);
        DocumentFile pickedDir = DocumentFile.fromTreeUri(getActivity(), treeUri);
        // Creates a dot-prefixed subdirectory inside the chosen tree before the tree URI string is
        // handed to the presenter.
        pickedDir.createDirectory(".UltraLock");
        presenter.saveTreeUri(treeUri.toString());
        // Persist read and write permission on the folder
        int takeFlags = (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // A persistable grant keeps read and write access to the tree across app restarts; without
        // it the stored URI string would lose its permission.
        getActivity().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
        logEvent("PF_SAF_Granted");
    }

    /**
     * Shows Alert Dialog for unlocking selected items
     */
    private void onUnlockClicked() {
        // Uses the same gating as onDeleteClicked: a non-empty selection and a live activity.
        // Unlocking runs only if the user confirms.
        if ((presenter.getSelectedCount() > 0) && !getActivity().isFinishing()) {
            new MaterialDialog.Builder(getActivity())
                    .title(2131951839).content(2131952157)
                    .positiveText(android.R.string.ok).negativeText(android.R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            presenter.unlockSelected();
                        }
                    }).show();
            logEvent("PF_Unlock_Photo_Clicked");
        } else {
            showNoSelectionDialog();
            logEvent("PF_Unlock_Photo_Clicked_No_Selection");
        }
    }

    /**
     * Pick/Capture visual media, up to 30 items
     */
    private void registerMediaPicker() {
        // Caps a single pick at 30 items. Registration happens from onCreate because
        // activity-result launchers must be registered before the fragment is started.
        mediaPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.PickMultipleVisualMedia(30),
                picked -> onPhotosPicked((List<Uri>) picked)
        );
    }

    /**
     * Logging an event to a Firebase
     *
     * @param eventName name of the event to log
     */
    private void logEvent(String eventName) {
        // Logs only when isConsentRequired() is false, the same condition under which onCreate
        // creates the analytics instance. Otherwise analytics stays null and nothing is sent.
        if (!settings.isConsentRequired()) {
            // The null check also covers consent being lifted after onCreate, because analytics is
            // only ever created there.
            if (analytics != null) {
                analytics.logEvent(eventName, new Bundle());
            }
        }
    }

    /**
     * Requesting Photo Permission
     */
    public void requestStoragePermission() {
        // Branches on API 33 to request the same permission sets that hasMediaPermissions checks.
        // This fragment is the listener, so the outcome arrives in onPermissionGranted or
        // onPermissionDenied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.create().setPermissionListener(this)
                    .setDeniedMessage(getString(2131952263))
                    .setPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                    .check();
        } else {
            TedPermission.create().setPermissionListener(this)
                    .setDeniedMessage(getString(2131952263))
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        }
    }

    public boolean isShowingGallery() {
        // Reports the presenter's selection-mode flag, not whether any gallery view is on screen.
        return presenter.isSelectionEnabled();
    }

    /**
     * Opens the image picker
     */
    public void pickMedia() {
        Log.d(getClass().getSimpleName(), "on Photos Add Button Clicked");
        // Restricts this launch to images only, although the registered contract accepts other
        // visual media too.
        mediaPickerLauncher.launch(
                new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build()
        );
        logEvent("PF_Add_Photo_Clicked");
    }

    public void closeGallery() {
        presenter.deselectAll();
    }

    /**
     * Hiding the bottom bar if it's there
     */
    public void dismissBottomBar() {
        hideBottomBar();
    }

    @Override
    public boolean isAttached() {
        // Always reports true, whatever the lifecycle state.
        return true;
    }

    @Override
    public void showSafDialog() {
        // The dialog is skipped while the activity is finishing, but the event below is logged
        // either way.
        if (!getActivity().isFinishing()) {
            new MaterialDialog.Builder(getActivity())
                    .title(2131952261)
                    .customView(2131558506, true)
                    .positiveText(android.R.string.ok).onPositive(
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Opens the system folder picker; its result comes back
                                    // through onActivityResult under openTreeRequestCode.
                                    Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                                    startActivityForResult(i, openTreeRequestCode);
                                }
                            }).show();
        }
        logEvent("PF_SAF_Dialog_Shown");
    }

    @Override
    public void updateItemAt(int position) {
        // Only a holder that is currently laid out for that position is returned; off-screen
        // positions give null and are skipped.
        PhotoViewHolder viewHolder = (PhotoViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            viewHolder.hideSelectedOverlay();
        }
    }

    @Override
    public void showProgress() {
        if (!getActivity().isFinishing()) {
            // Resets the bar to zero before showing it, so the previous run's progress does not
            // carry over. dialog is created in onCreateView, so this relies on the view having
            // been built.
            dialog.setProgress(0);
            dialog.show();
        }
    }

    /**
     * Clears the selection if there is one, else shows the low storage message
     */
    public void toggleSelectionMode() {
        // When there is a selection, clearing it also hides the header bar; when there is none,
        // the storage-low move dialog is shown.
        if (presenter.hasSelection()) {
            presenter.clearSelection();
            binding.headerBinding.getRoot().setVisibility(View.GONE);
        } else {
            showStorageLowMoveDialog();
        }
    }

    public void showNoSelectionDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(2131952155)
                .content(2131952154).positiveText(android.R.string.ok).show();
    }

    public void showStorageLowMoveDialog() {
        if (!getActivity().isFinishing()) {
            new MaterialDialog.Builder(getActivity())
                    .title(2131952266)
                    .content(2131952129)
                    .positiveColorRes(2131099701)
                    .positiveText(android.R.string.ok).show();
        }
        logEvent("PF_Storage_Low_to_Move_Files_Msg_Shown");
    }

    /**
     * Showing Storage Low Dialog
     */
    @Override
    public void showStorageLowDialog() {
        if (!getActivity().isFinishing()) {
            new MaterialDialog.Builder(getActivity())
                    .title(2131952266)
                    .content(2131952150)
                    .positiveColorRes(2131099701)
                    .positiveText(android.R.string.ok).show();
        }
    }

    @Override
    public void dismissProgress() {
        // Null-safe, so the presenter can call it before onCreateView has built the dialog.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showNoFilesDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(2131951749)
                .content(2131951667)
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * Showing Storage Low Dialog
     */
    public void showStorageLowUnlockDialog(String folderPath) {
        // folderPath is substituted into the formatted message, and the event below is logged even
        // when the dialog is skipped.
        if (!getActivity().isFinishing()) {
            new MaterialDialog.Builder(getActivity())
                    .title(2131952266)
                    .content(String.format(getString(2131952130), folderPath))
                    .positiveColorRes(2131099701)
                    .positiveText(android.R.string.ok).show();
        }
        logEvent("PF_Storage_Low_to_Unlock_Files_Msg_Shown");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the folder-picker request is handled; cancelled picks and
        // other request codes end after the superclass call.
        if ((requestCode == openTreeRequestCode) && (resultCode == Activity.RESULT_OK)) {
            onTreeUriGranted(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag onCreateOptionsMenu is not called, and the delete and unlock items
        // never appear.
        setHasOptionsMenu(true);

        // Injecting the required component for the fragment
        setupComponent();

        //Initialising media picker instance
        registerMediaPicker();

        //Initialising Firebase Instance to track events
        if (!settings.isConsentRequired()) {
            // settings is readable here only because setupComponent ran above; placed before
            // injection, this line would read a null field.
            analytics = FirebaseAnalytics.getInstance(getActivity());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131689476, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToParent set to false because the fragment manager adds the returned
        // root itself.
        binding =  ButtonListBinding.inflate(inflater, container, false);

        // Associating adapter
        adapter = new PhotoAdapter(presenter);

        // presenter must already have been injected in onCreate, because the adapter reads counts
        // and binds items through it.
        binding.recyclerView.setAdapter(adapter);

        // Associating with recycler view
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Initialising progress dialog
        dialog = new MaterialDialog.Builder(getActivity())
                .title(2131952053).content(2131952158)
                .progress(false, 0, true).cancelable(false).build();

        // Showing the bottom bar if there are pre existing photos
        if (presenter.hasPhotos()) {
            // With existing photos the header bar is shown with its title set; otherwise it stays
            // hidden.
            binding.headerBinding.titleText.setText(getString(2131951665));
            binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.headerBinding.getRoot().setVisibility(View.GONE);
        }

        // Initialising Clickable views
        binding.headerBinding.selectButton.setOnClickListener(this::onSelectionClicked);
        binding.headerBinding.closeButton.setOnClickListener(this::onDismissClicked);
        // The main button requests permission rather than opening the picker directly; once access
        // is granted, onPermissionGranted loads the photos.
        binding.button.setOnClickListener(this::onPickerClicked);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding the destroyed view tree. The
        // presenter is detached so it stops calling back into this view until the next onResume
        // attaches it.
        binding= null;
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes only the delete and unlock items; any other item goes to the superclass so
        // other menu handlers still see it.
        switch (item.getItemId()) {
            case R.id.menu_item_delete: {
                onDeleteClicked();
                return true;
            }
            case R.id.menu_item_unlock: {
                onUnlockClicked();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPermissionDenied(List<String> perms) {
        //no-op
    }

    @Override
    public void onPermissionGranted() {
        // Loads and redraws straight after a grant, so the list updates without waiting for the
        // next onResume.
        presenter.loadPhotos();
        refreshList();
        updateEmptyState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached before loadPhotos, so the presenter has a view to call back into from here on.
        presenter.attachView(this);
        if (hasMediaPermissions()) {
            // With permission, contentLayout is hidden and the grid is shown before the photos are
            // loaded.
            binding.contentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            presenter.loadPhotos();
            refreshList();
            updateEmptyState();
        } else {
            // Without permission the grid and the empty state are both hidden and only
            // contentLayout is shown, so the empty message never appears before photos can be
            // read.
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshList() {
        // Rebinds every item, then recomputes the empty state from the new count.
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void updateProgress(int current, int max) {
        // For example, current 3 and max 10 set the bar to 3 of 10 and format both numbers into
        // the content text. Calls made before onCreateView are ignored because dialog is still
        // null.
        if (dialog != null) {
            dialog.setMaxProgress(max);
            dialog.setProgress(current);
            dialog.setContent(getString(2131952052, current, max));
        }
    }
}
