package com.bravofen.theapplock.intro;

/**
 * Creates a new IntroPresenter on each get: it asks repositoryProvider for a repository, passes
 * that to IntroModule.provideIntroPresenter, and returns the result through f.a.c_2.a with a
 * message that null may not be returned. create is the static entry point AppIntroComponentImpl
 * uses.
 */
public final class IntroPresenter_Factory implements f.a.b_2<IntroPresenter> {
  private final IntroModule module;

  private final i.a.a_2<IntroRepository> repositoryProvider;

  public IntroPresenter_Factory(IntroModule module, i.a.a_2<IntroRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IntroPresenter get() {
    return f.a.c_2.a(
        module.provideIntroPresenter(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static f.a.b_2<IntroPresenter> create(
      IntroModule module, i.a.a_2<IntroRepository> repositoryProvider) {
    return new IntroPresenter_Factory(module, repositoryProvider);
  }
}
