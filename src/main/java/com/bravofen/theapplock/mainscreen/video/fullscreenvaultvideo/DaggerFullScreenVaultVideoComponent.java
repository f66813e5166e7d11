/*
 * Builds the object graph for the full-screen vault video screen and injects it into
 * FullScreenVaultVideoActivity. The Builder requires a ConsentModule and defaults the VideoModule.
 * build() returns the component typed as VaultVideoActivityListener, whose inject() is what
 * callers use. The component's constructor assigns every provider once, each wrapped with
 * DoubleCheck, so a dependency is created on first get() and then cached for that component's
 * lifetime. The consent chain matches the photo component, while the video side adds a data
 * source, a player provider and the VideoPlaylistController that is injected as the activity's
 * presenter.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import app.consent.CanShowAdsFactory;
import app.consent.ConsentInfoFactory;
import app.consent.ConsentManagerFactory;
import app.consent.ConsentModule;
import app.consent.ConsentStatusFactory;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;
import app.consent.ShouldRequestConsentFactory;

import app.player.DataSourceProvider;
import app.player.ExoPlayerProvider;
import app.player.VideoControllerProvider;
import app.player.VideoModule;
import app.player.VideoPlaylistController;
import app.player.VaultVideoActivityListener;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.ads.consent.ConsentStatus;

import app.lock.feature.ConsentManager;

public abstract class DaggerFullScreenVaultVideoComponent {

    /**
     * Each call returns a new, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ConsentModule consentModule;
        private VideoModule videoModule;

        public Builder activityModule(ConsentModule activityModule) {
            // A null module is rejected immediately with a NullPointerException.
            consentModule = (ConsentModule) Preconditions.checkNotNull(activityModule);
            return this;
        }

        public VaultVideoActivityListener build() {
            // There is no default for the consent module, so build() throws IllegalStateException
            // if activityModule(...) was not called first.
            Preconditions.checkBuilderRequirement(consentModule, ConsentModule.class);
            // Skipping viewModule(...) is allowed, in which case a default VideoModule is created.
            if (videoModule == null) {
                videoModule = new VideoModule();
            }
            return new FullScreenVaultVideoComponentImpl(consentModule, videoModule);
        }

        public Builder viewModule(VideoModule viewModule) {
            videoModule = (VideoModule) Preconditions.checkNotNull(viewModule);
            return this;
        }

        private Builder() {}
    }

    /**
     * The provider fields are filled once in initialize() and read only during injection.
     */
    private static final class FullScreenVaultVideoComponentImpl implements VaultVideoActivityListener {
        Provider contextProvider;
        Provider preferencesProvider;
        Provider preferenceStoreProvider;
        Provider consentInfoProvider;
        Provider sessionProvider;
        Provider repositoryProvider;
        Provider consentManagerProvider;
        Provider canShowAdsProvider;
        Provider consentStatusProvider;
        Provider dataSourceProvider;
        Provider databaseProvider;
        Provider exoPlayerProvider;
        Provider videoPlaylistControllerProvider;
        Provider adsEnabledProvider;
        private final FullScreenVaultVideoComponentImpl componentImpl = this;

        FullScreenVaultVideoComponentImpl(ConsentModule consentModule, VideoModule videoModule) {
            initialize(consentModule, videoModule);
        }

        private void initialize(ConsentModule consentModule, VideoModule videoModule) {
            // Each factory is given the current value of the provider fields it depends on, so
            // every input must be assigned above its first use. For instance, the repository needs
            // the database, and the session needs both the store and the repository.
            contextProvider = DoubleCheck.provider(ContextFactory.create(consentModule));
            preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(consentModule, contextProvider));
            preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(consentModule, preferencesProvider));
            databaseProvider = DoubleCheck.provider(DatabaseFactory.create(consentModule, contextProvider));
            repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(consentModule, databaseProvider));
            sessionProvider = DoubleCheck.provider(
                    SessionFactory.create(consentModule, preferenceStoreProvider, repositoryProvider));
            // This provider is built from ConsentInfoFactory. Its cached value is injected as the
            // activity's preferences, and it also feeds consentStatusProvider and
            // adsEnabledProvider.
            consentManagerProvider = DoubleCheck.provider(
                    ConsentInfoFactory.create(consentModule, contextProvider, sessionProvider));
            canShowAdsProvider = DoubleCheck.provider(
                    CanShowAdsFactory.create(consentModule, sessionProvider));
            consentStatusProvider = DoubleCheck.provider(ConsentStatusFactory.create(consentModule, consentManagerProvider));
            // The data source and the player each take the context provider. Both are cached, so
            // every get() on either returns the same instance within this component.
            dataSourceProvider = DoubleCheck.provider(DataSourceProvider.create(videoModule, contextProvider));
            // This comes from ConsentManagerFactory and is used only as an input to the controller
            // below.
            consentInfoProvider = DoubleCheck.provider(ConsentManagerFactory.create(consentModule, contextProvider));
            exoPlayerProvider = DoubleCheck.provider(ExoPlayerProvider.create(videoModule, contextProvider));
            // The controller takes the data source, device info and player providers, so all three
            // must already be assigned at this point.
            videoPlaylistControllerProvider = DoubleCheck.provider(VideoControllerProvider.create(
                    videoModule, contextProvider, dataSourceProvider, consentInfoProvider, exoPlayerProvider));
            // It is placed after the session and consent manager providers it reads.
            adsEnabledProvider = DoubleCheck.provider(
                    ShouldRequestConsentFactory.create(consentModule, sessionProvider, consentManagerProvider));
        }

        /**
         * Each value is pulled through its cached provider. The setters unbox the two Boolean
         * values, so a null would throw a NullPointerException. The controller is injected into
         * the activity's field named presenter.
         */
        private FullScreenVaultVideoActivity injectFullScreenVaultVideoActivity(FullScreenVaultVideoActivity activity) {
            FullScreenVaultVideoInjector.setAdEligible(activity, (Boolean) canShowAdsProvider.get());
            FullScreenVaultVideoInjector.setConsentStatus(activity, (ConsentStatus) consentStatusProvider.get());
            FullScreenVaultVideoInjector.setPresenter(activity,
                    (VideoPlaylistController) videoPlaylistControllerProvider.get());
            FullScreenVaultVideoInjector.setPreferences(activity, (ConsentManager) consentManagerProvider.get());
            FullScreenVaultVideoInjector.setAdEnabled(activity, (Boolean) adsEnabledProvider.get());
            return activity;
        }

        @Override
        public void inject(FullScreenVaultVideoActivity activity) {
            // The returned activity is dropped.
            injectFullScreenVaultVideoActivity(activity);
        }
    }
}
