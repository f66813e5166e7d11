/*
 * Declares a Spannable whose Params record the text layout settings: paint, direction heuristic,
 * break strategy and hyphenation frequency. Params is built by its Builder or copied from a
 * platform PrecomputedText.Params. On API 29 and above it also holds a platform Params in
 * mWrapped; below that, mWrapped stays null. isSameParams compares the paint attributes that
 * affect layout plus strategy and frequency, and equals adds the direction.
 */
package text.compat;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import L0.c_2;

public abstract class PrecomputedTextCompat implements Spannable {

    public static final class Params {

        private final TextPaint mPaint;

        private final TextDirectionHeuristic mTextDir;

        private final int mBreakStrategy;

        private final int mHyphenationFrequency;

        /**
         * Non-null only on API 29 and above; both constructors keep that rule.
         */
        final PrecomputedText.Params mWrapped;

        public static class Builder {

            private final TextPaint mPaint;

            private int mBreakStrategy;

            private int mHyphenationFrequency;

            private TextDirectionHeuristic mTextDir;

            /**
             * Defaults are break strategy 1, hyphenation frequency 1 and first-strong direction
             * falling back to left-to-right. The paint is held by reference, so later changes to
             * it show in built Params.
             */
            public Builder(TextPaint paint) {
                mPaint = paint;
                mBreakStrategy = 1;
                mHyphenationFrequency = 1;
                mTextDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
            }

            /**
             * Each call makes a new Params, and on API 29+ a new platform Params as well.
             */
            public Params build() {
                return new Params(mPaint, mTextDir, mBreakStrategy,
                        mHyphenationFrequency);
            }

            public Builder setBreakStrategy(int strategy) {
                mBreakStrategy = strategy;
                return this;
            }

            public Builder setHyphenationFrequency(int frequency) {
                mHyphenationFrequency = frequency;
                return this;
            }

            public Builder setTextDirection(TextDirectionHeuristic textDir) {
                mTextDir = textDir;
                return this;
            }
        }

        public final int getBreakStrategy() {
            return mBreakStrategy;
        }

        public final int getHyphenationFrequency() {
            return mHyphenationFrequency;
        }

        public final TextDirectionHeuristic getTextDirection() {
            return mTextDir;
        }

        public final TextPaint getTextPaint() {
            return mPaint;
        }

        /**
         * Keeps the platform object itself only on API 29 and above.
         */
        public Params(PrecomputedText.Params params) {
            mPaint = params.getTextPaint();
            mTextDir = params.getTextDirection();
            mBreakStrategy = params.getBreakStrategy();
            mHyphenationFrequency = params.getHyphenationFrequency();
            mWrapped = Build.VERSION.SDK_INT < 29 ? null : params;
        }

        /**
         * On API 29+ the platform Params is built from c_2.a(paint) with the same strategy,
         * frequency and direction, so the two stay in step.
         */
        Params(TextPaint paint,
                TextDirectionHeuristic textDir, int strategy, int frequency) {
            if (Build.VERSION.SDK_INT >= 29) {
                mWrapped = c_2.a(paint)
                        .setBreakStrategy(strategy)
                        .setHyphenationFrequency(frequency)
                        .setTextDirection(textDir)
                        .build();
            } else {
                mWrapped = null;
            }
            mPaint = paint;
            mTextDir = textDir;
            mBreakStrategy = strategy;
            mHyphenationFrequency = frequency;
        }

        /**
         * Direction is not compared here, only in equals. Checks stop at the first mismatch.
         * Locales are compared as a list on API 24+ and as a single locale below that. Typefaces
         * match when both are null or equal.
         */
        public boolean isSameParams(Params other) {
            if (mBreakStrategy != other.getBreakStrategy()) return false;
            if (mHyphenationFrequency != other.getHyphenationFrequency()) return false;

            if (mPaint.getTextSize() != other.getTextPaint().getTextSize()) return false;
            if (mPaint.getTextScaleX() != other.getTextPaint().getTextScaleX()) return false;
            if (mPaint.getTextSkewX() != other.getTextPaint().getTextSkewX()) return false;
            if (mPaint.getLetterSpacing() != other.getTextPaint().getLetterSpacing()) return false;
            if (mPaint.isElegantTextHeight() != other.getTextPaint().isElegantTextHeight()) {
                return false;
            }
            if (!TextUtils.equals(mPaint.getFontFeatureSettings(),
                      other.getTextPaint().getFontFeatureSettings())) {
                return false;
            }
            if (mPaint.getFlags() != other.getTextPaint().getFlags()) return false;
            if (Build.VERSION.SDK_INT >= 24) {
                if (!mPaint.getTextLocales().equals(other.getTextPaint().getTextLocales()))
                    return false;
            } else {
                if (!mPaint.getTextLocale().equals(other.getTextPaint().getTextLocale()))
                    return false;
            }

            if (mPaint.getTypeface() == null) {
                if (other.getTextPaint().getTypeface() != null) {
                    return false;
                }
            } else {
                if (!mPaint.getTypeface().equals(other.getTextPaint().getTypeface())) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Params)) {
                return false;
            }
            Params other = (Params) o;
            if (!isSameParams(other)) {
                return false;
            }
            // Heuristics are compared by reference, not with equals.
            return mTextDir == other.getTextDirection();
        }

        /**
         * Passes only attributes that equals also compares, so equal Params feed identical inputs.
         * Font feature settings count in equals but not here.
         */
        @Override
        public int hashCode() {
            if (Build.VERSION.SDK_INT >= 24) {
                return M0.c_2.b(mPaint.getTextSize(), mPaint.getTextScaleX(), mPaint.getTextSkewX(),
                        mPaint.getLetterSpacing(), mPaint.getFlags(), mPaint.getTextLocales(),
                        mPaint.getTypeface(), mPaint.isElegantTextHeight(), mTextDir, mBreakStrategy,
                        mHyphenationFrequency);
            }
            return M0.c_2.b(mPaint.getTextSize(), mPaint.getTextScaleX(), mPaint.getTextSkewX(),
                    mPaint.getLetterSpacing(), mPaint.getFlags(), mPaint.getTextLocale(),
                    mPaint.getTypeface(), mPaint.isElegantTextHeight(), mTextDir, mBreakStrategy,
                    mHyphenationFrequency);
        }

        /**
         * Font variation settings are printed only on API 26+, though equality ignores them.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("{");
            builder.append("textSize=" + mPaint.getTextSize());
            builder.append(", textScaleX=" + mPaint.getTextScaleX());
            builder.append(", textSkewX=" + mPaint.getTextSkewX());
            builder.append(", letterSpacing=" + mPaint.getLetterSpacing());
            builder.append(", elegantTextHeight=" + mPaint.isElegantTextHeight());
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 24) {
                builder.append(", textLocale=" + mPaint.getTextLocales());
            } else {
                builder.append(", textLocale=" + mPaint.getTextLocale());
            }
            builder.append(", typeface=" + mPaint.getTypeface());
            if (sdk >= 26) {
                builder.append(", variationSettings=" + mPaint.getFontVariationSettings());
            }
            return builder.append(", textDir=" + mTextDir).append(", breakStrategy=" + mBreakStrategy)
                    .append(", hyphenationFrequency=" + mHyphenationFrequency).append("}").toString();
        }
    }
}
