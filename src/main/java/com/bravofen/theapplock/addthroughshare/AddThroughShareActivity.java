/*
 * Receives media shared from other apps, moves it through a presenter and shows the items in a
 * two-column grid. onCreate injects the presenter and consent settings, then builds the adapter
 * over that presenter. Each onResume registers this activity as the presenter's callback and reads
 * the share intent. The shared URIs go to the presenter, and a confirm dialog starts the move. The
 * presenter answers through the MoveCallback methods, which redraw grid cells or show result
 * dialogs; on onCancelled a folder tree is picked and its URI saved back through the presenter,
 * and onDestroy cancels the move and closes dialogs.
 */
package com.bravofen.theapplock.addthroughshare;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.GridLayoutManager;

import app.consent.ConsentModule;
import app.layout.RecyclerAppBarBinding;
import app.lock.feature.ConsentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.base.BaseActivity;

import java.util.ArrayList;

import vault.MediaMovePresenter;
import vault.MoveCallback;
import vault.PresenterFactory;

public class AddThroughShareActivity extends BaseActivity implements MoveCallback {

    /**
     * Filled by AddThroughShareInjector. It is also MediaAdapter's data source, which takes its
     * item count and row binding from it.
     */
    MediaMovePresenter presenter;

    private RecyclerAppBarBinding binding;
    /**
     * Kept as fields so that dismissDialogs can close whichever of them is still showing when the
     * activity is destroyed.
     */
    private MaterialDialog infoDialog, finishDialog, folderDialog, errorDialog, permissionDialog;
    ConsentManager settings;
    private FirebaseAnalytics analytics;

    /**
     * Tags the folder-picker request started in onCancelled, so that onActivityResult acts only on
     * that result.
     */
    private final int requestCode = 1414;

