package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;

import java.util.List;

/**
 * Supplies intruder records; LocalIntruderDetailsProvider shows the boolean choosing notified
 * records or all records.
 */
public interface IntruderDetailsProvider {

  List<IntruderDetails> getIntruderDetails(boolean isFromNotification);
}
