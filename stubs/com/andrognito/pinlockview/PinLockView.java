// Stand-in for andrognito pinlockview's PinLockView: a working keypad of buttons 1-9, 0 and a
// delete key. Each tap changes the PIN and the attached IndicatorDots; the PinLockListener hears
// onPinChange(length, pin) for each digit short of the PIN length (4), onComplete(pin) when it is
// reached (further digits are ignored until a delete or reset), and onEmpty when deleting (a long
// press on delete clears everything) empties it. Each key carries its label as its tag ("0".."9",
// "delete"), so code and tests can find a key and performClick() it. With layout shuffling the
// digits get new places now and on every resetPinLockView().
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Built as a LinearLayout of plain Buttons in four rows, whereas the library's PinLockView is a
 * RecyclerView filled by its own adapter.
 */
public class PinLockView extends LinearLayout {

    private static final String DELETE_TAG = "delete";

    /**
     * Fixed at 4 in this stub; the library lets the length be changed with setPinLength or the
     * pinLength layout attribute.
     */
    private final int pinLength = 4;
    private final List<Button> digitKeys = new ArrayList<>();
    private String pin = "";
    private PinLockListener pinLockListener;
    private IndicatorDots indicatorDots;
    private boolean shuffling;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        // attrs goes only to LinearLayout, and every key gets white 24sp text from newKey; the
        // library reads its keypad attributes (text size, colours, button size) from attrs
        // instead.
        super(context, attrs);
        setOrientation(VERTICAL);
        buildKeys();
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        this.pinLockListener = pinLockListener;
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        indicatorDots.showLength(pinLength);
        indicatorDots.fill(pin.length());
    }

    public void resetPinLockView() {
        pin = "";
        if (indicatorDots != null) {
            indicatorDots.fill(0);
        }
        if (shuffling) {
            shuffleDigits();
        }
    }

    public void enableLayoutShuffling() {
        shuffling = true;
        shuffleDigits();
    }

    private void buildKeys() {
        String[][] rows = {
                {"1", "2", "3"},
                {"4", "5", "6"},
                {"7", "8", "9"},
                {null, "0", DELETE_TAG},
        };
        for (String[] labels : rows) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            for (String label : labels) {
                View key;
                if (label == null) {
                    key = new View(getContext());
                } else if (DELETE_TAG.equals(label)) {
                    Button delete = newKey("DEL");
                    delete.setTag(DELETE_TAG);
                    delete.setContentDescription("Delete");
                    delete.setOnClickListener(v -> deleteDigit());
                    delete.setOnLongClickListener(v -> {
                        clearAll();
                        return true;
                    });
                    key = delete;
                } else {
                    Button digit = newKey(label);
                    digit.setTag(label);
                    digit.setOnClickListener(v -> addDigit((String) v.getTag()));
                    digitKeys.add(digit);
                    key = digit;
                }
                row.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
    }

    private Button newKey(String text) {
        Button key = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        key.setText(text);
        key.setAllCaps(false);
        key.setTextColor(Color.WHITE);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        key.setGravity(Gravity.CENTER);
        key.setMinWidth(0);
        key.setMinimumWidth(0);
        key.setMinHeight(0);
        key.setMinimumHeight(0);
        return key;
    }

    private void shuffleDigits() {
        List<String> digits = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            digits.add(String.valueOf(i));
        }
        Collections.shuffle(digits);
        for (int i = 0; i < digitKeys.size(); i++) {
            Button key = digitKeys.get(i);
            key.setText(digits.get(i));
            key.setTag(digits.get(i));
        }
    }

    private void addDigit(String digit) {
        if (pin.length() >= pinLength) {
            return;
        }
        pin = pin + digit;
        if (indicatorDots != null) {
            indicatorDots.fill(pin.length());
        }
        if (pinLockListener != null) {
            if (pin.length() == pinLength) {
                pinLockListener.onComplete(pin);
            } else {
                pinLockListener.onPinChange(pin.length(), pin);
            }
        }
    }

    private void deleteDigit() {
        if (pin.isEmpty()) {
            return;
        }
        pin = pin.substring(0, pin.length() - 1);
        if (indicatorDots != null) {
            indicatorDots.fill(pin.length());
        }
        if (pinLockListener != null) {
            if (pin.isEmpty()) {
                pinLockListener.onEmpty();
            } else {
                pinLockListener.onPinChange(pin.length(), pin);
            }
        }
    }

    private void clearAll() {
        if (pin.isEmpty()) {
            return;
        }
        pin = "";
        if (indicatorDots != null) {
            indicatorDots.fill(0);
        }
        if (pinLockListener != null) {
            pinLockListener.onEmpty();
        }
    }
}
