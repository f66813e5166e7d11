/*
 * Writes the presenter, context and consent manager into AppIntroActivity's fields;
 * AppIntroComponentImpl calls the three methods in turn, and each sets one field with no checks.
 */
package com.bravofen.theapplock.intro;

import android.content.Context;

import com.bravofen.theapplock.util.ConsentManager;

public final class AppIntroMembersInjector {
  public static void injectPresenter(AppIntroActivity instance, IntroPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectContext(AppIntroActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectSettings(AppIntroActivity instance, ConsentManager settings) {
    instance.settings = settings;
  }
}
