package intruderphotos;

import com.bravofen.theapplock.intruder.fullscreenintruderphoto.FullScreenIntruderDetailsActivity;

/**
 * The full-screen intruder pager's component: fills the activity's presenter and preferences.
 */
public interface IntruderComponent {
  void inject(FullScreenIntruderDetailsActivity activity);
}
