/*
 * Records a new pattern drawn on a PatternLockView during an intro slide and decides whether the
 * slide may advance. Callback a stores the string that PatternLockUtils.a builds from the drawn
 * dots. Callbacks b, t and u reset the stored pattern to an empty string. When the intro calls
 * isPolicyRespected, a pattern of at least three characters is handed to the host activity through
 * OnNewPatternListener.onPatternCreated, and the slide may move on. onAttach must have set the
 * listener, and onCreateView must have bound the view, before these paths run.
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

public class NewPatternFragment extends Fragment implements PatternLockViewListener, ISlidePolicy {

  OnNewPatternListener listener;
  /**
   * The field is null initially and after resetPattern, and an empty string after b, t or u; both
   * states fail the length check.
   */
  String pattern;
  @BindView(R.id.new_pattern_lock_setup_view) PatternLockView patternLockView;

  public static NewPatternFragment newInstance() {
    NewPatternFragment fragment = new NewPatternFragment();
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
    // For example, length 2 is rejected and length 4 passes. onPatternCreated is called on every
    // passing check.
    if (pattern != null && pattern.length() >= 3) {
      listener.onPatternCreated(pattern);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void onUserIllegallyRequestedNextPage() {
  }

  public interface OnNewPatternListener {
    void onPatternCreated(String pattern);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // The cast throws ClassCastException for a host lacking OnNewPatternListener, and it is
      // rethrown with the host's toString.
      listener = (OnNewPatternListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement OnHeadlineSelectedListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.frag_new_pattern, container, false);
    // The view must be bound before the next line registers this fragment on it.
    ButterKnife.bind(this, view);
    patternLockView.a(this);
    return view;
  }

  public void resetPattern() {
    // Null makes isPolicyRespected fail until a new pattern is stored.
    pattern = null;
    patternLockView.a();
  }

  public String getPattern() {
    return pattern;
  }
}
