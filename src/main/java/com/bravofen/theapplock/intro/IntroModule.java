/*
 * Supplies the intro feature's objects: new PIN and pattern stores, a repository over those stores
 * and the lock manager, and a presenter over that repository. Every method returns a new instance
 * on each call, and the factories decide how often they are called.
 */
package com.bravofen.theapplock.intro;

public class IntroModule {

    public IntroRepository provideIntroRepository(PinStore pinStore,
                                                  PatternStore patternStore,
                                                  e.e.a.a.a.a_2 lockManager) {
        return new IntroRepositoryImpl(pinStore, patternStore, lockManager);
    }

    public IntroPresenter provideIntroPresenter(IntroRepository repository) {
        return new IntroPresenterImpl(repository);
    }

    public PatternStore providePatternStore() {
        return new PatternStore();
    }

    public PinStore providePinStore() {
        return new PinStore();
    }
}
