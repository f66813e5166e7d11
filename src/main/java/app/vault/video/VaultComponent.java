/*
 * Hand-assembled dependency graph in the shape Dagger generates: the Builder collects a required
 * ConsentModule and an optional VaultModule, and build returns a FragmentInjector that sets a
 * fragment's presenter and settings. Every binding is wrapped in DoubleCheck, so each object is
 * created on first request and then reused for the life of this component instance. The initialize
 * method wires the providers in dependency order, and each factory keeps the providers it later
 * calls.
 */
package app.vault.video;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.consent.ConsentInfoFactory;
import app.consent.ConsentModule;
import app.consent.ConsentManagerFactory;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;
import app.lock.LockSettingsRepository;
import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;

public abstract class VaultComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ConsentModule applicationModule;

    private VaultModule vaultModule;

    private Builder() {
    }

    public Builder setApplicationModule(ConsentModule applicationModule) {
      // Rejects null at once, so the failure points at this caller rather than surfacing later in
      // build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public FragmentInjector build() {
      // Throws IllegalStateException if setApplicationModule was never called.
      Preconditions.checkBuilderRequirement(applicationModule, ConsentModule.class);
      // VaultModule has no fields to configure, so a default instance is created when none was
      // supplied.
      if (vaultModule == null) {
        this.vaultModule = new VaultModule();
      }
      return new VaultComponentImpl(applicationModule, vaultModule);
    }

    public Builder setVaultModule(VaultModule vaultModule) {
      this.vaultModule = Preconditions.checkNotNull(vaultModule);
      return this;
    }
  }

  private static final class VaultComponentImpl implements FragmentInjector {
    private final VaultComponentImpl component = this;

      /**
       * Supplies the Context obtained from the ConsentModule; most factories below take it.
       */
      Provider<Context> loggerProvider;

      Provider prefsProvider;

      Provider storageProvider;

      Provider dbProvider;

      Provider scannerProvider;

      Provider<LockSettingsRepository> analyticsProvider;

      Provider<EventLogger> fileHelperProvider;

      Provider<DeviceInfo> helperProvider;

      Provider<MediaSaver> vaultRepoProvider;

      Provider<VaultVideoPresenter> presenterProvider;

      Provider<ConsentManager> injectorProvider;

    VaultComponentImpl(ConsentModule applicationModuleParam, VaultModule vaultModuleParam) {

      initialize(applicationModuleParam, vaultModuleParam);
    }

    private void initialize(final ConsentModule applicationModuleParam,
        final VaultModule vaultModuleParam) {
      // Order matters: each line reads fields assigned on earlier lines, so moving one above its
      // dependencies would pass a null provider into a factory.
      this.loggerProvider = DoubleCheck.provider(ContextFactory.create(applicationModuleParam));
      this.prefsProvider = DoubleCheck.provider(PreferencesFactory.create(applicationModuleParam, loggerProvider));
      this.storageProvider = DoubleCheck.provider(PreferenceStoreFactory.create(applicationModuleParam, prefsProvider));
      this.dbProvider = DoubleCheck.provider(DatabaseFactory.create(applicationModuleParam, loggerProvider));
      this.scannerProvider = DoubleCheck.provider(RepositoryFactory.create(applicationModuleParam, dbProvider));
      // Depends on storageProvider and scannerProvider, which in turn need prefsProvider and
      // dbProvider from the lines above.
      this.analyticsProvider = DoubleCheck.provider(SessionFactory.create(applicationModuleParam, storageProvider, scannerProvider));
      this.fileHelperProvider = DoubleCheck.provider(LoggerFactory.create(vaultModuleParam, analyticsProvider));
      this.vaultRepoProvider = DoubleCheck.provider(FileHelperFactory.create(vaultModuleParam, loggerProvider));
      this.helperProvider = DoubleCheck.provider(ConsentManagerFactory.create(applicationModuleParam, loggerProvider));
      // Because every provider is cached, the presenter's logger and the ConsentManager below
      // share one LockSettingsRepository instance.
      this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(vaultModuleParam, fileHelperProvider, vaultRepoProvider, helperProvider, loggerProvider));
      this.injectorProvider = DoubleCheck.provider(ConsentInfoFactory.create(applicationModuleParam, loggerProvider, analyticsProvider));
    }

    private VaultVideoFragment injectMembers(VaultVideoFragment instance) {
      // The presenter is set before the settings; both come from cached providers, so repeated
      // injections from this component hand over the same objects.
      VaultVideoFragmentInjector.injectPresenter(instance, presenterProvider.get());
      VaultVideoFragmentInjector.injectSettings(instance, injectorProvider.get());
      return instance;
    }

    @Override
    public void injectFragment(VaultVideoFragment fragment) {
      injectMembers(fragment);
    }
  }
}
