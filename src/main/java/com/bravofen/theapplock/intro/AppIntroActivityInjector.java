/*
 * Static setters that write the injected presenter, context and consent manager into
 * AppIntroActivity's package-private fields. AppIntroComponent calls them during onIntroFinished.
 */
package com.bravofen.theapplock.intro;

import app.lock.feature.ConsentManager;
import app.lock2.LockPresenter;

import android.content.Context;

public abstract class AppIntroActivityInjector implements dagger.MembersInjector {

  public static void injectContext(AppIntroActivity instance, Context context) {
    instance.appContext = context;
  }

  public static void injectPreferences(AppIntroActivity instance, ConsentManager preferences) {
    instance.userPreferences = preferences;
  }

  public static void injectSessionManager(AppIntroActivity instance, LockPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
