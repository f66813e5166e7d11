package app.lock.resources;

import com.bravofen.theapplock.R;

/**
 * Groups three drawable resource IDs as static constants; the class is abstract and exists only to
 * hold them.
 */
public abstract class DrawableIds {
    public static final int primaryIcon = R.drawable.lock_login;
    public static final int secondaryIcon = R.drawable.ic_baseline_new_releases_24;
    public static final int tertiaryIcon = R.drawable.ic_baseline_check_24;
}
