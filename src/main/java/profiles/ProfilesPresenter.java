package profiles;

/**
 * Contract between profile rows and the presenter: load, count, bind, activate, consent.
 */
public interface ProfilesPresenter {
    void load();

    int getItemCount();

    void bindProfile(int i, ProfileView profileView);

    void updateLockState(String profileName);

    boolean isConsentRequired();
}
