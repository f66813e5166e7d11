package app.lock.resources;

import com.bravofen.theapplock.R;

/**
 * Holds two dimension resource IDs as constants; abstract, so it cannot be instantiated directly.
 */
public abstract class DimenIds {
    public static final int primaryDimen = R.dimen.primary_dimen;
    public static final int secondaryDimen = R.dimen.secondary_dimen;
}
