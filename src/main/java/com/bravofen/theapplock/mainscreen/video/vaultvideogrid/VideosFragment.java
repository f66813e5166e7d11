/*
 * Shows the vault video grid and turns user actions into presenter calls. onCreate injects the
 * presenter and ConsentManager, registers the intent-sender launcher and sets up analytics.
 * onCreateView binds the views, attaches a VideoAdapter in a two-column grid and builds the
 * progress dialog. onResume attaches this fragment as the presenter's view and refreshes the list.
 * Menu items open confirmation dialogs whose OK button calls the presenter. Results from the video
 * picker (1010) and the folder picker (1414) return through onActivityResult, while the presenter
 * calls back through the VideosView methods.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.app.AppModule;
import com.bravofen.theapplock.util.ConsentManager;
import com.bravofen.theapplock.util.GlideImageLoader;

import java.util.List;

public class VideosFragment extends Fragment implements VideosView, PermissionListener {

	/**
	 * Both are filled by the component during injectDependencies and are null before onCreate
	 * runs. Every presenter call and trackEvent rely on onCreate having happened.
	 */
	VideosPresenter presenter;
	ConsentManager appPrefs;

	@BindView(R.id.video_vault_recycler_view)
	RecyclerView videoVaultRecyclerView;

	@BindView(R.id.video_frag_empty_msg_layout)
	FrameLayout videoVaultEmptyMsgLayout;

	@BindView(R.id.android11_optimize_video_vault_layout)
	RelativeLayout android11OptimizeVideoVaultLayout;
	@BindView(R.id.android11_optimize_text_view)
	TextView android11OptimizeTextView;
	@BindView(R.id.android11_optimize_yes_button)
	Button yesOptimizeButton;
	@BindView(R.id.android11_optimize_not_now_button)
	Button notNowOptimizeButton;
	/**
	 * Built in onCreateView and only shown or dismissed afterwards, so showProgress and
	 * dismissProgress need the view to have been created.
	 */
	private e.a.a.f_2 progressDialog;

	private VideoAdapter videosAdapter;

	/**
	 * Created in onCreate only when ads are not shown and stays null otherwise, which trackEvent
	 * checks.
	 */
	private FirebaseAnalytics firebaseAnalytics;

	private ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher;

	/**
	 * getActivity() must be non-null here, which holds because onCreate calls this while the
	 * fragment is attached. The AppModule wraps the Application, not the activity.
	 */
	private void injectDependencies() {
		DaggerVideosComponent.Builder builder = DaggerVideosComponent.builder();
		builder.setAppModule(new AppModule(getActivity().getApplication()));
		builder.setVideosModule(new VideosModule());
		builder.build().inject(this);
	}

	/**
	 * The confirmation shows only when at least one video is selected and the activity is not
	 * finishing, and its OK button calls dismissVideoDialog. When the activity is finishing, the
	 * else branch runs even with a selection. showNoVideoSelectedDialog then shows nothing, and
	 * only the no-selection event is logged.
	 */
	private void onDeleteVideosClicked() {

		if (presenter.getSelectedCount() > 0 && !getActivity().isFinishing()) {

			e.a.a.f_2.d_2 builder = new e.a.a.f_2.d_2(getActivity());
			builder.g(R.string.info_string);
			builder.a(R.string.video_frag_vault_video_delete_confirmation_dialog_msg);
			builder.f(android.R.string.ok);
			builder.d(android.R.string.cancel);
			builder.b(new e.a.a.f_2.m_2() {
				@Override
				public void a(e.a.a.f_2 dialog, e.a.a.b_2 which) {
					presenter.dismissVideoDialog();
				}
			});
			builder.c();
			trackEvent("VF_Delete_Video_Clicked");

		} else {
			showNoVideoSelectedDialog();
			trackEvent("VF_Delete_Video_Clicked_No_Selection");
		}
	}

	/**
	 * Mirrors the delete flow but also checks getActivity for null, and its OK button calls
	 * deleteSelectedVideos. The else branch covers both an empty selection and a missing or
	 * finishing activity.
	 */
	private void onUnlockVideosClicked() {

		if (presenter.getSelectedCount() > 0 && getActivity() != null && !getActivity().isFinishing()) {

			e.a.a.f_2.d_2 builder = new e.a.a.f_2.d_2(getActivity());
			builder.g(R.string.info_string);
			builder.a(R.string.video_frag_vault_video_unlock_confirmation_dialog_msg);
			builder.f(android.R.string.ok);
			builder.d(android.R.string.cancel);
			builder.b(new e.a.a.f_2.m_2() {
				@Override
				public void a(e.a.a.f_2 dialog, e.a.a.b_2 which) {
					presenter.deleteSelectedVideos();
				}
			});
			builder.c();
			trackEvent("VF_Unlock_Video_Clicked");
		} else {
			showNoVideoSelectedDialog();
			trackEvent("VF_Unlock_Video_Clicked_No_Selection");
		}
	}

	/**
	 * Must run from onCreate, because androidx accepts registerForActivityResult only before the
	 * fragment is started. launchIntentSender depends on this launcher existing.
	 */
	private void registerIntentSenderLauncher() {

		intentSenderLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
				new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				result.b();
			}
		});
	}

	/**
	 * Expects a non-null intent carrying the tree URI picked for request 1414. The URI string goes
	 * to presenter.onFolderChosen. Read and write access is then persisted with
	 * takePersistableUriPermission, so the grant outlives this process.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void handleDocumentTreeResult(Intent intent) {
		Uri treeUri = intent.getData();

		b.k.a.a_2 pickedDir = b.k.a.a_2.a(getActivity(), treeUri);
		pickedDir.a(".UltraLock");
		presenter.onFolderChosen(treeUri.toString());

		getActivity().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		trackEvent("VF_SAF_Granted");
	}


	/**
	 * Events are logged only when the ConsentManager reports that ads are not shown. The empty
	 * Bundle means the event carries no parameters.
	 */
	private void trackEvent(String eventName) {
		if (!appPrefs.shouldShowAds()) {
			if (firebaseAnalytics != null) firebaseAnalytics.logEvent(eventName, new Bundle());
		}
	}


	private void updateEmptyMessageVisibility() {

		if (presenter.getVideoCount() == 0) {
			videoVaultEmptyMsgLayout.setVisibility(View.VISIBLE);
		} else {
			videoVaultEmptyMsgLayout.setVisibility(View.GONE);
		}
	}

	private void hideAndroid11OptimizeLayout() {
		android11OptimizeVideoVaultLayout.setVisibility(View.GONE);
	}


	/*  VideosView Implementation   */

	@Override
	public void refreshVideoItem(int index) {
		// findViewHolderForAdapterPosition returns null for positions that are not laid out, so
		// only visible items are refreshed here. Off-screen items pick up changes when the adapter
		// binds them again.
		VaultVideoViewHolder holder = (VaultVideoViewHolder) videoVaultRecyclerView.findViewHolderForAdapterPosition(index);
		if (holder != null) {
			holder.onVideoClicked();
		}
	}

	@Override
	public void launchIntentSender(IntentSender intentSender) {
		// Runs the sender through the launcher registered in onCreate, so this works only after
		// onCreate.
		IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
		intentSenderLauncher.launch(request);
	}

	@Override
	public void showLowStorageToUnlockDialog(String size) {
		// The dialog is skipped when the activity is gone or finishing, but the event below is
		// tracked either way. size fills the placeholder of the format string resource.
		if (getActivity() != null && !getActivity().isFinishing()) {
			e.a.a.f_2.d_2 builder = new e.a.a.f_2.d_2(getActivity());
			builder.g(R.string.string_info);
			builder.a(String.format(getString(R.string.not_enough_phone_memory_space_for_unlock_dialog_msg), size));
			builder.e(R.color.colorPrimary);
			builder.f(android.R.string.ok);
			builder.c();
		}
		trackEvent("VF_Storage_Low_to_Unlock_Files_Msg_Shown");
	}

	@Override
	public boolean isLollipopOrNewer() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	@Override
	public void showLowStorageToMoveDialog() {
		if (getActivity() != null && !getActivity().isFinishing()) {
			e.a.a.f_2.d_2 builder = new e.a.a.f_2.d_2(getActivity());
			builder.g(R.string.string_info);
			builder.a(R.string.not_enough_phone_memory_space_dialog_msg);
			builder.e(R.color.colorPrimary);
			builder.f(android.R.string.ok);
			builder.c();
		}
		trackEvent("VF_Storage_Low_to_Move_Files_Msg_Shown");
	}

	@Override
	public void showStorageAccessDialog() {

		// The OK button opens the system folder picker with request code 1414. Its result comes
		// back to onActivityResult, which passes it on to handleDocumentTreeResult.
		if (getActivity() != null && !getActivity().isFinishing()) {
			e.a.a.f_2.d_2 builder = new e.a.a.f_2.d_2(getActivity());
			builder.g(R.string.storage_access_permission_dialog_title);
			builder.b(R.layout.item_storage_access_permission_info, true);
			builder.f(android.R.string.ok);
			builder.b(new e.a.a.f_2.m_2() {
				@Override
				public void a(e.a.a.f_2 dialog, e.a.a.b_2 which) {
					Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
					startActivityForResult(intent, 1414);
				}
			});
			builder.c();
		}
		trackEvent("VF_SAF_Dialog_Shown");
	}

	@Override
	public void onPermissionDenied(List<String> deniedPermissions) {
	}

	@Override
	public void dismissProgress() {
		progressDialog.dismiss();
	}

	@Override
	public void showProgress() {
		if (getActivity() != null && !getActivity().isFinishing()) {
			progressDialog.show();
		}
	}

	@Override
	public void showOptimizeFailedDialog() {
		e.a.a.f_2.d_2 builder = new e.a.a.f_2.d_2(getActivity());
		builder.g(R.string.error);
		builder.a(R.string.android11_optimize_failed_msg);
		builder.f(android.R.string.ok);
		builder.c();
	}

	@Override
	public void refreshVideoList() {
		// Rebinds every item and then syncs the empty-state layout to the new count.
		videosAdapter.notifyDataSetChanged();
		updateEmptyMessageVisibility();
	}

	@Override
	public void showVideosAddedToast() {
		Toast.makeText(getActivity(), getString(R.string.video_frag_videos_added_to_vault_msg),
				Toast.LENGTH_SHORT).show();
	}

	/*  Fragment Overridden methods */

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1010 is the request code openVideoPicker passes to the picker builder. The paths read
		// from data go to the presenter, and the event name embeds the count; for example, three
		// videos log VF_Video_Selection_Made_With_3_Videos. Results that are not RESULT_OK fall
		// through both branches and are ignored.
		if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
			List<String> videoPaths = e.g.a.a_2.a(data);
			presenter.addVideoPaths(videoPaths);
			trackEvent("VF_Video_Selection_Made_With_" + videoPaths.size() + "_Videos");
		} else if (requestCode == 1414 &&
				resultCode == Activity.RESULT_OK) {
			handleDocumentTreeResult(data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setHasOptionsMenu(true) is what makes onCreateOptionsMenu run. Injection has to come
		// before the appPrefs check below, because appPrefs is null until then.
		setHasOptionsMenu(true);
		injectDependencies();
		registerIntentSenderLauncher();

		if (!appPrefs.shouldShowAds()) {
			firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.video_fragment_menu, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.frag_videos_vault, container, false);
		// Fills the @BindView fields, so it must come before any use of the recycler view or the
		// optimize views below.
		ButterKnife.bind(this, fragmentView);

		// The adapter receives the injected presenter, which relies on onCreate having run first.
		// The grid uses two columns.
		videosAdapter = new VideoAdapter(presenter);
		videoVaultRecyclerView.setAdapter(videosAdapter);
		videoVaultRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

		e.a.a.f_2.d_2 builder = new e.a.a.f_2.d_2(getActivity());
		builder.a(R.string.please_wait_string);
		builder.a(true, 0);
		builder.a(false);
		progressDialog = builder.a();

		// The optimize banner is visible only when the presenter reports storage access.
		if (presenter.hasStorageAccess()) {
			android11OptimizeTextView.setText(getString(R.string.android11_optimise_videos_vault_storage_hint_string));
			android11OptimizeVideoVaultLayout.setVisibility(View.VISIBLE);
		} else {
			android11OptimizeVideoVaultLayout.setVisibility(View.GONE);
		}
		return fragmentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The presenter is told on every view teardown. A later onCreateView and onResume reattach
		// the view and refresh the list.
		presenter.clearVideos();
	}

	@OnClick(R.id.android11_optimize_not_now_button)
	public void onNotNowForAndroid11StorageOptimization() {
		hideAndroid11OptimizeLayout();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Returning true marks the delete and unlock items as handled. Any other item falls
		// through to the default handling.
		switch (item.getItemId()) {
			case R.id.video_frag_delete_videos:
				onDeleteVideosClicked();
				return true;
			case R.id.video_frag_unlock_videos:
				onUnlockVideosClicked();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// attachView must precede the refresh so that presenter callbacks reach this fragment. Any
		// selection is cleared each time the fragment resumes.
		presenter.attachView(this);
		presenter.deselectAllVideos();
		refreshVideoList();
		updateEmptyMessageVisibility();
	}

	@OnClick(R.id.android11_optimize_yes_button)
	public void onYesOptimizePhotoVaultForAndroid11Clicked() {
		// When isOptimizeAccepted returns false, the low-storage dialog shows and the banner stays
		// visible, so the user can try again.
		if (presenter.isOptimizeAccepted()) {
			presenter.showVideoDialog();
			android11OptimizeVideoVaultLayout.setVisibility(View.GONE);
		} else {
			showLowStorageToMoveDialog();
		}
	}

	public void requestStoragePermission() {
		// From API 33 the granular READ_MEDIA_IMAGES and READ_MEDIA_VIDEO permissions are
		// requested, and older versions ask for read and write external storage. This fragment is
		// the listener, so a grant lands in onPermissionGranted, which clears the selection and
		// refreshes the grid.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			TedPermission.with(getContext())
					.setPermissionListener(this)
					.a(getString(R.string.storage_permission_denied_info_msg))
					.setPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
					.check();
		} else {
			TedPermission.with(getContext())
					.setPermissionListener(this)
					.a(getString(R.string.storage_permission_denied_info_msg))
					.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
					.check();

		}
	}

	public boolean hasPendingStorageMove() {
		return presenter.hasSelection();
	}

	public void openVideoPicker() {
		e.g.a.k_2 builder = e.g.a.a_2.a(this).a(e.g.a.b_2.g(), true);
		builder.c(R.style.MediaPickerTheme);
		builder.a(true);
		builder.b(10);
		builder.a(new GlideImageLoader());
		builder.b(true);
		// Request code 1010 ties the picker's result to the first branch of onActivityResult.
		builder.a(1010);
		trackEvent("VF_Add_Video_Clicked");
	}

	@Override
	public void onPermissionGranted() {
		presenter.deselectAllVideos();
		refreshVideoList();
		updateEmptyMessageVisibility();
	}

	public void cancelSelection() {
		presenter.selectAllVideos();
	}

	public void showNoVideoSelectedDialog() {
		// Does nothing when the activity is null or finishing. The delete and unlock handlers fall
		// back to it whenever their own check fails.
		if (getActivity() != null && !getActivity().isFinishing()) {
			e.a.a.f_2.d_2 builder = new e.a.a.f_2.d_2(getActivity());
			builder.g(R.string.video_frag_vault_no_video_selected_title);
			builder.a(R.string.video_frag_vault_no_video_selected_dialog_msg);
			builder.f(android.R.string.ok);
			builder.c();
		}
	}
}
