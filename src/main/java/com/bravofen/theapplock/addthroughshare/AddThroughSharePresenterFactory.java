/*
 * Produces an AddThroughSharePresenter on each get call. It pulls a path handler, a context, a
 * device helper and a media store helper from four providers and passes them to the module's
 * providePresenter. Nothing is cached, so each get asks every provider again and builds a new
 * presenter.
 */
package com.bravofen.theapplock.addthroughshare;

import android.content.Context;

import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

public final class AddThroughSharePresenterFactory
    implements f.a.b_2<AddThroughSharePresenter> {
  private final AddThroughShareModule module;
  private final i.a.a_2<PathHandler> param0Provider;
  private final i.a.a_2<Context> param1Provider;
  private final i.a.a_2<DeviceInfoHelper> param2Provider;
  private final i.a.a_2<MediaStoreHelper> param3Provider;

  public AddThroughSharePresenterFactory(AddThroughShareModule module,
      i.a.a_2<PathHandler> param0Provider,
      i.a.a_2<Context> param1Provider,
      i.a.a_2<DeviceInfoHelper> param2Provider,
      i.a.a_2<MediaStoreHelper> param3Provider) {
    this.module = module;
    this.param0Provider = param0Provider;
    this.param1Provider = param1Provider;
    this.param2Provider = param2Provider;
    this.param3Provider = param3Provider;
  }

  @Override public AddThroughSharePresenter get() {
    // The provider order must match providePresenter's parameter order. The result and a fixed
    // message go to f.a.c_2.a, and whatever that call returns is handed back.
    return f.a.c_2.a(module.providePresenter(param0Provider.get(), param1Provider.get(), param2Provider.get(), param3Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static f.a.b_2<AddThroughSharePresenter> create(AddThroughShareModule module,
      i.a.a_2<PathHandler> param0Provider,
      i.a.a_2<Context> param1Provider,
      i.a.a_2<DeviceInfoHelper> param2Provider,
      i.a.a_2<MediaStoreHelper> param3Provider) {
    // Does the same as the constructor, offered as a static entry point.
    return new AddThroughSharePresenterFactory(module,
        param0Provider,
        param1Provider,
        param2Provider, param3Provider);
  }
}
