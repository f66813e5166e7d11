/*
 * Holds the intruder entries for the full-screen view and binds each one: the photo path goes to
 * the item view, the app package becomes an icon, and the photo's file name becomes a relative
 * capture time. setFromNotification must run first, because it is the only place the list is
 * loaded. Until then the count is zero and binding does nothing.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;

import androidx.core.content.ContextCompat;

import com.bravofen.theapplock.R;
import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;

import java.io.File;
import java.util.List;

public class FullScreenIntruderPresenter implements IntruderDetailsPresenter {

  private IntruderDetailsProvider repository;
  private Context context;
  /**
   * Null until setFromNotification runs, and replaced whole on each call.
   */
  private List<IntruderDetails> intruderDetails;

  public FullScreenIntruderPresenter(IntruderDetailsProvider repository, Context context) {
    this.repository = repository;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    if (intruderDetails != null) {
      return intruderDetails.size();
    } else {

      return 0;
    }
  }

  @Override
  public void bindViewHolder(int position,
      IntruderItemView fullScreenIntruderView) {
    if (intruderDetails != null) {

      IntruderDetails intruderDetail = intruderDetails.get(position);
      fullScreenIntruderView.setContext(context);

      fullScreenIntruderView.showPhoto(intruderDetail.intruderPhotoPath);

      Drawable appIcon = loadAppIcon(intruderDetail.appPackageName);
      final String photoTime = formatPhotoTime(intruderDetail.intruderPhotoPath);

      fullScreenIntruderView.showAppIconAndTime(appIcon, photoTime);
    }
  }

  @Override
  public void setFromNotification(boolean isFromNotification) {

    intruderDetails = repository.getIntruderDetails(isFromNotification);
  }

  private Drawable loadAppIcon(String packageName) {

    try {
      return context.getPackageManager().getApplicationIcon(packageName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();

      // An unknown or uninstalled package falls back to the app's own launcher icon.
      return ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
    }
  }

  // The photo file name holds the capture time in milliseconds
  private String formatPhotoTime(String intruderPhotoPath) {
    File intruderPhotoFile = new File(intruderPhotoPath);

    // The name must be digits up to its first dot, so 12345.jpg gives 12345. A name with no dot,
    // or with non-digits before the dot, makes substring or parseLong throw.
    int dotOffset = intruderPhotoFile.getName().indexOf(".");
    long photoTimeInMillis = Long.parseLong(intruderPhotoFile.getName().substring(0, dotOffset));

    // Resolution is one minute, and times older than a week switch to an absolute date, with month
    // and weekday names abbreviated.
    return DateUtils.getRelativeDateTimeString(context, photoTimeInMillis,
        DateUtils.MINUTE_IN_MILLIS,
        DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL)
        .toString();
  }
}
