package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;

import java.util.List;

/*
 * This class provides the behaviour of what to do with intruder photos(eg. Where, how to remove all)
 */
public interface IntruderDetailsRepository {
  /**
   * Returns the stored intruder records.
   */
  List<IntruderDetails> loadAll();

  void deleteAll(List<IntruderDetails> intruderDetails);

  void clearAll();
}
