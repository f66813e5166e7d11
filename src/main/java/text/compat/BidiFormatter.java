/*
 * Wraps a string in Unicode direction controls so it shows correctly inside text of a set context
 * direction. unicodeWrap asks a heuristic whether the string is right-to-left. When that differs
 * from the context, it embeds the string, and it adds a left-to-right or right-to-left mark where
 * the string's first or last run could join the text around it. DirectionalityEstimator finds
 * those first and last directions by scanning characters and tracking explicit embedding levels.
 * Two shared instances serve the default setup, one per context direction.
 */
package text.compat;

import android.text.SpannableStringBuilder;

import java.util.Locale;

import L0.o_2;
import L0.p_2;

public final class BidiFormatter {
    /**
     * build compares against this exact reference to decide whether it may return a shared
     * instance.
     */
    static final TextDirectionCheck DEFAULT_HEURISTIC = o_2.c;
    // Left-to-right mark
    private static final String LRM_STRING = Character.toString('\u200e');
    // Right-to-left mark
    private static final String RLM_STRING = Character.toString('\u200f');
    /**
     * Both are created in the static block below, after DEFAULT_HEURISTIC, since static
     * initialisers run in textual order.
     */
    static final BidiFormatter LTR_INSTANCE;
    static final BidiFormatter RTL_INSTANCE;
    private final boolean rtlContext;
    /**
     * The bit isStereoReset tests (value 2); when set, unicodeWrap may add a mark before the
     * string.
     */
    private final int flags;
    private final TextDirectionCheck defaultHeuristic;

    /**
     * Starts from the default locale's direction, DEFAULT_HEURISTIC and flags 2. No setters exist,
     * so build always returns one of the two shared instances.
     */
    public static final class Builder {
        private boolean rtlContext;
        private int flags;
        private TextDirectionCheck heuristic;

        public Builder() {
            initFromLocale(BidiFormatter.isRtlLocale(Locale.getDefault()));
        }

        private static BidiFormatter defaultInstance(boolean rtlContext) {
            if (rtlContext) {
                return BidiFormatter.RTL_INSTANCE;
            }
            return BidiFormatter.LTR_INSTANCE;
        }

        private void initFromLocale(boolean isRtlLocale) {
            this.rtlContext = isRtlLocale;
            this.heuristic = BidiFormatter.DEFAULT_HEURISTIC;
            this.flags = 2;
        }

        public BidiFormatter build() {
            if (this.flags == 2 && this.heuristic == BidiFormatter.DEFAULT_HEURISTIC) {
                return defaultInstance(this.rtlContext);
            }
            return new BidiFormatter(this.rtlContext, this.flags, this.heuristic);
        }
    }

    /**
     * Single-use scanner over one CharSequence. index and lastChar form its cursor, moved by
     * nextDirectionality and previousDirectionality; entryDirection and exitDirection each reset
     * index first. It returns Character.DIRECTIONALITY_* codes, using 12 (whitespace) and 13
     * (other neutral) for markup it steps over.
     */
    private static class DirectionalityEstimator {
        // Directionalities of the first 0x700 characters
        private static final byte[] DIRECTIONALITY_CACHE = new byte[1792];
        private int index;
        private char lastChar;
        private final CharSequence text;
        private final boolean isHtml;
        private final int length;

        static {
            for (int i = 0; i < 1792; i++) {
                DIRECTIONALITY_CACHE[i] = Character.getDirectionality(i);
            }
        }

        DirectionalityEstimator(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            this.length = text.length();
        }

        /**
         * Characters below U+0700 use the table; any other char calls Character.getDirectionality
         * each time.
         */
        private static byte getCachedDirectionality(char ch) {
            if (ch < '\u0700') {
                return DIRECTIONALITY_CACHE[ch];
            }
            return Character.getDirectionality(ch);
        }

        // Walks back over an HTML entity ending at ';'; restores the position if no '&' is found
        private byte backOverEntity() {
            int entityEndIndex = this.index;
            while (this.index > 0) {
                this.lastChar = this.text.charAt(--this.index);
                if (this.lastChar == '&') {
                    return 12;
                }
                if (this.lastChar == ';') {
                    break;
                }
            }
            this.index = entityEndIndex;
            this.lastChar = ';';
            return 13;
        }

        // Walks forward to the ';' closing an HTML entity
        private byte forwardOverEntity() {
            while (this.index < this.length) {
                this.lastChar = this.text.charAt(this.index++);
                if (this.lastChar == ';') {
                    break;
                }
            }
            return 12;
        }

