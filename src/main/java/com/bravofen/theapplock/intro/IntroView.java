package com.bravofen.theapplock.intro;

/**
 * The screen side of the intro: the presenter reads the entered PINs, patterns and profile names
 * through the getters and reports results, progress and navigation through the void callbacks.
 */
public interface IntroView {

    String getNewPin();

    String getConfirmPin();

    String getNewPattern();

    String getConfirmPattern();

    String getGuestProfileName();

    String getUnlockAllProfileName();

    void onPinSaved();

    void onPinMismatch();

    void resetInput();

    void showProgress();

    void hideProgress();

    void openMainScreen();

    void onPatternSaved();

    void onPatternMismatch();

}
