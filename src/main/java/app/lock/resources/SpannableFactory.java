package app.lock.resources;

import android.text.Spannable;

/**
 * Declares one operation that turns a message String into a Spannable.
 */
public interface SpannableFactory {
    Spannable createSpannable(String message);
}