        // Walks back over an HTML tag ending at '>'; restores the position if no '<' is found
        private byte backOverTag() {
            int tagEndIndex = this.index;
            while (this.index > 0) {
                char charAt = this.text.charAt(--this.index);
                this.lastChar = charAt;
                if (charAt == '<') {
                    return 12;
                }
                if (charAt == '>') {
                    break;
                }
                if (charAt == '\"' || charAt == '\'') {
                    while (this.index > 0) {
                        this.lastChar = this.text.charAt(--this.index);
                        if (this.lastChar == charAt) {
                            break;
                        }
                    }
                }
            }
            this.index = tagEndIndex;
            this.lastChar = '>';
            return 13;
        }

        // Walks forward over an HTML tag started by '<'; restores the position if no '>' is found
        private byte forwardOverTag() {
            int tagStartIndex = this.index;
            while (this.index < this.length) {
                char charAt = this.text.charAt(this.index++);
                this.lastChar = charAt;
                if (charAt == '>') {
                    return 12;
                }
                if (charAt == '\"' || charAt == '\'') {
                    while (this.index < this.length) {
                        this.lastChar = this.text.charAt(this.index++);
                        if (this.lastChar == charAt) {
                            break;
                        }
                    }
                }
            }
            this.index = tagStartIndex;
            this.lastChar = '<';
            return 13;
        }

        /**
         * index must be above 0. A low surrogate is read together with the char before it as one
         * code point. Markup walks run only in HTML mode, when the char read is '>' or ';'.
         */
        byte previousDirectionality() {
            this.lastChar = this.text.charAt(this.index - 1);
            if (Character.isLowSurrogate(this.lastChar)) {
                int codePoint = Character.codePointBefore(this.text, this.index);
                this.index -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            this.index--;
            byte directionality = getCachedDirectionality(this.lastChar);
            if (!this.isHtml) {
                return directionality;
            }
            char c = this.lastChar;
            if (c == '>') {
                return backOverTag();
            }
            if (c == ';') {
                return backOverEntity();
            }
            return directionality;
        }

        /**
         * Mirror of previousDirectionality: index must be below length, a high surrogate starts
         * one code point, and '<' or '&' start a markup walk.
         */
        byte nextDirectionality() {
            this.lastChar = this.text.charAt(this.index);
            if (Character.isHighSurrogate(this.lastChar)) {
                int codePoint = Character.codePointAt(this.text, this.index);
                this.index += Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            this.index++;
            byte directionality = getCachedDirectionality(this.lastChar);
            if (!this.isHtml) {
                return directionality;
            }
            char c = this.lastChar;
            if (c == '<') {
                return forwardOverTag();
            }
            if (c == '&') {
                return forwardOverEntity();
            }
            return directionality;
        }

        // -1 for left-to-right, 1 for right-to-left, 0 if unknown
        int entryDirection() {
            this.index = 0;
            int firstNonEmptyLevel = 0;
            int levelDirection = 0;
            int level = 0;
            while (this.index < this.length && firstNonEmptyLevel == 0) {
                switch (nextDirectionality()) {
                    case 0:
                        if (level == 0) {
                            return -1;
                        }
                        firstNonEmptyLevel = level;
                        break;
                    case 1:
                    case 2:
                        if (level == 0) {
                            return 1;
                        }
                        firstNonEmptyLevel = level;
                        break;
                    case 9:
                        break;
                    case 14:
                    case 15:
                        level++;
                        levelDirection = -1;
                        break;
                    case 16:
                    case 17:
                        level++;
                        levelDirection = 1;
                        break;
                    case 18:
                        level--;
                        levelDirection = 0;
                        break;
                    default:
                        firstNonEmptyLevel = level;
                        break;
                }
            }
            // Nothing but neutrals, weak characters or controls was found.
            if (firstNonEmptyLevel == 0) {
                return 0;
            }
            if (levelDirection != 0) {
                return levelDirection;
            }
            while (this.index > 0) {
                switch (previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == level) {
                            return -1;
                        }
                        level--;
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == level) {
                            return 1;
                        }
                        level--;
                        break;
                    case 18:
                        level++;
                        break;
                    default:
                        break;
                }
            }
            return 0;
        }

