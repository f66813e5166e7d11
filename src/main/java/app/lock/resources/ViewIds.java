package app.lock.resources;

import com.bravofen.theapplock.R;

/**
 * Abstract holder exposing the content view resource ID as a constant.
 */
public abstract class ViewIds {
    public static final int contentView = R.id.content;
}
