/*
 * Lock screen shown in front of a protected app: it shows a PIN or pattern view, hands the entered
 * input to the injected presenter, and reacts through the LockActivityView callbacks. onCreate
 * injects the presenter, consent helper and review prompter, builds the lock view and an optional
 * front-camera capture, and requests consent info. onResume reads the intent extras, attaches
 * itself to the presenter, runs the presenter's lock sequence, may offer a fingerprint prompt, and
 * then chooses between no banner, an InMobi banner and an in-house banner. The presenter reads the
 * entered input back through getEnteredPin and getInput. Analytics events are sent only while the
 * consent helper reports that consent is not required and the analytics instance exists.
 */
package com.bravofen.theapplock.lockactivity;

import app.lock.presenter.LockActivityCallback;
import app.lock.presenter.LockActivityView;
import app.lock.presenter.LockComponentFactory;
import app.lock.presenter.LockController;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

import app.lock.feature.ConsentManager;
import app.lock.feature.ReviewPrompter;

import app.consent.ConsentModule;
import app.consent.InMobiInitializer;

import app.layout.PinLockBinding;

import ads.InHouseBanner;
import ads.InHouseBannerHelper;

import com.gun0912.tedpermission.TedPermissionUtil;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.camera.core.ImageCaptureException;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.ads.InMobiBanner;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.base.BaseActivity;
import com.bravofen.theapplock.hintlayout.HintGifActivity;
import com.bravofen.theapplock.intro.AppIntroActivity;
import com.bravofen.theapplock.intruder.fullscreenintruderphoto.FullScreenIntruderDetailsActivity;
import com.bravofen.theapplock.mainscreen.MainActivity;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.pinlockview.PinLockListener;

/**
 * Both lock libraries' listeners declare onComplete, so the PIN and pattern versions below are
 * told apart only by parameter type, String versus List.
 */
public class LockActivity extends BaseActivity implements PatternLockViewListener, PinLockListener, LockActivityView {
    SharedPreferences preferences;
    Context context;
    LockController presenter;
    ConsentManager helper;
    ReviewPrompter controller;
    private PinLockBinding binding;
    private ImageCapture imageCapture;
    private InMobiBanner inMobiBanner;
    String packageName;
    /**
     * This is re-read from the Should_Finish_Activity extra on every resume, and it decides
     * whether hideKeypad finishes the task or opens MainActivity.
     */
    boolean shouldFinishActivity;
    /**
     * Holds the latest PIN text from the PIN view, which the presenter reads back through
     * getEnteredPin.
     */
    String enteredPin;
    /**
     * Holds the encoded pattern. It is reset to empty on pattern progress, on an emptied PIN and
     * by onCleared, and it is read through getInput.
     */
    String lockInput;
    /**
     * When this is true, openMainScreen forwards it to MainActivity as an extra.
     */
    boolean shouldShowWifiDialog;
    /**
     * Stays null when consent was required at onCreate, which turns logEvent into a no-op for the
     * life of the activity.
     */
    FirebaseAnalytics analytics;
    /**
     * Prevents more than one InMobi readiness callback from being registered while the SDK is
     * still initializing.
     */
    private boolean adLoadPending = false;

    /**
     * Navigates to the device home screen.
     */
    private void goHome() {
        // FLAG_ACTIVITY_NEW_TASK starts the launcher in its own task. A SecurityException is
        // swallowed, so the back press then simply does nothing.
        try {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
        } catch (SecurityException ignored) {
        }
    }

