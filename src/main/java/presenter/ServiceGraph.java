package presenter;

import com.bravofen.theapplock.mainscreen.apps.services.AppLockAccessibilityService;
import com.bravofen.theapplock.mainscreen.apps.services.LockService;

/**
 * The graph ServiceComponent builds for the two services.
 */
public interface ServiceGraph {

    void inject(LockService lockService);

    void inject(AppLockAccessibilityService accessibilityService);
}
