package com.bravofen.theapplock.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose height always follows its measured width, so it lays out as a square.
 */
public class SquareLayout extends RelativeLayout {
  public SquareLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  // The width spec is used for the height too, which keeps the layout square.
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
