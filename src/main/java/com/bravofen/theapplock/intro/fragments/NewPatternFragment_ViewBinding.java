/*
 * Assigns NewPatternFragment.patternLockView from the inflated view by the
 * new_pattern_lock_setup_view id through Utils.c, passing the field description and the
 * PatternLockView type; unbind does nothing.
 */
package com.bravofen.theapplock.intro.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.bravofen.theapplock.R;

public class NewPatternFragment_ViewBinding implements Unbinder {

  public NewPatternFragment_ViewBinding(NewPatternFragment fragment, View view) {
    fragment.patternLockView =
        Utils.c(
            view, R.id.new_pattern_lock_setup_view, "field 'patternLockView'",
            PatternLockView.class);
  }

  public void unbind() {}
}
