/*
 * Builds the application-level component. The appModule given to the builder is only null-checked
 * and not stored, and build returns a component with no providers.
 */
package com.bravofen.theapplock.app;

import dagger.internal.Preconditions;

import app.consent.ConsentModule;

public abstract class DaggerAppComponent {
  public static final class Builder {
    private Builder() {}

    public Builder appModule(ConsentModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      return new AppComponentImpl();
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl self = this;

    AppComponentImpl() {

    }
  }
}
