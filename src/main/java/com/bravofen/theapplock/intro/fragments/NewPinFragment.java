/*
 * Tracks a new four-character PIN typed on an intro slide and blocks the slide until that PIN
 * exists. The keypad's onPinChange and onComplete callbacks copy the current PIN into the pin
 * field, and onEmpty sets it to null. isPolicyRespected passes only for a non-null PIN of length
 * four, and in that case hands the PIN to the host activity through OnNewPinListener.onPinCreated.
 * A forward request that the policy rejected shows a long toast with the PIN error text. The host
 * must implement the listener, which onAttach checks.
 */
package com.bravofen.theapplock.intro.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.github.paolorotolo.appintro.ISlidePolicy;
import com.bravofen.theapplock.R;

public class NewPinFragment extends Fragment implements PinLockListener, ISlidePolicy {

  OnNewPinListener listener;
  String pin;
  @BindView(R.id.frag_new_pin_indicator_dots) IndicatorDots indicatorDots;
  @BindView(R.id.frag_new_pin_lock_view) PinLockView pinLockView;

  public static NewPinFragment newInstance() {
    NewPinFragment fragment = new NewPinFragment();
    return fragment;
  }

  @Override
  public void onPinChange(int pinLength, String intermediatePin) {
    this.pin = intermediatePin;
  }

  @Override
  public void onComplete(String pin) {
    this.pin = pin;
  }

  @Override
  public void onEmpty() {
    this.pin = null;
  }

  @Override
  public boolean isPolicyRespected() {
    // For example, "12" fails and "1234" passes. onPinCreated runs on each passing check, so the
    // host may receive the same PIN more than once.
    if (pin != null && pin.length() == 4) {
      listener.onPinCreated(pin);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void onUserIllegallyRequestedNextPage() {
    Toast.makeText(getActivity(), R.string.intro_activity_enter_pin_error_msg, Toast.LENGTH_LONG)
        .show();
  }

  public interface OnNewPinListener {
    void onPinCreated(String pin);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // A host that does not implement OnNewPinListener fails this cast; the exception is rethrown
      // with the host's toString.
      listener = (OnNewPinListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement OnHeadlineSelectedListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.frag_new_pin, container, false);
    ButterKnife.bind(this, view);
    // If pinLockView is null, no listener is attached and pin stays null, so the slide cannot
    // pass.
    if (pinLockView != null) {
      pinLockView.attachIndicatorDots(indicatorDots);
      pinLockView.setPinLockListener(this);
    }
    return view;
  }

  public void resetPin() {
    // The guard lets resetPin run before the view is bound; pin is cleared either way.
    if (pinLockView != null) {
      pinLockView.d();
    }
    pin = null;
  }

  public String getPin() {
    return pin;
  }
}
