package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the material library's TextInputLayout: holds a hint, its shown flag and an end icon. */
public class TextInputLayout extends FrameLayout {

  /** Whether the hint is shown. */
  public boolean B;

  private final CharSequence hint;
  private final View endIconView;

  public TextInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
    hint = a.getText(0);
    a.recycle();
    endIconView = new View(context);
  }

  public CharSequence getHint() {
    return hint;
  }

  public View getEndIconView() {
    return endIconView;
  }
}