        // -1 for left-to-right, 1 for right-to-left, 0 if unknown
        int exitDirection() {
            this.index = this.length;
            int level = 0;
            int lastNonEmptyLevel = 0;
            while (this.index > 0) {
                switch (previousDirectionality()) {
                    case 0:
                        if (level == 0) {
                            return -1;
                        }
                        if (lastNonEmptyLevel == 0) {
                            lastNonEmptyLevel = level;
                        }
                        break;
                    case 1:
                    case 2:
                        if (level == 0) {
                            return 1;
                        }
                        if (lastNonEmptyLevel == 0) {
                            lastNonEmptyLevel = level;
                        }
                        break;
                    case 9:
                        break;
                    case 14:
                    case 15:
                        if (lastNonEmptyLevel == level) {
                            return -1;
                        }
                        level--;
                        break;
                    case 16:
                    case 17:
                        if (lastNonEmptyLevel == level) {
                            return 1;
                        }
                        level--;
                        break;
                    case 18:
                        level++;
                        break;
                    default:
                        if (lastNonEmptyLevel == 0) {
                            lastNonEmptyLevel = level;
                        }
                        break;
                }
            }
            return 0;
        }
    }

    static {
        BidiFormatter bidiFormatter = new BidiFormatter(false, 2, DEFAULT_HEURISTIC);
        LTR_INSTANCE = bidiFormatter;
        BidiFormatter bidiFormatter2 = new BidiFormatter(true, 2, DEFAULT_HEURISTIC);
        RTL_INSTANCE = bidiFormatter2;
    }

    static boolean isRtlLocale(Locale locale) {
        return p_2.a(locale) == 1;
    }

    /**
     * Both helpers scan as plain text, with markup handling off.
     */
    private static int getEntryDirection(CharSequence cs) {
        return new DirectionalityEstimator(cs, false).entryDirection();
    }

    private static int getExitDirection(CharSequence cs) {
        return new DirectionalityEstimator(cs, false).exitDirection();
    }

    /**
     * A left-to-right context gets an LRM if str is judged right-to-left or ends right-to-left. A
     * right-to-left context gets an RLM in the mirror case. Otherwise no mark is added: "abc"
     * judged left-to-right in a left-to-right context ends at -1, so it gets none.
     */
    private String markAfter(CharSequence str, TextDirectionCheck heuristic) {
        boolean isRTL = heuristic.isRtl(str, 0, str.length());
        if (!this.rtlContext && (isRTL || getExitDirection(str) == 1)) {
            return LRM_STRING;
        }
        if (this.rtlContext && (!isRTL || getExitDirection(str) == -1)) {
            return RLM_STRING;
        }
        return "";
    }

    /**
     * Builds from the current default locale on each call, so the result follows locale changes.
     */
    public static BidiFormatter getInstance() {
        return new Builder().build();
    }

    /**
     * Same test as markAfter, applied to the entry direction.
     */
    private String markBefore(CharSequence str, TextDirectionCheck heuristic) {
        boolean isRTL = heuristic.isRtl(str, 0, str.length());
        if (!this.rtlContext && (isRTL || getEntryDirection(str) == 1)) {
            return LRM_STRING;
        }
        if (this.rtlContext && (!isRTL || getEntryDirection(str) == -1)) {
            return RLM_STRING;
        }
        return "";
    }

    public boolean isStereoReset() {
        return (this.flags & 2) != 0;
    }

    public CharSequence unicodeWrap(CharSequence str) {
        return unicodeWrap(str, this.defaultHeuristic, true);
    }

    /**
     * Null gives null. Any leading mark (stereo-reset and isolate) comes first, then the string;
     * if its direction differs from the context it sits between U+202B or U+202A and U+202C. A
     * trailing mark follows when isolate is set. Both marks use a heuristic picked by isRtl, not
     * the one passed. A right-to-left-judged string that starts and ends with right-to-left
     * letters becomes LRM, U+202B, string, U+202C, LRM in a left-to-right context.
     */
    public CharSequence unicodeWrap(CharSequence str, TextDirectionCheck heuristic, boolean isolate) {
        if (str == null) {
            return null;
        }
        boolean isRtl = heuristic.isRtl(str, 0, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        if (isStereoReset() && isolate) {
            result.append(markBefore(str, isRtl ? o_2.b : o_2.a));
        }
        if (isRtl != this.rtlContext) {
            result.append(isRtl ? (char) 8235 : (char) 8234);
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }
        if (isolate) {
            result.append(markAfter(str, isRtl ? o_2.b : o_2.a));
        }
        return result;
    }

    public String unicodeWrap(String str) {
        return unicodeWrap(str, this.defaultHeuristic, true);
    }

    public String unicodeWrap(String str, TextDirectionCheck heuristic, boolean isolate) {
        if (str == null) {
            return null;
        }
        return unicodeWrap((CharSequence) str, heuristic, isolate).toString();
    }

    BidiFormatter(boolean isRtlContext, int flags, TextDirectionCheck defaultTextDirectionHeuristicCompat) {
        this.rtlContext = isRtlContext;
        this.flags = flags;
        this.defaultHeuristic = defaultTextDirectionHeuristicCompat;
    }
}
