package c.c.b.b.q;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** Stand-in for the material library's styled attribute reader. */
public final class j {

  public static TypedArray d(
      Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
    return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
  }
}