    private MediaAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerAppBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the adapter is built and before settings is read below, since presenter
        // and settings stay null until injection.
        initDependencies();
        setSupportActionBar(binding.toolbar);
        applyInsetPadding(binding.appBarLayout, true, false);
        applyInsetPadding(binding.contentLayout, false, true);
        final androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getString(R.string.title_media_select));
        }
        adapter = new MediaAdapter(presenter);
        binding.recyclerView.setAdapter(adapter);
        // Two columns. setHasFixedSize lets RecyclerView skip re-measuring itself when single
        // items change.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setHasFixedSize(true);

        // analytics stays null unless isConsentRequired() is false here, so logEvent has to
        // null-check it.
        if (!settings.isConsentRequired()) {
            analytics = FirebaseAnalytics.getInstance(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, before the share is handled, so presenter results reach this
        // instance.
        presenter.setCallback(this);
        // Runs on each resume, so coming back to the activity hands the URIs to the presenter
        // again and shows the confirm dialog again.
        handleIncomingShare();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelMove();
        dismissDialogs();
    }

    /**
     * Each field stays null until its dialog is first shown, hence the checks. Dismissing keeps no
     * dialog window attached to the destroyed activity.
     */
    private void dismissDialogs() {
        if (infoDialog != null) {
            infoDialog.dismiss();
        }
        if (finishDialog != null) {
            finishDialog.dismiss();
        }
        if (folderDialog != null) {
            folderDialog.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    private void handleIncomingShare() {
        Intent intent = getIntent();
        String action = intent.getAction();
        //if this is from the share menu
        if (action.equals(Intent.ACTION_SEND)) {
            // ACTION_SEND carries a single stream URI, so it is wrapped in a one-element list to
            // match the list that ACTION_SEND_MULTIPLE delivers.
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(uri);
            presenter.setSelectedUris(uris);
            showPermissionDialog();
        } else if (action.equals(Intent.ACTION_SEND_MULTIPLE)) {
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            presenter.setSelectedUris(uris);
            showPermissionDialog();
        }
        // Runs whatever the action was, after the URIs are handed over, so the count that logEvent
        // reads comes from the presenter's state at this point.
        logEvent("ATS_Number_of_Media_Files");
    }

    private void showPermissionDialog() {
        // No dialog is built once the activity is finishing; the same guard is used in every
        // dialog method below.
        if (!isFinishing()) {
            // Not cancelable, so the user must choose: OK starts the move, and Cancel closes the
            // activity without moving anything.
            permissionDialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_permission_msg_title)
                    .content(R.string.dialog_permission_msg_content)
                    .cancelable(false)
                    .positiveText(android.R.string.ok)
                    .negativeText(android.R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            presenter.startMove();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    public void onNoStorage() {
        if (!isFinishing()) {
            infoDialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_permission_msg_title)
                    .content(R.string.message_storage_permission)
                    .positiveColorRes(R.color.md_red_500)
                    .positiveText(android.R.string.ok)
                    .show();
        }
    }

    @Override
    public void onFileMoved(final int position) {
        // runOnUiThread puts the adapter update on the main thread, whatever thread calls this.
        // Only the moved file's cell is rebound.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onCancelled() {
        if (!isFinishing()) {
            // Explains the folder access that is needed. OK opens the system folder picker, whose
            // result returns to onActivityResult under requestCode. This dialog is cancelable, and
            // dismissing it opens no picker.
            folderDialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_grant_permission_message)
                    .customView(R.layout.alert_content_view_folder_grant_permission_message, true)
                    .positiveText(android.R.string.ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                            startActivityForResult(intent, requestCode);
                        }
                    }).show();
        }
    }

    @Override
    public void onMoveSuccess() {
        if (!isFinishing()) {
            // Not cancelable, so the only way out is OK, which finishes the activity.
            finishDialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_permission_msg_title)
                    .content(R.string.message_finish)
                    .cancelable(false)
                    .positiveText(android.R.string.ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    }).show();
        }
    }

    @Override
    public void onMoveError() {
        // errorDialog is never reset to null, so only the first error in this activity instance
        // shows a dialog. Later errors are ignored, and OK finishes the activity.
        if (!isFinishing() && errorDialog == null) {
            errorDialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_error_title)
                    .content(R.string.dialog_permission_error)
                    .cancelable(false)
                    .positiveText(android.R.string.ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Cancelled picks and results that carry any other request code are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            handleTreeUri(resultData);
        }
    }

    /**
     * Creates a dot-named folder inside the chosen tree and stores the tree URI string through the
     * presenter. It then keeps read and write access; a persistable grant outlasts this process.
     */
    private void handleTreeUri(Intent intent) {
        Uri treeUri = intent.getData();
        Log.d(getClass().getSimpleName(), "Tree URI : " + treeUri);
        DocumentFile pickedDir = DocumentFile.fromTreeUri(this, treeUri);
        pickedDir.createDirectory(".UltraLock");
        presenter.saveDocumentUri(treeUri.toString());
        getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * Log a Firebase Analytics event with the number of shared files
     *
     * @param eventName Name of the event
     */
    private void logEvent(String eventName) {
        // Consent is checked again on each call, so events stop if consent becomes required after
        // onCreate. analytics is still null if consent was required at creation.
        if (!settings.isConsentRequired()) {
            if (analytics != null) {
                Bundle bundle = new Bundle();
                // The value is the adapter's item count, which MediaAdapter takes from
                // presenter.getItemCount().
                bundle.putInt("Number of Files", adapter.getItemCount());
                analytics.logEvent(eventName, bundle);
            }
        }
    }


    /**
     * Builds a new component on each call. appModule is required by the builder, and the settings
     * and presenter fields are written through AddThroughShareInjector.
     */
    public void initDependencies() {
        DaggerAddThroughShareComponent.builder()
                .appModule(new ConsentModule(getApplication()))
                .presentationModule(new PresenterFactory())
                .build()
                .inject(this);
    }
}
