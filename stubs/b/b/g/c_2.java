package b.b.g;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** Stand-in for the support library's ContextThemeWrapper: keeps the theme id it was built with. */
public class c_2 extends ContextThemeWrapper {

  public final int a;

  public c_2(Context base, int themeResId) {
    super(base, themeResId);
    a = themeResId;
  }
}
