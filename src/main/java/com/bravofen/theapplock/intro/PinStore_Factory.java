/*
 * Returns a new PinStore from IntroModule.providePinStore on each get, passed through f.a.c_2.a
 * with a message that null may not be returned.
 */
package com.bravofen.theapplock.intro;

public final class PinStore_Factory implements f.a.b_2<PinStore> {
  private final IntroModule module;

  public PinStore_Factory(IntroModule module) {
    this.module = module;
  }

  @Override
  public PinStore get() {
    return f.a.c_2.a(
        module.providePinStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static f.a.b_2<PinStore> create(IntroModule module) {
    return new PinStore_Factory(module);
  }
}
