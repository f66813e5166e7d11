/*
 * Records a pattern drawn on a PatternLockView during an intro slide and decides whether that
 * slide may advance. The pattern view reports to this fragment through its listener callbacks,
 * which keep the pattern field current. Callback a stores the string that PatternLockUtils.a
 * builds from the dot list. Callbacks b, t and u reset the field to an empty string. When the
 * intro asks isPolicyRespected, a pattern of three or more characters is passed to the hosting
 * activity through OnConfirmPatternListener and the slide is allowed forward. The host must be
 * attached before isPolicyRespected runs.
 */
package com.bravofen.theapplock.intro.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.github.paolorotolo.appintro.ISlidePolicy;
import com.bravofen.theapplock.R;

import java.util.List;

public class ConfirmPatternFragment extends Fragment implements PatternLockViewListener, ISlidePolicy {

  OnConfirmPatternListener listener;
  /**
   * The field is null before the first callback and after resetPattern, and empty after b, t or u;
   * the policy check treats null and short strings the same way.
   */
  String pattern;
  @BindView(R.id.confirm_pattern_lock_setup_view) PatternLockView patternLockView;

  public static ConfirmPatternFragment newInstance() {
    ConfirmPatternFragment fragment = new ConfirmPatternFragment();
    return fragment;
  }

  @Override
  public void a(List<PatternLockView.Dot> pattern) {
    this.pattern = PatternLockUtils.a(patternLockView, pattern);
  }

  @Override
  public void b(List<PatternLockView.Dot> pattern) {
    this.pattern = "";
  }

  @Override
  public void t() {
    this.pattern = "";
  }

  @Override
  public void u() {
    this.pattern = "";
  }

  @Override
  public boolean isPolicyRespected() {
    // For example, a two-character string fails and the slide stays; a three-character one passes.
    // onPatternConfirmed fires on every successful check, not just the first.
    if (pattern != null && pattern.length() >= 3) {
      listener.onPatternConfirmed(pattern);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void onUserIllegallyRequestedNextPage() {
  }

  public interface OnConfirmPatternListener {
    void onPatternConfirmed(String pattern);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // A host that does not implement OnConfirmPatternListener fails this cast, and the exception
      // is rethrown with the host's toString in its message.
      listener = (OnConfirmPatternListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement OnHeadlineSelectedListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.frag_confirm_pattern, container, false);
    // Binding must come first, because the next line uses patternLockView.
    ButterKnife.bind(this, view);
    patternLockView.a(this);
    return view;
  }

  public void resetPattern() {
    // Setting the field to null makes the policy fail until a callback stores a new pattern.
    pattern = null;
    patternLockView.a();
  }

  public String getPattern() {
    return pattern;
  }
}
