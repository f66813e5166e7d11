// Stand-in for andrognito pinlockview's IndicatorDots: a row of dots, one per PIN digit, filled
// for the digits typed so far. A PinLockView drives it after attachIndicatorDots.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class IndicatorDots extends LinearLayout {

    private int filled;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        showLength(4);
    }

    /** Shows one empty dot per digit of a PIN of this length. */
    void showLength(int pinLength) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(14 * density);
        int margin = Math.round(6 * density);
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            dot.setLayoutParams(params);
            addView(dot);
        }
        fill(Math.min(filled, pinLength));
    }

    /** Fills the first count dots and empties the rest. */
    void fill(int count) {
        filled = count;
        int stroke = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setStroke(stroke, Color.WHITE);
            shape.setColor(i < count ? Color.WHITE : Color.TRANSPARENT);
            getChildAt(i).setBackground(shape);
        }
    }
}
