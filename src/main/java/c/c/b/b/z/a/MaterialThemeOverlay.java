/*
 * Returns a context themed by the materialThemeOverlay attribute when the view's attributes or
 * style set one. If that id is nonzero and the context is not already a c_2 whose a field equals
 * it, a new c_2 wraps the context with that id. Any android:theme or app theme attribute on the
 * view is then applied on top, with the android one taking precedence. Otherwise the original
 * context is returned unchanged.
 */
package c.c.b.b.z.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import b.b.g.c_2;

import com.sounds.sirensandhorns.R;

public class MaterialThemeOverlay {

  public static final int[] ANDROID_THEME_OVERLAY_ATTRS = {android.R.attr.theme, R.attr.theme};
  public static final int[] MATERIAL_THEME_OVERLAY_ATTR = {R.attr.materialThemeOverlay};

  public static Context wrap(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    TypedArray themeTa = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
    int baseThemeResId = themeTa.getResourceId(0, 0);
    themeTa.recycle();
    boolean isBaseThemeKnown = context instanceof c_2
    		&& ((c_2) context).a == baseThemeResId;
    if (baseThemeResId != 0 && !isBaseThemeKnown) {
      c_2 contextThemeWrapper = new c_2(context, baseThemeResId);
      TypedArray ta = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
      int androidThemeId = ta.getResourceId(0, 0);
      int appThemeId = ta.getResourceId(/* index= */ 1, 0);
      ta.recycle();
      int themeId = androidThemeId != 0 ? androidThemeId : appThemeId;
      if (themeId != 0) {
        contextThemeWrapper.getTheme().applyStyle(themeId, true);
      }
      return contextThemeWrapper;
    } else {
      return context;
    }
  }
}
