/*
 * Text view that lets a text appearance supply its line height, controlled by a boolean theme
 * attribute. The constructor wraps the context with ThemeOverlay, then applyStyleAttrs checks
 * whether the view's own attributes or style already set a line height. Only if they did not does
 * it read the textAppearance resource and apply that appearance's line height. Later
 * setTextAppearance calls apply the new appearance's line height whenever the feature attribute is
 * on. Every TypedArray is recycled once its values are read.
 */
package ui.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ids.FeatureKeys;
import app.ids.ResourceIds;

import overlay.ThemeOverlay;
import resolve.AttributeValues;
import resolve.StyledDimensions;

public class AppearanceTextView extends AppCompatTextView {

    public AppearanceTextView(Context context, AttributeSet attrs) {
        // Uses the platform textViewStyle as the default style attribute, so TextView styling from
        // the theme applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AppearanceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        // Runs after super, so getContext() returns the overlay-wrapped context used for attribute
        // lookups; this constructor always passes 0 as defStyleRes.
        applyStyleAttrs(attrs, defStyleAttr, 0);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        if (isFeatureEnabled(context)) {
            applyLineHeightStyle(context.getTheme(), resid);
        }
    }

    private static boolean isFeatureEnabled(Context context) {
        // true is passed as the default value for this attribute lookup.
        return AttributeValues.resolveBoolean(context, FeatureKeys.TEXT_LINE_HEIGHT_FEATURE, true);
    }

    private void applyLineHeightStyle(Resources.Theme theme, int resid) {
        TypedArray textViewAppearanceAttrs = theme.obtainStyledAttributes(resid, ResourceIds.TEXT_APPEARANCE_STYLEABLE);
        int lineHeightDmnsnRes = readFirstValidInt(
                getContext(),
                textViewAppearanceAttrs,
                ResourceIds.LINE_HEIGHT_INDEX,
                ResourceIds.LINE_HEIGHT_FALLBACK_INDEX);
        textViewAppearanceAttrs.recycle();
        // A negative result means neither index held a dimension, and the current line height is
        // left alone.
        if (lineHeightDmnsnRes >= 0) {
            setLineHeight(lineHeightDmnsnRes);
        }
    }

    private void applyStyleAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (!isFeatureEnabled(context)) {
            return;
        }

        Resources.Theme theme = context.getTheme();

        // A line height set directly on the view wins over the one from its text appearance.
        if (!hasLineHeight(context, theme, attrs, defStyleAttr, defStyleRes)) {
            int appearanceResId = readTextAppearanceId(theme, attrs, defStyleAttr, defStyleRes);
            // -1 is the default given to getResourceId, meaning no textAppearance was set.
            if (appearanceResId != -1) {
                applyLineHeightStyle(theme, appearanceResId);
            }
        }
    }

    private static boolean hasLineHeight(Context context, Resources.Theme theme,
                                         AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                theme.obtainStyledAttributes(attrs, ResourceIds.TEXT_VIEW_STYLEABLE, defStyleAttr, defStyleRes);

        int lineHeight = readFirstValidInt(context, a,
                ResourceIds.LINE_HEIGHT_STYLE_INDEX,
                ResourceIds.LINE_HEIGHT_STYLE_FALLBACK_INDEX);

        a.recycle();
        return lineHeight != -1;
    }

    // Returns the first non-negative value found among the given indices, or -1.
    private static int readFirstValidInt(Context context, TypedArray a, int... indices) {
        // Example: if the first index yields -1 and the fallback yields 24, the loop stops with
        // 24; if both yield -1, the method returns -1.
        int value = -1;
        for (int i = 0; i < indices.length && value < 0; i++) {
            value = StyledDimensions.getDimensionPixelSize(context, a, indices[i], -1);
        }
        return value;
    }

    private static int readTextAppearanceId(Resources.Theme theme,
                                            AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                theme.obtainStyledAttributes(attrs, ResourceIds.TEXT_VIEW_STYLEABLE, defStyleAttr, defStyleRes);
        int appearanceResId = a.getResourceId(ResourceIds.TEXT_APPEARANCE_INDEX, -1);
        a.recycle();
        return appearanceResId;
    }
}
