/*
 * Shows the vault photo grid and acts as the presenter's view. onCreate injects the presenter and
 * consent manager, onCreateView builds the grid, progress dialog and Android 11 banner, and
 * onResume attaches this view and reloads photos. Menu actions and banner buttons ask for
 * confirmation, then call into the presenter, which reports back through the PhotoGridView
 * methods. Photos picked under request 1010 go to hidePhotos, while a document tree granted under
 * request 1414 is kept and passed to openPhoto.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.app.AppModule;
import com.bravofen.theapplock.util.ConsentManager;
import com.bravofen.theapplock.util.GlideImageLoader;

import java.util.List;

public class PhotosFragment extends Fragment implements PhotoGridView, com.gun0912.tedpermission.b_2
{

	/**
	 * These views are assigned by PhotosFragment_ViewBinding when ButterKnife.bind runs in
	 * onCreateView, and are cleared to null by its unbind.
	 */
	@BindView(R.id.photo_vault_recycler_view) RecyclerView photoVaultRecyclerView;
	@BindView(R.id.photo_frag_empty_msg_layout)FrameLayout photoVaultEmptyMsgLayout;
	@BindView(R.id.android11_optimize_photo_vault_layout)RelativeLayout android11OptimizePhotoVaultLayout;
	@BindView(R.id.android11_optimize_text_view)TextView android11OptimizeTextView;
	@BindView(R.id.android11_optimize_not_now_button)Button notNowOptimizeButton;
	@BindView(R.id.android11_optimize_yes_button)Button yesOptimizeButton;

	private PhotoGridAdapter photoAdapter;

	/**
	 * Both fields are filled by injection in onCreate, so nothing may use them before
	 * setupInjection runs.
	 */
	ConsentManager preferenceHelper;
	PhotoGridPresenter presenter;

	/**
	 * Built in onCreateView, so showProgress and hideProgress assume the view has been created.
	 */
	private e.a.a.f_2 progressDialog;

	/**
	 * Stays null when analytics was disabled in onCreate, which logEvent checks.
	 */
	private FirebaseAnalytics firebaseAnalytics;

	private androidx.activity.result.c_2<androidx.activity.result.e_2> documentTreeLauncher;

	// region private methods
	private void setupInjection(){
		// Builds a new component on each call, so every fragment instance gets its own set of
		// providers. It needs getActivity to be non-null, which holds while the fragment is
		// attached during onCreate.
		PhotoVaultComponent photoVaultComponent=DaggerPhotoVaultComponent.builder().appModule(new AppModule(getActivity().getApplication())).photoGridModule(new PhotoGridModule()).build();
		photoVaultComponent.inject(this);
	}

	private void showDeleteConfirmation(){
		// The confirmation opens only when at least one photo is selected and the activity is not
		// finishing. Any other case falls to the else branch, so a selection of 3 in a finishing
		// activity still shows the no-selection dialog.
		if(presenter.getSelectedCount()>0 && !getActivity().isFinishing()){
			e.a.a.f_2.d_2 confirmDeleteDialogBuilder=new e.a.a.f_2.d_2(getActivity());
			confirmDeleteDialogBuilder.g(R.string.info_string);
			confirmDeleteDialogBuilder.a(R.string.photo_frag_vault_photo_delete_confirmation_dialog_msg);
			confirmDeleteDialogBuilder.f(android.R.string.ok);
			confirmDeleteDialogBuilder.d(android.R.string.cancel);
			// Deletion runs only from the positive button's callback, so cancelling leaves the
			// selection untouched.
			confirmDeleteDialogBuilder.b(new e.a.a.f_2.m_2(){
				@Override
				public void a(e.a.a.f_2 dialog,e.a.a.b_2 which){
					presenter.deleteSelectedPhotos();
				}
			});
			confirmDeleteDialogBuilder.c();
			logEvent("PF_Delete_Photo_Clicked");
		}
		else {
			logEvent("PF_Delete_Photo_Clicked_No_Selection");
			showNoSelectionDialog();
		}
	}

	private void showUnlockConfirmation(){
		// Follows the same gate as the delete flow, but the positive button restores the selected
		// photos instead.
		if(presenter.getSelectedCount()>0 && !getActivity().isFinishing()){
			e.a.a.f_2.d_2 confirmUnlockDialogBuilder=new e.a.a.f_2.d_2(getActivity());
			confirmUnlockDialogBuilder.g(R.string.info_string);
			confirmUnlockDialogBuilder.a(R.string.photo_frag_vault_photo_unlock_confirmation_dialog_msg);
			confirmUnlockDialogBuilder.f(android.R.string.ok);
			confirmUnlockDialogBuilder.d(android.R.string.cancel);
			confirmUnlockDialogBuilder.b(new e.a.a.f_2.m_2(){

				@Override
				public void a(e.a.a.f_2 dialog,e.a.a.b_2 which) {
					presenter.restoreSelectedPhotos();
				}
			});
			confirmUnlockDialogBuilder.c();
			logEvent("PF_Unlock_Photo_Clicked");
		}
		else{
			showNoSelectionDialog();
			logEvent("PF_Unlock_Photo_Clicked_No_Selection");
		}
	}

	private void registerDocumentTreeLauncher(){
		// Must be registered during onCreate, because AndroidX only allows
		// registerForActivityResult before the fragment is started.
		documentTreeLauncher=registerForActivityResult(new androidx.activity.result.f.d_2(),new androidx.activity.result.b_2<androidx.activity.result.a_2>(){
			@Override
			public void a(androidx.activity.result.a_2 result) {
				result.b();
			}
		});
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void handleDocumentTreeResult(Intent data){
		// Reached only for request 1414 with RESULT_OK, where data carries the chosen tree's URI.
		Uri treeUri=data.getData();
		Log.d(PhotosFragment.class.getSimpleName(),"Tree URI : "+treeUri);
		// Creates the vault folder inside the chosen tree and keeps read/write access to the tree
		b.k.a.a_2.a(getActivity(),treeUri)
				.a(".UltraLock");

		// The presenter receives the tree as a URI string.
		presenter.openPhoto(treeUri.toString());

		getActivity().getContentResolver().takePersistableUriPermission(treeUri,Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		logEvent("PF_SAF_Granted");
	}

	private void logEvent(String eventName){
		// An event is sent only when analytics is not disabled now and the instance was created in
		// onCreate. Checking both covers the case where the flag was on at creation and the case
		// where it was off.
		if(!preferenceHelper.isAnalyticsDisabled() && firebaseAnalytics!=null){
			firebaseAnalytics.logEvent(eventName,new Bundle());
		}
	}

	private void updateEmptyMessage(){
		// The empty message shows only at a count of exactly zero; any positive count hides it.
		if(presenter.getPhotoCount() == 0){
			photoVaultEmptyMsgLayout.setVisibility(View.VISIBLE);
		}
		else{
			photoVaultEmptyMsgLayout.setVisibility(View.GONE);
		}
	}

	private void hideAndroid11Optimize(){
		android11OptimizePhotoVaultLayout.setVisibility(View.GONE);
	}

	// endregion

	// region PhotoGridView interface methods
	@Override
	public void removeItem(int position){
		// findViewHolderForAdapterPosition returns null for positions that are not currently laid
		// out, so only visible cells are reset here.
		VaultPhotoViewHolder viewHolder=(VaultPhotoViewHolder)photoVaultRecyclerView.findViewHolderForAdapterPosition(position);
		if(viewHolder!=null){
			viewHolder.showUnselected();
		}
	}

	@Override
	public void requestPermission(IntentSender intentSender){
		// Wraps the sender in a request and launches it through the launcher registered in
		// onCreate.
		documentTreeLauncher.a(new androidx.activity.result.e_2.b_2(intentSender).a());
	}

	@Override
	public void showInsufficientSpace(String availableSize ){
		// The dialog is skipped for a finishing activity, but the event is logged either way.
		if(!getActivity().isFinishing()){
			e.a.a.f_2.d_2 insufficientSpaceMsgDialogBuilder=new e.a.a.f_2.d_2(getActivity());
			insufficientSpaceMsgDialogBuilder.g(R.string.string_info);
			// availableSize is inserted into the formatted message string.
			insufficientSpaceMsgDialogBuilder.a(String.format(getString(R.string.not_enough_phone_memory_space_for_unlock_dialog_msg),availableSize));
			insufficientSpaceMsgDialogBuilder.e(R.color.colorPrimary);
			insufficientSpaceMsgDialogBuilder.f(android.R.string.ok);
			insufficientSpaceMsgDialogBuilder.c();
		}
		logEvent("PF_Storage_Low_to_Unlock_Files_Msg_Shown");
	}

	@Override
	public boolean isPermissionGranted(){
		return Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP;
	}

	@Override
	public void showNotEnoughSpace(){
		if (!getActivity().isFinishing()) {
			e.a.a.f_2.d_2 insufficientSpaceMsgDialogBuilder = new e.a.a.f_2.d_2(getActivity());
			insufficientSpaceMsgDialogBuilder.g(R.string.string_info);
			insufficientSpaceMsgDialogBuilder.a(R.string.not_enough_phone_memory_space_dialog_msg);
			insufficientSpaceMsgDialogBuilder.e(R.color.colorPrimary);
			insufficientSpaceMsgDialogBuilder.f(android.R.string.ok);
			insufficientSpaceMsgDialogBuilder.c();
		}
		logEvent("PF_Storage_Low_to_Move_Files_Msg_Shown");
	}

	@Override
	public void showMoveFailed(){
		// Pressing OK opens the system tree picker under request code 1414; onActivityResult sends
		// that result to handleDocumentTreeResult.
		if(!getActivity().isFinishing()){
			e.a.a.f_2.d_2 doneMsgDialogBuilder=new e.a.a.f_2.d_2(getActivity());
			doneMsgDialogBuilder.g(R.string.storage_access_permission_dialog_title);
			doneMsgDialogBuilder.b(R.layout.item_storage_access_permission_info,true);
			doneMsgDialogBuilder.f(android.R.string.ok);

			doneMsgDialogBuilder.b(new e.a.a.f_2.m_2(){
				@Override
				public void a(e.a.a.f_2 dialog,e.a.a.b_2 which){

					Intent intent=new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
					startActivityForResult(intent,1414);
				}
			});
			doneMsgDialogBuilder.c();
		}
		logEvent("PF_SAF_Dialog_Shown");
	}

	@Override
	public void showProgress(){
		// Skips showing for a finishing activity, while hideProgress dismisses without that check.
		if (!getActivity().isFinishing()) {
			progressDialog.show();
		}
	}

	@Override
	public void hideProgress(){
		progressDialog.dismiss();
	}

	@Override
	public void showRestoreError(){
		e.a.a.f_2.d_2 splitMsgDialogBuilder=new e.a.a.f_2.d_2(getActivity());
		splitMsgDialogBuilder.g(R.string.error);
		splitMsgDialogBuilder.a(R.string.android11_optimize_failed_msg);
		splitMsgDialogBuilder.f(android.R.string.ok);
		splitMsgDialogBuilder.c();
	}

	@Override
	public void refreshAfterMove(){
		Toast.makeText(getActivity(),getString(R.string.photo_frag_photos_added_to_vault_msg),Toast.LENGTH_SHORT).show();
	}

	@Override
	public void refreshGrid(){
		// Redraws every cell, then re-evaluates the empty message from the presenter's current
		// count.
		photoAdapter.notifyDataSetChanged();
		updateEmptyMessage();
	}


	// endregion

	public void openPhotoPicker(){
		Log.d(PhotosFragment.class.getSimpleName(),"on Photos Add Button Clicked");
		// The picker's result comes back to onActivityResult under request code 1010.
		e.g.a.k_2 photoPickerDialog=e.g.a.a_2.a(this)
				.a(e.g.a.b_2.e(),true)
				.c(R.style.MediaPickerTheme)
				.a(true)
				.b(10*3)
				.a(new GlideImageLoader())
				.b(true);
		photoPickerDialog.a(1010);
		logEvent("PF_Add_Photo_Clicked");
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		// Only RESULT_OK is handled for either code; cancelled picks and other codes do nothing
		// beyond the super call.
		if(requestCode==1010 && resultCode==Activity.RESULT_OK){
			List<Uri> selectedPhotos = e.g.a.a_2.a(data);
			presenter.hidePhotos(selectedPhotos);
			// The count is part of the event name, so picking 3 photos logs
			// "PF_Photo_Selection_Made 3 Photos".
			logEvent("PF_Photo_Selection_Made "+selectedPhotos.size()+" Photos");
		}
		else if(requestCode==1414 && resultCode==Activity.RESULT_OK){
			handleDocumentTreeResult(data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Injection must come before the analytics check below, which reads preferenceHelper and
		// would fail while it is still null.
		setupInjection();
		registerDocumentTreeLauncher();
		if(!preferenceHelper.isAnalyticsDisabled()){
			firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		}

	}

	@Override
	public void onCreateOptionsMenu(Menu menu,MenuInflater inflater){
		inflater.inflate(R.menu.photo_fragment_menu,menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){

		View photoFragView=inflater.inflate(R.layout.frag_photos_vault,container,false);

		ButterKnife.bind(this,photoFragView);

		// Created after injection, so the adapter holds a non-null presenter.
		photoAdapter = new PhotoGridAdapter(presenter);
		photoVaultRecyclerView.setAdapter(photoAdapter);
		// Lays the grid out in two columns.
		photoVaultRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));

		e.a.a.f_2.d_2 progressDialogBuilder=new e.a.a.f_2.d_2(getActivity());
		progressDialogBuilder.a(R.string.please_wait_string);
		progressDialogBuilder.a(true,0);
		progressDialogBuilder.a(false);
		// Built once per view and kept for showProgress and hideProgress.
		progressDialog = progressDialogBuilder.a();

		// The Android 11 banner appears only when the presenter reports storage available;
		// otherwise it stays hidden.
		if(presenter.isStorageAvailable()){
			android11OptimizeTextView.setText(getString(R.string.android11_optimise_photos_vault_storage_hint_string));
			android11OptimizePhotoVaultLayout.setVisibility(View.VISIBLE);
		}
		else{
			android11OptimizePhotoVaultLayout.setVisibility(View.GONE);
		}
		return photoFragView;
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();
		// Releases the presenter's work when the view goes away; onResume attaches the view again
		// on return.
		presenter.dispose();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){

		// Handled menu items return true, and all others go to the default handling.
		switch(item.getItemId()){

			case R.id.photo_frag_delete_photos:{
				showDeleteConfirmation();
				return true;
			}

			case R.id.photo_frag_unlock_photos:{
				showUnlockConfirmation();
				return true;
			}

			default:return super.onOptionsItemSelected(item);
		}

	}

	@OnClick(R.id.android11_optimize_not_now_button)
	public void onNotNowForAndroid11StorageOptimization(){
		hideAndroid11Optimize();
	}

	@Override
	public void onResume(){
		super.onResume();
		// Attaching first gives the presenter a view to report to before loadPhotos runs.
		presenter.attachView(this);
		presenter.loadPhotos();
		refreshGrid();
		updateEmptyMessage();
	}

	@OnClick(R.id.android11_optimize_yes_button)
	public void onYesOptimizePhotoVaultForAndroid11Clicked(){
		// Restores all photos only when the presenter allows it, and hides the banner afterwards.
		// Otherwise the not-enough-space dialog appears and the banner stays.
		if(presenter.canRestorePhotos()){
			presenter.restoreAllPhotos();
			android11OptimizePhotoVaultLayout.setVisibility(View.GONE);
		}
		else{
			showNotEnoughSpace();
		}
	}

	// region public methods

	public void requestStoragePermission(){
        // API 33 and above request the media read permissions for images and video, while older
        // versions request external storage read and write. This fragment receives the results in
        // both cases.
        if (Build.VERSION.SDK_INT >=  33) {
            com.gun0912.tedpermission.e_2.b(getContext())
                    .a(this)
                    .a(getString(R.string.storage_permission_denied_info_msg))
                    .a("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
                    .b();
        } else {
            com.gun0912.tedpermission.e_2.b(getContext())
                    .a(this)
                    .a(getString(R.string.storage_permission_denied_info_msg))
                    .a("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .b();
        }
    }

	public boolean hasPhotosInVault(){
		return presenter.isSelecting();
	}

	// endregion

	@Override
	public void onRefresh(){
		// Reloads and redraws like onResume, but without attaching the view again.
		presenter.loadPhotos();
		refreshGrid();
		updateEmptyMessage();
	}

	public void clearSelection(){
		presenter.clearSelection();
	}

	public void showNoSelectionDialog(){
		e.a.a.f_2.d_2 noSelectionDialog=new e.a.a.f_2.d_2(getActivity());
		noSelectionDialog.g(R.string.photo_frag_vault_no_photo_selected_title);
		noSelectionDialog.a(R.string.photo_frag_vault_no_photo_selected_dialog_msg);
		noSelectionDialog.f(android.R.string.ok);
		noSelectionDialog.c();
	}

	@Override
	public void c(List<String> deniedPermissions) {

	}

}
