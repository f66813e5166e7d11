/*
 * Main lock screen. It hosts the app list backed by an injected presenter, a search action that
 * filters it, and cards that lead to usage access, overlay, accessibility, battery optimization
 * and manufacturer autostart settings. Dependencies are injected in onCreate and the view and
 * adapter are built in onCreateView. onResume re-subscribes as the presenter's callback, reloads
 * apps, hands the adapter to the presenter and re-reads permission state for every card, so
 * returning from a settings screen updates them. onDestroyView clears the callback and the
 * binding, and several callbacks check the binding for null afterwards. Analytics run only when
 * consent is not required and an instance was created.
 */
package app.lock.permission;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.consent.ConsentModule;
import app.layout.MainContentBinding;
import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.appusage.AppUsageLogActivity;
import com.bravofen.theapplock.hintlayout.HintGifActivity;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/** Screen allowing user to edit application protection settings. */
public class PermissionFragment extends Fragment implements
        AppListCallback,
        SearchView.OnQueryTextListener,
        PermissionListener  {
    /**
     * Read here only for consent checks before analytics.
     */
    @Inject
    ConsentManager settings;

    @Inject
    AppListPresenter presenter;

    @Inject
    DeviceInfo helper;

    /**
     * Null between onDestroyView and the next onCreateView; animation and load callbacks check for
     * that.
     */
    private MainContentBinding binding;
    private MenuItem searchMenuItem;
    private AppListAdapter2 adapter;
    /**
     * Reused across loads. onLoadStart sets its component for known manufacturers; for other
     * devices it stays without one and the enable button is hidden.
     */
    private Intent autostartIntent = new Intent();
    /**
     * Stays null if consent was required in onCreate or there was no context; logEvent checks for
     * that.
     */
    private FirebaseAnalytics analytics;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and there is no search action.
        setHasOptionsMenu(true);
        // Must run before the consent check on the next line, which reads the injected settings
        // field.
        injectDependencies();
        if (!settings.isConsentRequired() && getContext() != null){
            analytics = FirebaseAnalytics.getInstance(getContext());
        }

        // Runtime notification permission exists from API 33; the listener's grant and deny
        // methods are empty, so the result is not acted on.
        if (Build.VERSION.SDK_INT >= 33){
            requestNotificationPermission();
        }
    }

    private void injectDependencies() {
        if (getActivity() != null){
            // Injection only happens while attached to an activity, since the modules are built
            // from it and its application.
            AppLockComponent.builder()
                    .consentModule(new ConsentModule(getActivity().getApplication()))
                    .activityModule(new ActivityModule(getActivity()))
                    .build()
                    .inject(this);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = MainContentBinding.inflate(inflater, container, false);

        // Initialize RecyclerView
        adapter = new AppListAdapter2(presenter);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size lets RecyclerView skip relayout of the list itself when only item contents
        // change.
        binding.recyclerView.setHasFixedSize(true);

        // Add click listeners
        binding.footerBinding.enableButton.setOnClickListener(this::onAutostartClicked);
        binding.footerBinding.closeButton.setOnClickListener(this::onCloseHintClicked);
        binding.listBinding.secondaryButton.setOnClickListener(this::onUsageClicked);
        binding.listBinding.primaryButton.setOnClickListener(this::onOverlayClicked);
        binding.headerBinding.primaryButton.setOnClickListener(this::onAccessibilityClicked);
        binding.headerBinding.secondaryButton.setOnClickListener(this::onHideCardClicked);
        binding.panelBinding.batteryButton.setOnClickListener(this::onBatteryClicked);

        // Adjusts the fab button so it does not get placed on
        // top of the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.fab,this::applyWindowInsets);

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu, menu);
        // The search action view becomes a SearchView whose query callbacks come back to this
        // fragment.
        searchMenuItem = menu.findItem(R.id.action_search);
        ((SearchView) searchMenuItem.getActionView()).setOnQueryTextListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter from calling load callbacks into a destroyed view; those callbacks
        // still check binding too.
        presenter.setCallback(null);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribe for data changes
        presenter.setCallback(this);

        // Load application list
        presenter.loadApps();

        // Set binding adapter
        presenter.setAdapter(adapter);

        // Set updated binding data
        if (adapter != null) adapter.notifyDataSetChanged();

        // Permission and service state are re-read on each resume, so the cards follow whatever
        // the user changed in system settings.
        updatePermissionCards();

        updateEmptyView();

        updateBatteryCardVisibility();

        updateBannerVisibility();

        // Logged on every resume, not just once.
        if(presenter.hasUsageStatsPermission()){
            logEvent("AF_Has_Usage_Access_Permission");
        }else{
            logEvent("AF_Not_Have_Usage_Access_Permission");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops any pending presenter query once the fragment leaves its activity.
        presenter.cancelQuery();
    }

    // ---------------------------------------------------------------------------------------------
    // AppListCallback implementation

    @Override
    public void onLoadStart() {
        // Once dismissAutostartHint has set the lock flag, the autostart hint is never shown
        // again.
        if (binding == null || presenter.isLockEnabled()) return;

        // Lowercasing with Locale.ROOT keeps the match independent of device language, for example
        // "Xiaomi" becomes "xiaomi".
        switch (Build.MANUFACTURER.toLowerCase(Locale.ROOT)) {
            case "xiaomi":
                binding.footerBinding.hintText.setText(getString(R.string.al_auto_start_hint_xiaomi));
                // Points the shared intent at that vendor's autostart screen;
                // openAutostartSettings only launches it if something resolves.
                autostartIntent.setComponent(new ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                showAutostartHint();
                break;
            case "letv":
                binding.footerBinding.hintText.setText(getString(R.string.al_auto_start_hint_leeco));
                autostartIntent.setComponent(new ComponentName(
                        "com.letv.android.letvsafe",
                        "com.letv.android.letvsafe.AutobootManageActivity"));
                showAutostartHint();
                break;
            case "oppo":
                binding.footerBinding.hintText.setText(getString(R.string.al_auto_start_hint_coloros));
                autostartIntent.setComponent(new ComponentName(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                showAutostartHint();
                break;
            case "vivo":
                binding.footerBinding.hintText.setText(getString(R.string.al_auto_start_hint_vivo));
                autostartIntent.setComponent(new ComponentName(
                        "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                showAutostartHint();
                break;
            case "honor":
                binding.footerBinding.hintText.setText(getString(R.string.al_auto_start_hint_honor));
                autostartIntent.setComponent(new ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                showAutostartHint();
                break;
            // No vendor screen is known, so the hint only explains and can be closed.
            default:
                binding.footerBinding.hintText.setText(getString(R.string.lp_autostart_hint_others));
                binding.footerBinding.enableButton.setVisibility(View.GONE);
                showAutostartHint();
                break;
        }
    }

    @Override
    public void onLoadFinish() {
        if (binding != null) {
            // The container is hidden when loading ends and the list is redrawn with the loaded
            // data.
            binding.container.setVisibility(View.GONE);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied(List deniedPermissions) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 7814 is the request code used by openOverlayPermissionScreen; the overlay card hides as
        // soon as permission is granted.
        if (requestCode == 7814 && presenter.canDrawOverlays()) {
            binding.listBinding.contentLayout.setVisibility(View.GONE);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Search related actions

    @Override
    public boolean onQueryTextSubmit(String query) {
        filterApps(query);
        // Returning false leaves the SearchView free to run its default submit handling, while the
        // text-change handler returns true to mark the change as handled.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        filterApps(query);
        return true;
    }

    private void filterApps(String query) {
        // An empty query reloads the full list through the presenter instead of running the
        // filter.
        if (adapter == null || query.isEmpty()) { // Returns all the application list
            presenter.loadApps();
            presenter.notifyDataChanged();
        } else { // Returns filtered list.
            adapter.getFilter().filter(query);
            // Each non-alphanumeric character becomes an underscore, so "my app!" logs
            // "AF_Search_Option_Used_With_my_app_".
            logEvent("AF_Search_Option_Used_With_" + query.replaceAll("[^A-Za-z0-9]","_"));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Event handlers

    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The margin is the system-bar bottom inset plus 16 dp: with an inset of 66 px at density
        // 2.75 that is 66 + 44 = 110 px.
        params.bottomMargin = inset.bottom + (int) (16 * getResources().getDisplayMetrics().density);
        view.setLayoutParams(params);

        // The insets are returned unconsumed so other views still receive them.
        return insets;
    }

    private void onCloseHintClicked(View view) {
        dismissAutostartHint();
    }

    private void onAutostartClicked(View view) {
        openAutostartSettings();
    }

    /**
     * Wired only by updateBannerVisibility, and only when the fab is shown.
     */
    private void onAppUsageLogClicked(View view) {
        openAppUsageLogScreen();
    }

    private void onOverlayClicked(View view) {
        showOverlayDialog();
    }

    private void onBatteryClicked(View view) {
        onBatteryRequested();
    }

    private void onHideCardClicked(View view) {
        hideCard();
    }

    private void onAccessibilityClicked(View view) {
        onAccessibilityRequested();
    }

    private void onUsageClicked(View view) {
        showUsageDialog();
    }

    // ---------------------------------------------------------------------------------------------
    // VisibilityChanges

    /** Updates state of onboarding information card. */
    private void updatePermissionCards() {
        // Usage card (footerLayout) and overlay card (contentLayout) each hide once their
        // permission is held. The divider shows only when both are missing, and the whole list
        // card hides when both are held.
        boolean permissionUa = presenter.hasUsageStatsPermission();
        boolean permissionOv = presenter.canDrawOverlays();

        if (permissionUa) {
            binding.listBinding.footerLayout.setVisibility(View.GONE);
            // Warms Glide's cache with the matching GIF.
            Glide.with(requireContext()).asGif().load(R.drawable.ic_access_allowed).preload();
        } else binding.listBinding.footerLayout.setVisibility(View.VISIBLE);

        if (permissionOv) {
            binding.listBinding.contentLayout.setVisibility(View.GONE);
            Glide.with(requireContext()).asGif().load(R.drawable.ic_overlay_allowed).preload();
        } else binding.listBinding.contentLayout.setVisibility(View.VISIBLE);

        if (!permissionUa && !permissionOv) {
            binding.listBinding.divider.setVisibility(View.VISIBLE);
        } else binding.listBinding.divider.setVisibility(View.GONE);

        if (permissionUa && permissionOv)
            binding.listBinding.getRoot().setVisibility(View.GONE);
        else binding.listBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /** Updates visibility of the app usage log button based on the requirements. */
    private void updateBannerVisibility() {

        if (binding == null)
            return;

        boolean hasUsageAccess = presenter.hasUsageStatsPermission();
        boolean canDrawOverlays = presenter.canDrawOverlays();
        boolean serviceReady = presenter.isServiceReady();
        boolean accessEnabled = presenter.isAccessEnabled();

        // The usage log button needs all four conditions; if any one fails, it stays hidden.
        if (hasUsageAccess && canDrawOverlays && serviceReady && accessEnabled) {
            binding.fab.setVisibility(View.VISIBLE);
            binding.fab.setOnClickListener(this::onAppUsageLogClicked);
        } else binding.fab.setVisibility(View.GONE);
    }

    /** Updates visibility of battery optimization permission card. */
    private void updateBatteryCardVisibility() {
        // The battery card is visible whenever presenter.isAccessEnabled is false.
        if (presenter.isAccessEnabled()) {
            binding.panelBinding.getRoot().setVisibility(View.GONE);
        } else binding.panelBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /** Updates visibility of protection service card. */
    private void updateEmptyView() {
        if (presenter.isServiceReady())
            binding.headerBinding.cardView.setVisibility(View.GONE);
        else binding.headerBinding.cardView.setVisibility(View.VISIBLE);
    }

    // ---------------------------------------------------------------------------------------------
    // Permission card actions

    /** Hides the protection service card. */
    public void hideCard() {
        // Hiding lasts only until the next resume, where updateEmptyView shows the card again if
        // the service is still not ready.
        binding.headerBinding.cardView.setVisibility(View.GONE);
    }

    /** Triggered when battery optimization permission is needed. */
    public void onBatteryRequested() {
        openBatteryOptimizationPermissionScreen();
    }

    /** Triggered when accessibility permission is needed. */
    public void onAccessibilityRequested() {
        openAccessibilityPermissionScreen();
    }

    // ---------------------------------------------------------------------------------------------
    // Intent launchers

    /** Launches application usage log screen. */
    private void openAppUsageLogScreen() {
        startActivity(new Intent(getContext(), AppUsageLogActivity.class));
    }

    /** Launches accessibility settings screen. */
    private void openAccessibilityPermissionScreen() {
        startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    /** Launches system overlay settings screen. */
    private void openOverlayPermissionScreen() {

        // Construct URI and intent
        Intent intent = new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getContext().getPackageName())
        );

        // Launch settings
        startActivityForResult(intent, 7814);

        // Show hint
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and above the hint follows one second after the settings launch; the
            // result comes back to onActivityResult with code 7814.
            showHintLayout("System_Overlay");
        }
    }

    /** Launches usage statistics settings screen. */
    private void openUsageStatisticsPermissionScreen() {
        try {
            Intent i = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // Same resolve-then-launch pattern as the row holder, but with no analytics event on
            // failure.
            if (i.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(i);
                showHintLayout("Usage_Statistics");
            } else {
                Toast.makeText(
                        getContext(),
                        getContext().getString(R.string.al_error), Toast.LENGTH_LONG
                ).show();
            }
        } catch (SecurityException exception) {
            Toast.makeText(
                    getContext(),
                    getContext().getString(R.string.al_error),
                    Toast.LENGTH_LONG
            ).show();
        }
    }
    private void openBatteryOptimizationPermissionScreen () {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The request targets this app's own package.
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        startActivity(intent);
    }

    // ---------------------------------------------------------------------------------------------
    // Auxiliary actions

    /** Displays the auto start hint. */
    private void showAutostartHint() {
        // The slide-in runs only when the footer is currently hidden, so repeated onLoadStart
        // calls do not replay it.
        if (binding != null && binding.footerBinding.getRoot().getVisibility() == View.GONE) {
            binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
            ViewAnimator.animate(binding.footerBinding.getRoot()).slideLeftIn().start();
        }
    }

    /** Hides the displayed auto start hint. */
    public void dismissAutostartHint() {
        // Marks the hint as handled, which makes later onLoadStart calls return early.
        presenter.setLockEnabled(true);
        hideAnimatedBanner();
        logEvent("AF_Autostart_Hint_Closed");
    }

    private void hideAnimatedBanner() {
        if (binding == null)
            return;

        // Slides the footer right by its own width and hides it when the animation stops. The
        // binding is re-checked because the view may be destroyed mid-animation.
        ViewAnimator.animate(binding.footerBinding.getRoot()).translationX(0, binding.footerBinding.getRoot().getWidth())
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        if (binding != null)
                            binding.footerBinding.getRoot().setVisibility(View.GONE);
                    }
                }).start();
    }

    /** Tries to launch Auto Start settings. */
    public void openAutostartSettings() {
        try {
            // Launches only when at least one activity matches; otherwise nothing opens, but the
            // click is still logged.
            if (getContext() != null && (getContext().getPackageManager().queryIntentActivities(autostartIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0)) {
                startActivity(autostartIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the launch also marks the hint as handled, so it stops being shown.
            presenter.setLockEnabled(true);
        }
        logEvent("AF_Enable_Button_Clicked");
    }

    /**
     * Shows a hint layout 1 second after the call,
     * if the fragment is still added.
     */
    private void showHintLayout(String hintLayoutType) {
        // Unlike the row holder's version, this checks isAdded before using the context one second
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    Intent i = new Intent(getContext(), HintGifActivity.class);
                    i.putExtra("Hint_Layout_Type", hintLayoutType);
                    getContext().startActivity(i);
                }
            }
        }, 1000);
    }


    // ---------------------------------------------------------------------------------------------
    // Permission requests and dialogs

    public void requestNotificationPermission(){
        if (Build.VERSION.SDK_INT >= 33){
            TedPermission.create()
                    .setPermissionListener(this)
                    .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                    .check();
        }
    }

    /** Shows permission dialog to allow draw over other apps permission. */
    public void showOverlayDialog() {
        // requireContext throws if the fragment is not attached.
        new MaterialDialog.Builder(requireContext())
                .title(R.string.permission)
                .content(R.string.overlay)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .cancelable(false)
                .onPositive((dialog, which) -> openOverlayPermissionScreen()).onNegative((dialog, which) -> dialog.dismiss()).show();
    }

    /** Shows permission dialog to allow usage stats permission. */
    public void showUsageDialog() {
        new MaterialDialog.Builder(requireContext())
                .title(R.string.permission)
                .content(R.string.permission_access_usage_stats)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .cancelable(false)
                .onPositive((dialog, which) -> openUsageStatisticsPermissionScreen()).onNegative((dialog, which) -> dialog.dismiss()).show();
    }

    private void logEvent(String eventname){
        // Consent is re-checked on each call, but analytics is only created in onCreate, so
        // consent given later has no effect until the fragment is recreated.
        if (!settings.isConsentRequired()){
            if (analytics != null) {
                Bundle bundle = new Bundle();
                analytics.logEvent(eventname,bundle);
            }
        }
    }
}
