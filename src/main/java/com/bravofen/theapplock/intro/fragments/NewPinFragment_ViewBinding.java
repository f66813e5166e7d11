/*
 * Assigns NewPinFragment's indicator dots and PIN keypad from the inflated view by their ids
 * through Utils.b, giving each field's description and expected type; unbind does nothing.
 */
package com.bravofen.theapplock.intro.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.bravofen.theapplock.R;

public class NewPinFragment_ViewBinding implements Unbinder {

  public NewPinFragment_ViewBinding(NewPinFragment fragment, View view) {
    fragment.indicatorDots =
        Utils.b(
            view, R.id.frag_new_pin_indicator_dots, "field 'indicatorDots'",
            IndicatorDots.class);
    fragment.pinLockView =
        Utils.b(view, R.id.frag_new_pin_lock_view, "field 'pinLockView'",
            PinLockView.class);
  }

  public void unbind() {}
}
