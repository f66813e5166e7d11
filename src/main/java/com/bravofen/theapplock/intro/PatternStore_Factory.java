/*
 * Returns a new PatternStore from IntroModule.providePatternStore on each get, passed through
 * f.a.c_2.a with a message that null may not be returned.
 */
package com.bravofen.theapplock.intro;

public final class PatternStore_Factory implements f.a.b_2<PatternStore> {
  private final IntroModule module;

  public PatternStore_Factory(IntroModule module) {
    this.module = module;
  }

  @Override
  public PatternStore get() {
    return f.a.c_2.a(
        module.providePatternStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static f.a.b_2<PatternStore> create(IntroModule module) {
    return new PatternStore_Factory(module);
  }
}
