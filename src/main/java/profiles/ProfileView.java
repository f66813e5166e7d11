/*
 * Row view that ProfilesPresenterImpl.bindProfile fills with a name, then a context, then app
 * package names.
 */
package profiles;

import android.content.Context;

import java.util.List;

public interface ProfileView {
    void setProfileName(String profileName);

    void setContext(Context context);

    void showAppIcons(List<String> list);
}
