/*
 * Builds a PresenterComponent from a PerfComponent module. The builder insists that the module is
 * set before build. The implementation turns the module into seven factory-created providers and
 * feeds all of them into one presenter provider wrapped by DoubleCheck.provider. getPresenter
 * reads only that wrapped provider, so every presenter request goes through the same provider
 * chain.
 */
package di;

import perf.Presenter;
import intruder.PresenterFactory;

import perf.inject.FirebaseAppFactory;
import perf.inject.PerfConfigFactory;
import perf.inject.PerfComponent;
import perf.inject.PrimaryProviderFactory;
import perf.inject.RemoteConfigManagerFactory;
import perf.inject.SecondaryProviderFactory;
import perf.inject.SessionManagerFactory;
import perf.inject.TransportFactory;

import inject.DoubleCheck;
import inject.Preconditions;
import inject.Provider;

public abstract class ComponentFactory {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PerfComponent module;

        private Builder() {}

        public Builder setModule(PerfComponent module) {
            // A null module is rejected here, as soon as it is set, rather than later at build
            // time.
            this.module = Preconditions.checkNotNull(module);

            return this;
        }

        public PresenterComponent build() {
            // build fails through checkBuilderRequirement if setModule was never called. Each
            // build creates a new ComponentImpl, so two components never share providers.
            Preconditions.checkBuilderRequirement(this.module, PerfComponent.class);
            return new ComponentImpl(this.module);
        }
    }


    private static final class ComponentImpl implements PresenterComponent {
        private final ComponentImpl self = this;

        Provider firstProvider;
        Provider secondProvider;
        Provider thirdProvider;
        Provider fourthProvider;
        Provider fifthProvider;
        Provider sixthProvider;
        Provider seventhProvider;
        Provider presenterProvider;

        ComponentImpl(PerfComponent component) {
            this.initialize(component);
        }

        /**
         * The seven providers must be assigned before the last step, because their current field
         * values are what get passed into PresenterFactory.create; reordering would pass nulls.
         */
        private void initialize(PerfComponent module) {

            this.firstProvider = FirebaseAppFactory.create(module);
            this.secondProvider = PrimaryProviderFactory.create(module);
            this.thirdProvider = TransportFactory.create(module);
            this.fourthProvider = SecondaryProviderFactory.create(module);
            this.fifthProvider = RemoteConfigManagerFactory.create(module);
            this.sixthProvider = PerfConfigFactory.create(module);
            this.seventhProvider = SessionManagerFactory.create(module);
            this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(this.firstProvider, this.secondProvider, this.thirdProvider, this.fourthProvider, this.fifthProvider, this.sixthProvider, this.seventhProvider));
        }

        @Override
        public Presenter getPresenter() {
            // The provider is raw, so its result is cast to Presenter.
            return (Presenter)this.presenterProvider.get();
        }
    }
}
