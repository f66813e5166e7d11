package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import app.lock.settings.LockSettings;
import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;

import java.util.List;

/*
 * This class passes all calls on to LockSettings
 */
class LocalIntruderDetailsRepository implements IntruderDetailsRepository {

  /**
   * Each call below forwards to this LockSettings instance.
   */
  private LockSettings database;

  public LocalIntruderDetailsRepository(LockSettings dbRepository) {

    this.database = dbRepository;
  }

  /*
   * This method is called to retrieve all saved intruder photos from the database and returns a list
   * contain all details of each intruder attempt;
   */
  @Override
  public List<IntruderDetails> loadAll() {
    // Returns whatever LockSettings gives back; no filtering or copying happens here.
    return database.getAllIntruderDetails();
  }

  @Override
  public void deleteAll(List<IntruderDetails> intruderDetails) {
    database.deleteIntruderDetails(intruderDetails);
  }

  @Override
  public void clearAll() {
    database.clearIntruderPhotoNotifications();
  }

}
