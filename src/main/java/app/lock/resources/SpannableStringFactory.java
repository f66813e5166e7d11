package app.lock.resources;

import android.text.Spannable;
import android.text.SpannableString;

/**
 * Implements SpannableFactory by wrapping the message in a new SpannableString that carries no
 * spans yet.
 */
public class SpannableStringFactory implements SpannableFactory {
    @Override
    public Spannable createSpannable(String message) {
        return new SpannableString(message);
    }
}