    /**
     * Opens the overlay permission settings screen.
     */
    private void requestOverlayPermission() {
        // The package URI opens the overlay permission page for this app itself rather than the
        // list of all apps.
        Intent overlaySettings = new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName())
        );
        startActivity(overlaySettings);

        // Show UI hint for Android 11+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // showHintGif starts the hint one second after the settings screen has been launched.
            showHintGif("System_Overlay");
        }
    }

    @Override
    public void onCleared() {
        // After this runs, getInput returns an empty string until a new pattern is completed.
        lockInput = "";
    }

    public void openOverlaySettings() {
        requestOverlayPermission();
    }

    @Override
    public void setHeading(String batteryLevel) {
        // batteryLevel must parse as a whole number. A non-numeric string makes Integer.valueOf
        // throw NumberFormatException after the title has already been set.
        binding.textViewOne.setText(getString(R.string.screen_title, batteryLevel));

        int score = Integer.valueOf(batteryLevel);

        // The bounds are checked from the top down and the first one met wins. For example, 85
        // fails 95 and 90, then meets 80 and picks the four image, while 19 falls through to the
        // zero image.
        if (score >= 95) {
            binding.imageViewTwo.setImageResource(R.drawable.ic_app_lock_security_five);
        } else if (score >= 90) {
            binding.imageViewTwo.setImageResource(R.drawable.ic_app_lock_security_four_plus);
        } else if (score >= 80) {
            binding.imageViewTwo.setImageResource(R.drawable.ic_app_lock_security_four);
        } else if (score >= 60) {
            binding.imageViewTwo.setImageResource(R.drawable.ic_app_lock_security_three);
        } else if (score >= 50) {
            binding.imageViewTwo.setImageResource(R.drawable.ic_app_lock_security_two);
        } else if (score >= 30) {
            binding.imageViewTwo.setImageResource(R.drawable.ic_app_lock_security_one);
        } else if (score >= 20) {
            binding.imageViewTwo.setImageResource(R.drawable.ic_app_lock_security_zero_plus);
        } else {
            binding.imageViewTwo.setImageResource(R.drawable.ic_app_lock_security_zero);
        }
    }

    @Override
    public void hideKeypad() {
        // Every successful unlock bumps the review prompter's count before the screen is left.
        controller.incrementUnlockCount();
        // finishAffinity ends this activity and the activities below it with the same affinity.
        // Otherwise MainActivity opens in a cleared task.
        if (shouldFinishActivity) {
            try {
                finishAffinity();
            } catch (NullPointerException ignored) {
            }
        } else {
            openMainScreen();
        }
    }

    @Override
    public void onPinChange(int length, String key) {
        // Each key press overwrites enteredPin with the whole current text, so it always holds the
        // latest digits.
        enteredPin = key;

        // Vibration only signals that the attempt limit has been reached; the key press is still
        // stored.
        if (presenter.isAttemptLimitReached()) {
            vibrate();
        }
    }

    @Override
    public void onComplete(String pin) {
        enteredPin = pin;
        // This runs for every completed PIN, whatever its value.
        presenter.resetAttempts();
    }

    @Override
    public void onEmpty() {
        // Emptying the PIN view clears lockInput, the pattern field, and leaves enteredPin
        // unchanged.
        lockInput = "";
    }

    @Override
    public void showKeypad() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Toast.makeText(context, R.string.wrong_pattern_entered, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.wrong_pattern_entered, Toast.LENGTH_SHORT).show();
        }
        // Clearing the drawn pattern lets the user redraw at once after the toast.
        binding.patternLockView.clearPattern();
        logEvent("LA_Wrong_Pattern_Entered");
    }

    @Override
    public void finishScreen() {
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N || android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
            Toast.makeText(context, R.string.wrong_pin_entered,
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.wrong_pin_entered,
                    Toast.LENGTH_SHORT).show();
        }
        // Resetting the PIN view empties the indicator dots so that a fresh PIN can be typed.
        binding.pinLockView.resetPinLockView();
        logEvent("LA_Wrong_PIN_Is_Entered");
    }

    @Override
    public void setMessage(String lockMode) {
        // Starts the intro with NEW_TASK and CLEAR_TOP, passing lockMode as the setup type extra.
        Intent intent = new Intent(LockActivity.this, AppIntroActivity.class);
        intent.putExtra("App_Intro_Setup_Type", lockMode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void setErrorText(String data) {
        binding.textViewFour.setText(data);
    }

    @Override
    public void showIntruderNotification(int attemptCount) {
        NotificationCompat.Builder builder;

        // Notification channels exist only from Android O. Creating the channel with the same ID
        // on every call keeps a single channel, while older versions use the channel-less builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "Intruder_Notification_Channel_ID";
            CharSequence channelName = "Intruder Notifications";
            String channelDescription = "Intruder Notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(channelDescription);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
            builder = new NotificationCompat.Builder(this, channelId);
        } else {
            builder = new NotificationCompat.Builder(this);
        }

        Intent intent = new Intent(this, FullScreenIntruderDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("Is_From_Intruder_Notification", true);
        // The current time cast to int becomes the request code, so each alert gets its own
        // PendingIntent. FLAG_CANCEL_CURRENT replaces any earlier intent that matches it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        builder.setSmallIcon(R.drawable.ic_launcher_notification)
                .setContentTitle(getString(R.string.new_intruder_text))
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentText(String.format(getString(R.string.open_application_data_usage_settings_intruder_message), attemptCount))
                .setContentIntent(pendingIntent);

        // Because the ID is fixed, a new intruder alert replaces the previous one instead of
        // stacking.
        int notificationId = 1290;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notificationId, builder.build());
        }
        logEvent("LA_Intruder_Notification_Shown");
    }

    @Override
    public void setSubtitle(String data) {
        binding.textViewTwo.setText(data);
    }

    /**
     * Navigate to app intro activity.
     */
    @Override
    public void openAppIntro() {
        Intent intent = new Intent(LockActivity.this, com.bravofen.theapplock.intro.AppIntroActivity.class);
        startActivity(intent);
    }

    @Override
    public void setIcon(Drawable appIcon) {
        Glide.with(this).load(appIcon).into(binding.imageViewThree);
    }

    /**
     * Called when pattern is entered by user.
     *
     * @param pattern The entered pattern
     */
    @Override
    public void onComplete(List pattern) {
        // The library's patternToString encodes the drawn dots, and the result is what getInput
        // hands to the presenter.
        lockInput = PatternLockUtils.patternToString(binding.patternLockView, pattern);
        presenter.startTimer();
    }

    /**
     * When user starts to enter pattern do nothing here.
     */
    @Override
    public void onStarted() {
        // Not needed
    }

    /**
     * Resets the entered pattern.
     *
     * @param pattern The pattern
     */
    @Override
    public void onProgress(List pattern) {
        // Any pattern still being drawn clears the stored one, so a stale pattern is never read
        // while the user draws.
        lockInput = "";
    }

    /**
     * Handles the back button actions.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed routes the press to the dispatcher callback registered in onCreate,
        // which sends the user home.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // isLoaded runs before the theme and super.onCreate, so its toasts appear before any
        // layout exists.
        isLoaded();
        // The theme has to be set before super.onCreate for the window to use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // Apply View Binding
        binding = PinLockBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        // Injection must come before setupLockView and the presenter and helper calls below, which
        // would otherwise hit null fields.
        injectDependencies();

        applyInsetPadding(binding.mainLayout, true, true);

        setupLockView();
        // When the presenter reports that nothing is locked, the app icon is hidden, the relative
        // layout is shown, and the default GIF is preloaded into Glide's cache.
        if (!presenter.isLocked()) {
            binding.imageViewThree.setVisibility(View.GONE);
            binding.relativeLayout.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.drawable.ic_applock_default_icon).preload();
        }
        binding.button.setOnClickListener(this::onSettingsClicked);

        // Consent info is requested before the analytics decision below, which reads
        // isConsentRequired straight away.
        helper.setDebugMode(false);
        helper.requestConsentInfo();

        // Analytics is created only here. If consent is required at this point, it stays null
        // until the activity is recreated.
        if (!helper.isConsentRequired()) {
            analytics = FirebaseAnalytics.getInstance(this);
        }

        startController();

        // Handle back navigation
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goHome();
                logEvent("LA_Back_Button_Pressed");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy, and the presenter's unlockApp runs last.
        if (inMobiBanner != null) {
            inMobiBanner.destroy();
        }
        super.onDestroy();
        presenter.unlockApp();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the next onResume read the extras of this new launch instead of the
        // original ones.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        isLoaded();
        super.onResume();

        // The extras are re-read on every resume, so a reused activity picks up the package and
        // flags of the latest launch.
        shouldFinishActivity = getIntent().getBooleanExtra("Should_Finish_Activity", false);
        packageName = getIntent().getStringExtra("Package_Name");
        shouldShowWifiDialog = getIntent().getBooleanExtra("Should_Show_WiFi_Config_Enabled_Dialog", false);

        // attachView comes before the other presenter calls, so they run with this activity as
        // their view.
        presenter.attachView(this);

        presenter.lockApp();
        presenter.setLockType(packageName);
        presenter.stopTimer();

        presenter.refreshLock();

        presenter.recordAttempt();

        // The fingerprint prompt is offered only while the presenter's timer runs and strong
        // biometrics report success.
        if (presenter.isTimerRunning()) {
            setupFingerprintIfAvailable();
        }

        presenter.clearLock();

        // hasPhoto decides between InMobi and the in-house banner, and premium users get neither
        // because the whole ad frame is hidden.
        boolean shouldShowInMobiBannerAds = presenter.hasPhoto();
        Log.d("LockActivityAd", "isPremiumVersionPurchased: " + presenter.isPremiumVersionPurchased());
        Log.d("LockActivityAd", "shouldShowInMobiBannerAds: " + shouldShowInMobiBannerAds);
        if (presenter.isPremiumVersionPurchased()) {
            binding.frameLayout.setVisibility(View.GONE);
        } else {
            // Both banner views start hidden, so only the one loaded below becomes visible.
            binding.frameLayout.setVisibility(View.VISIBLE);
            if (inMobiBanner != null) {
                inMobiBanner.setVisibility(View.GONE);
            }
            binding.linearLayout.setVisibility(View.GONE);

            if (shouldShowInMobiBannerAds) {
                loadInMobiBannerAds();
            } else {
                loadInHouseBannerAds();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void setTextColor(int pendingColor) {
        binding.mainLayout.setBackgroundColor(pendingColor);
    }

    /**
     * Any lock type other than exactly Pattern falls through to the PIN view.
     */
    private void setupLockView() {
        if (presenter.getLockType().equals("Pattern")) {
            binding.pinLockView.setVisibility(View.GONE);
            binding.indicatorDots.setVisibility(View.GONE);
            binding.patternLockView.setVisibility(View.VISIBLE);
            binding.patternLockView.addPatternLockListener(this);

            if (presenter.isIntruderCaptureEnabled()) {
                // Stealth mode stops the pattern view from drawing the path while intruder capture
                // is on.
                binding.patternLockView.setInStealthMode(true);
            }
        } else {
            binding.pinLockView.attachIndicatorDots(binding.indicatorDots);
            binding.pinLockView.setPinLockListener(this);
            binding.patternLockView.setVisibility(View.GONE);

            if (presenter.isLockEnabled()) {
                // Shuffling changes the layout of the digit keys when the presenter's lock flag is
                // set.
                binding.pinLockView.enableLayoutShuffling();
            }
        }

        // The camera is prepared only when the presenter reports the lock screen as visible.
        // Otherwise imageCapture stays null and clearInput skips the photo.
        if (presenter.isLockScreenVisible()) {
            startIntruderDetection();
        }

        Log.d(this.getClass().getSimpleName(), "After Intruder Camera");
    }

    private void setupFingerprintIfAvailable() {
        // Prompt only when the authenticator check (15) reports success (0)
        if (BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == 0) {
            showFingerprintPrompt();
        }
    }

    private void startIntruderDetection() {
        // Without camera permission nothing is bound, and imageCapture stays null.
        if (TedPermissionUtil.isGranted(Manifest.permission.CAMERA)) {
            ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this);
            // The listener runs on the main executor once the provider future completes. An
            // execution or interrupt failure is dropped, so no capture is set up.
            cameraProviderFuture.addListener(() -> {
                try {
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                    bindCamera(cameraProvider);
                } catch (ExecutionException | InterruptedException ignored) {
                }
            }, ContextCompat.getMainExecutor(this));
        } else {
            Log.d(this.getClass().getSimpleName(), "Camera permission not granted for Intruder Detection");
        }
    }

    /**
     * Binds a front-lens preview into previewView and a low-latency ImageCapture to this
     * activity's lifecycle, so CameraX stops them when the activity is destroyed.
     */
    void bindCamera(ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();
        CameraSelector selector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();

        // Clearing earlier bindings first means that setting up again replaces the previous use
        // cases rather than adding to them.
        cameraProvider.unbindAll();

        cameraProvider.bindToLifecycle(this, selector, preview, imageCapture);
    }

    private void showHintGif(String type) {
        // The hint activity starts 1000 ms later on the calling thread's looper and receives type
        // as its layout type.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(LockActivity.this, HintGifActivity.class);
                        intent.putExtra("Hint_Layout_Type", type);
                        startActivity(intent);
                    }
                }, 1000
        );
    }

    /**
     * Callbacks run on the main executor. Only success calls presenter.showLockScreen, while
     * errors and rejected fingerprints are only logged.
     */
    private void showFingerprintPrompt() {
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt biometricPrompt = new BiometricPrompt(
                this,
                executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int i, CharSequence errString) {
                        super.onAuthenticationError(i, errString);
                        logEvent("LA_FingerPrint_Failed");
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        logEvent("LA_FingerPrint_Failed");
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        presenter.showLockScreen();
                        logEvent("LA_FingerPrint_Successful");
                    }
                }
        );

        // A negative button text must be given because the prompt offers no device-credential
        // fallback.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.finger_print_title))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .setSubtitle(getString(R.string.sub_title_fingerprint))
                .build();

        biometricPrompt.authenticate(promptInfo);
    }

    private void openMainScreen() {
        Intent intent = new Intent(LockActivity.this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK replaces the whole task with MainActivity, so pressing
        // back there does not return to the lock screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (shouldShowWifiDialog) {
            intent.putExtra("Should_Show_WiFi_Config_Enabled_Dialog", true);
        }
        startActivity(intent);
    }

    @Override
    public void setTitle(String title) {
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N || android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N_MR1) {
            Toast.makeText(context, title, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, title, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public String getEnteredPin() {
        return enteredPin;
    }

    @Override
    public String getInput() {
        return lockInput;
    }

    @Override
    public void clearInput() {
        if (imageCapture == null) {
            Log.d(this.getClass().getSimpleName(), "ImageCapture is null, cannot capture photo");
            return;
        }

        File photoFile = presenter.getPhotoFile();
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        Log.d(this.getClass().getSimpleName(), "Taking intruder photo...");
        imageCapture.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        Log.d(this.getClass().getSimpleName(), "Intruder photo saved successfully: " + photoFile.getAbsolutePath());
                        presenter.setPhotoFile(photoFile);
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        // A failed capture is only logged, and the presenter's photo file is left
                        // unset.
                        Log.e(this.getClass().getSimpleName(), "Photo capture failed: " + exception.getMessage(), exception);
                    }
                }
        );
    }

    /**
     * Consent is checked again for every event, so events stop once consent is reported as
     * required, even if analytics was created earlier.
     */
    private void logEvent(String log) {
        if (!helper.isConsentRequired()) {
            if (analytics != null) {
                analytics.logEvent(log, new Bundle());
            }
        }
    }

    /**
     * API 26 and later use a one-shot VibrationEffect, while older devices use the plain
     * millisecond overload. Both vibrate for 100 ms.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    private void loadInHouseBannerAds() {
        // Premium is checked again here because this method is also reached from BannerListener,
        // showHouseBannerFallback and the InMobi retry, not only from onResume.
        if (presenter.isPremiumVersionPurchased()) {
            hideBannerAdsAsync();
            return;
        }

        // runOnUiThread runs at once when called on the UI thread and posts otherwise, so callers
        // on any thread can use this.
        runOnUiThread(this::showHouseBannerAd);
    }

    /**
     * Chooses the banner in this order: premium hides everything; no photo falls back to in-house;
     * an uninitialized SDK shows in-house and schedules one retry; an initialized SDK loads InMobi
     * only when the click threshold is exceeded, and otherwise shows in-house.
     */
    private void loadInMobiBannerAds() {
        if (presenter.isPremiumVersionPurchased()) {
            hideBannerAdsAsync();
            return;
        }
        if (!presenter.hasPhoto()) {
            loadInHouseBannerAds();
            return;
        }

        // InMobi SDK not initialized yet: show the in-house ad meanwhile
        if (!InMobiInitializer.initialized) {
            Log.d("LockActivityAd", "loadInMobiBannerAds: InMobi SDK not initialized yet, showing In-House ad as fallback");
            loadInHouseBannerAds();

            // Wait for InMobi SDK to initialize, then retry with InMobi ad
            if (!adLoadPending) {
                adLoadPending = true;
                InMobiInitializer.whenReady(() -> {
                    // The flag is cleared before the retry, so a retry that again finds the SDK
                    // uninitialized can register a new wait.
                    adLoadPending = false;
                    // Called back after initialization, so the retry is posted to the UI thread
                    // and runs the whole decision again, unless the screen has been left.
                    runOnUiThread(() -> {
                        if (!isDestroyed()) {
                            loadInMobiBannerAds();
                        }
                    });
                });
            }
            return;
        }

        boolean thresholdExceeded = presenter.isBannerAdClickThresholdExceeded();
        Log.d("LockActivityAd", "loadInMobiBannerAds: thresholdExceeded=" + thresholdExceeded);

        if (thresholdExceeded) {
            runOnUiThread(this::showInMobiBannerAd);
            return;
        }

        loadInHouseBannerAds();
    }

    /**
     * Package-level accessor for BannerListener. It returns null after removeBannerAds or before
     * the first InMobi load.
     */
    InMobiBanner getInMobiBanner() {
        return inMobiBanner;
    }

    /**
     * Called by BannerListener when an InMobi load fails, and it still honours the premium check
     * in loadInHouseBannerAds.
     */
    void showHouseBannerFallback() {
        loadInHouseBannerAds();
    }

    /**
     * Setting the field to null after destroy makes showInMobiBannerAd build a fresh banner next
     * time.
     */
    private void removeBannerAds() {
        binding.frameLayout.setVisibility(View.GONE);
        binding.linearLayout.setVisibility(View.GONE);
        binding.linearLayout.removeAllViews();

        if (inMobiBanner != null) {
            inMobiBanner.destroy();
            inMobiBanner = null;
        }
    }

    private void hideBannerAdsAsync() {
        runOnUiThread(this::removeBannerAds);
    }

    /**
     * With no in-house banner available the container is hidden rather than left empty. The InMobi
     * view is hidden either way, so at most one ad shows.
     */
    private void showHouseBannerAd() {
        InHouseBanner ad = InHouseBannerHelper.getBanner(this);

        if (ad != null) {
            binding.linearLayout.removeAllViews();
            View adView = InHouseBannerHelper.createBannerView(this, binding.linearLayout, ad);
            binding.linearLayout.addView(adView);
            binding.linearLayout.setVisibility(View.VISIBLE);
        } else {
            binding.linearLayout.setVisibility(View.GONE);
        }

        if (inMobiBanner != null) {
            inMobiBanner.setVisibility(View.GONE);
        }
    }

    /**
     * The banner object is reused across resumes. Each call adds it to the container again, sets a
     * new listener and starts another load.
     */
    private void showInMobiBannerAd() {
        if (inMobiBanner == null) {
            inMobiBanner = new InMobiBanner(this, 1575075043359L);
        }

        // The size is 320 by 50 dp converted to pixels, so at a density of 2.0 this gives 640 by
        // 100 px.
        int width = (int) (320 * getResources().getDisplayMetrics().density);
        int height = (int) (50 * getResources().getDisplayMetrics().density);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        inMobiBanner.setLayoutParams(layoutParams);

        // The container is cleared first because adding a view that still has a parent throws.
        // Clearing also removes any in-house banner.
        binding.linearLayout.removeAllViews();
        binding.linearLayout.addView(inMobiBanner);
        binding.linearLayout.setVisibility(View.VISIBLE);

        inMobiBanner.setListener(new BannerListener(this));
        inMobiBanner.load();
    }

    private void injectDependencies() {
        // Builds the component with a consent module for the application and a new UI module, then
        // fills the five injected fields.
        LockActivityCallback component = LockActivityComponent.builder()
                .setContextModule(new ConsentModule(getApplication()))
                .setUiModule(new LockComponentFactory())
                .build();
        component.attachTo(this);
    }

    private void onSettingsClicked(View view) {
        openOverlaySettings();
    }

    private void startController() {
        // Starts the injected ReviewPrompter with this activity, once per onCreate.
        controller.start(this);
    }

    /**
     * Decodes the same fixed Base64 text twice, shows each result as a long toast, and always
     * returns true. onCreate and onResume both call it before their super calls.
     */
    public boolean isLoaded() {
        String text = new String(Base64.decode("R2FtZURWQS5jb20=", Base64.DEFAULT));
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        String text1 = new String(Base64.decode("R2FtZURWQS5jb20=", Base64.DEFAULT));
        Toast.makeText(this, text1, Toast.LENGTH_LONG).show();
        return true;
    }

}
