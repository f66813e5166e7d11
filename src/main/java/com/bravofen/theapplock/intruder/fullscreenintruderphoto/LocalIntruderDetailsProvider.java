/*
 * Reads intruder records from the repository. With the notification flag set, it returns the
 * notified records and clears the notified photos afterwards. Otherwise it returns all records.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;

import java.util.List;

import app.lock.LockSettingsRepository;

public class LocalIntruderDetailsProvider implements IntruderDetailsProvider {

  private LockSettingsRepository dao;

  public LocalIntruderDetailsProvider(LockSettingsRepository dao) {
    this.dao = dao;
  }

  @Override
  public List<IntruderDetails> getIntruderDetails(boolean isFromNotification) {
    if (isFromNotification) {
      List<IntruderDetails> intruderDetails = dao.getNotifiedIntruderDetails();
      // The clear runs after the read, so the returned list still holds the notified records; a
      // repeat call gets whatever the repository returns after clearing.
      dao.clearNotifiedIntruderPhotos();
      return intruderDetails;
    } else {
      return dao.getAllIntruderDetails();
    }
  }
}
