/*
 * Builds the share-import objects: a PathHandler that wraps a logger, two helpers made from the
 * context and preferences, and a presenter that takes the handler, the context and both helpers.
 * Each method makes a new instance on every call, and the factories in this package call these
 * methods.
 */
package com.bravofen.theapplock.addthroughshare;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

public class AddThroughShareModule {

  public PathHandler providePathHandler(e.e.a.a.a.a_2 logger) {
    return new PathHandlerAdapter(logger);
  }

  public AddThroughSharePresenter providePresenter(PathHandler pathHandler, Context context,
      DeviceInfoHelper deviceHelper, MediaStoreHelper settings) {
    return new AddThroughSharePresenterImpl(pathHandler, context, deviceHelper, settings);
  }

  public MediaStoreHelper providePreferenceStore(Context context,
      SharedPreferences preferences) {
    return new MediaStoreHelper(preferences, context);
  }

  public DeviceInfoHelper provideDeviceHelper(Context context) {
    return new DeviceInfoHelper(context);
  }
}
