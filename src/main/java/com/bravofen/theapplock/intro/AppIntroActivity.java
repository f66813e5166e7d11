/*
 * Setup wizard built on AppIntro2 that collects either a PIN or a pattern, then shows an info
 * slide. onCreate injects the presenter, context and consent manager through AppIntroComponent. It
 * then picks the mode from the "App_Intro_Setup_Type" extra and adds that mode's two input slides.
 * The activity is the presenter's LockScreenView: the presenter reads entered values through the
 * getters and reports results through the toast, reset and progress callbacks. Analytics events
 * are logged only when consent is not required.
 */
package com.bravofen.theapplock.intro;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.mainscreen.MainActivity;

import app.lock.feature.ConsentManager;
import app.consent.ConsentModule;
import app.lock2.IntroFinishListener;
import app.lock2.LockComponentFactory;
import app.lock2.LockPresenter;
import app.lock2.LockScreenView;
import app.slides.ChoiceSlideFragment;
import app.slides.InfoSlideFragment;
import app.slides.NameSlideFragment;
import app.slides.PinConfirmSlideFragment;
import app.slides.PinSlideFragment;

public class AppIntroActivity extends AppIntro2
  implements LockScreenView, PinConfirmSlideFragment.PinConfirmListener,
  PinSlideFragment.PinListener, NameSlideFragment.NameListener, ChoiceSlideFragment.ChoiceListener {

  ConsentManager userPreferences;
  /**
   * Set only in onCreate. It decides which pair of slide fields is created and which presenter
   * call onDonePressed makes.
   */
  boolean usePattern = false;
  Context appContext;
  LockPresenter sessionManager;
  FirebaseAnalytics firebaseAnalytics;
  /**
   * Only the pair matching usePattern is created and the other pair stays null. The getters and
   * resets that use a pair are therefore valid only in that pair's mode.
   */
  NameSlideFragment patternSlide;
  ChoiceSlideFragment patternConfirmSlide;
  PinSlideFragment pinConfirmSlide;
  PinConfirmSlideFragment pinSlide;
  private MaterialDialog dialog;

  private void injectDependencies() {
    IntroFinishListener component =
      AppIntroComponent.builder()
        .appModule(new ConsentModule(getApplication()))
        .presentationModule(new LockComponentFactory())
        .build();
    component.onIntroFinished(this);
  }


  //Firebase Analytics
  private void logEvent(String action) {
    // Logs the event with an empty parameter bundle. It is skipped when consent is required or
    // when analytics was never set up in onCreate.
    if (!userPreferences.isConsentRequired()) {
      if (firebaseAnalytics != null) {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(action, bundle);
      }
    }
  }

  private void checkPreferences() {
    userPreferences.isConsentRequired();
  }

  @Override
  public void onPinEntered(String pin) {
    logEvent("AI_Confirm_PIN_Entry_Completed");
  }

  @Override
  public String getPin() {
    return patternSlide.getSelectedValue();
  }

  @Override
  public void onPinConfirmed(String pin) {
    logEvent("AI_New_PIN_Entry_Completed");
  }

  @Override
  public void finishPatternSetup() {
    Toast.makeText(this, R.string.pin_number_confirmed, Toast.LENGTH_LONG)
        .show();
    logEvent("AI_PIN_Number_Saved");
  }

  @Override
  public String getConfirmPattern() {
    return pinConfirmSlide.getSelectedValue();
  }

  @Override
  public void onChoiceSelected(String value) {
    logEvent("AI_Confirm_Pattern_Entry_Completed");
  }

  @Override
  public String getRecoveryAnswer() {
    return getString(R.string.recovery_answer);
  }

  @Override
  public void onNameEntered(String name) {
    logEvent("AI_New_Pattern_Entry_Completed");
  }

  @Override
  public void clearPinInput() {
    Toast.makeText(this, getString(R.string.press_next_pattern), Toast.LENGTH_LONG).show();
    logEvent("AI_Pattern_Not_Matching");
  }

  @Override
  public String getConfirmPin() {
    return patternConfirmSlide.getSelectedValue();
  }

  @Override
  public void showLoading() {
    // Showing a dialog on a finishing activity can fail with a window token error, so the dialog
    // is skipped then. Otherwise it is a non-cancelable, indeterminate progress dialog that stays
    // up until showPinSuccess dismisses it.
    if (!this.isFinishing()) {
      dialog = new MaterialDialog.Builder(this).content(R.string.saving_values).progress(true, 0).cancelable(false).build();
      this.dialog.show();
    }
  }

  @Override
  public void finishSetup() {
    Toast.makeText(this, getString(R.string.pin_confirmed), Toast.LENGTH_LONG).show();
    logEvent("AI_Pattern_Saved");
  }

  @Override
  public void clearInputs() {
    // Returns to the first slide and clears both input slides of the active mode, so the user
    // re-enters from the start.
    getPager().setCurrentItem(0);
    if (usePattern) {
      patternSlide.reset();
      patternConfirmSlide.reset();
    } else {
      pinSlide.reset();
      pinConfirmSlide.reset();
    }
  }

  @Override
  public void showPatternError() {
    Toast.makeText(this, R.string.pin_not_matching_confirmation, Toast.LENGTH_SHORT)
        .show();
    logEvent("AI_PIN_Numbers_Not_Matching");
  }

  @Override
  public String getPattern() {
    return pinSlide.getSelectedValue();
  }

  @Override
  public String getRecoveryEmail() {
    return getString(R.string.recovery_email);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Both status and navigation bars are made transparent here. This class extends AppIntro2
    // rather than BaseActivity, so it sets this up itself and has no screen-off receiver.
    EdgeToEdge.enable(
      this,
      SystemBarStyle.dark(Color.TRANSPARENT),
      SystemBarStyle.dark(Color.TRANSPARENT));
    super.onCreate(savedInstanceState);
    getWindow().setBackgroundDrawableResource(R.color.app_intro_background);

    // Pads the content root by all system bar insets and consumes them, so nested views do not pad
    // a second time.
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, windowInsets) -> {
      Insets systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
      v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
      return WindowInsetsCompat.CONSUMED;
    });

    // Must run before anything touches userPreferences or sessionManager, which stay null until
    // the component fills them.
    injectDependencies();
    String setupType = getIntent().getStringExtra("App_Intro_Setup_Type");
    // Only the exact value "Pattern" selects pattern mode. Null or any other value keeps PIN mode.
    if (setupType != null && setupType.equals("Pattern")) {
      usePattern = true;
    }
    if (usePattern) {
      patternSlide = NameSlideFragment.newInstance();
      patternConfirmSlide = ChoiceSlideFragment.newInstance();
      // Slide order is the two input slides of the active mode, then the info slide added below.
      addSlide(patternSlide);
      addSlide(patternConfirmSlide);
    } else {
      pinSlide = PinConfirmSlideFragment.newInstance();
      pinConfirmSlide = PinSlideFragment.newInstance();
      addSlide(pinSlide);
      addSlide(pinConfirmSlide);
    }
    addSlide(InfoSlideFragment.newInstance());
    getPager().setPagingEnabled(true);
    showSkipButton(false);
    if (!userPreferences.isConsentRequired()) {
      firebaseAnalytics = FirebaseAnalytics.getInstance(this);
      checkPreferences();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Notifies the presenter through onPause after the base teardown.
    sessionManager.onPause();
  }

  @Override
  public void onDonePressed(Fragment currentFragment) {
    // The base class handles Done first. The presenter call that follows depends on the mode fixed
    // in onCreate.
    super.onDonePressed(currentFragment);
    if (usePattern) {
      sessionManager.confirmPin();
    } else {
      sessionManager.confirmPattern();
    }
    logEvent("AI_Done_Pressed");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The view is reattached on every resume. The presenter then loads apps with the injected
    // context and saves settings.
    sessionManager.attachView(this);
    sessionManager.loadAppsIfNeeded(appContext);
    sessionManager.saveSettings();
  }

  @Override
  public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    super.onSlideChanged(oldFragment, newFragment);
    logEvent("AI_Slide_Changed");
  }

  @Override
  public void showPinSuccess() {
    // Dismisses the dialog from showLoading if it is still up. The null check covers the case
    // where showLoading skipped building it.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  public void openMainScreen() {
    Intent intent = new Intent(this, MainActivity.class);
    // CLEAR_TASK combined with NEW_TASK makes MainActivity the root of a fresh task, which removes
    // this wizard from the back stack.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }
}
