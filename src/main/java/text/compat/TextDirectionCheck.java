package text.compat;

/**
 * Decides whether count characters starting at start should be treated as right-to-left.
 */
public interface TextDirectionCheck {
    boolean isRtl(CharSequence text, int start, int count);
}
