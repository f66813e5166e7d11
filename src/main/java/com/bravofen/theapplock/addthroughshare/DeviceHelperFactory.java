/*
 * Supplies a DeviceInfoHelper on each get call. It takes a context from the provider and passes it
 * to the module's provideDeviceHelper, so every call yields a new helper.
 */
package com.bravofen.theapplock.addthroughshare;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;

public final class DeviceHelperFactory implements f.a.b_2<DeviceInfoHelper> {
  private final AddThroughShareModule module;
  private final i.a.a_2<Context> param0Provider;

  public DeviceHelperFactory(AddThroughShareModule module,
      i.a.a_2<Context> param0Provider) {
    this.module = module;
    this.param0Provider = param0Provider;
  }

  @Override public DeviceInfoHelper get() {
    // The helper and a fixed message go through f.a.c_2.a, and that call's result is returned.
    return f.a.c_2.a(module.provideDeviceHelper(param0Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static f.a.b_2<DeviceInfoHelper> create(AddThroughShareModule module,
      i.a.a_2<Context> param0Provider) {
    return new DeviceHelperFactory(module, param0Provider);
  }
}
