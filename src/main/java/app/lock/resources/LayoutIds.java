package app.lock.resources;

import com.bravofen.theapplock.R;

/**
 * Abstract holder exposing the main layout resource ID as a constant.
 */
public abstract class LayoutIds {
    public static final int mainLayout = R.layout.main_layout;
}
