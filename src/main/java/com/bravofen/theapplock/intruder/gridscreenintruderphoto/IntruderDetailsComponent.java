package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

/*
 * This component provides all dependencies required to show all intruder photos
 */
public interface IntruderDetailsComponent {
  /**
   * Fills the activity's presenter and appSettings fields.
   */
  void inject(IntruderDetailsActivity activity);
}
