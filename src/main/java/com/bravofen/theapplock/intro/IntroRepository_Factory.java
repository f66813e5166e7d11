package com.bravofen.theapplock.intro;

/**
 * Builds an IntroRepository on each get by asking the three providers for the PIN store, pattern
 * store and lock manager, in that order, and passing them to IntroModule.provideIntroRepository.
 * The result goes through f.a.c_2.a with a message that null may not be returned. The constructor
 * only keeps the module and providers, so nothing is created until get is called.
 */
public final class IntroRepository_Factory implements f.a.b_2<IntroRepository> {
  private final IntroModule module;

  private final i.a.a_2<PinStore> pinStoreProvider;

  private final i.a.a_2<PatternStore> patternStoreProvider;

  private final i.a.a_2<e.e.a.a.a.a_2> lockManagerProvider;

  public IntroRepository_Factory(
      IntroModule module,
      i.a.a_2<PinStore> pinStoreProvider,
      i.a.a_2<PatternStore> patternStoreProvider,
      i.a.a_2<e.e.a.a.a.a_2> lockManagerProvider) {
    this.module = module;
    this.pinStoreProvider = pinStoreProvider;
    this.patternStoreProvider = patternStoreProvider;
    this.lockManagerProvider = lockManagerProvider;
  }

  @Override
  public IntroRepository get() {
    // Each get asks the providers again; in AppIntroComponentImpl every provider handed in here is
    // wrapped by f.a.a_2.a.
    return f.a.c_2.a(
        module.provideIntroRepository(
            pinStoreProvider.get(), patternStoreProvider.get(), lockManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static f.a.b_2<IntroRepository> create(
      IntroModule module,
      i.a.a_2<PinStore> pinStoreProvider,
      i.a.a_2<PatternStore> patternStoreProvider,
      i.a.a_2<e.e.a.a.a.a_2> lockManagerProvider) {
    return new IntroRepository_Factory(
        module, pinStoreProvider, patternStoreProvider, lockManagerProvider);
  }
}
