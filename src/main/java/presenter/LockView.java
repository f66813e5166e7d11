package presenter;

/**
 * The service side of the lock logic: shows that a time or WiFi lock switched the profile.
 */
public interface LockView {

    void showProfileChangeNotification(String message);
}
