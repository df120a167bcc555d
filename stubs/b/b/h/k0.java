package b.b.h;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/** Stand-in for the support library's ListPopupWindow: a PopupWindow that lists an adapter. */
public class k0 {

  public final PopupWindow A;
  public final ListView d;
  public View q;
  public AdapterView.OnItemClickListener r;

  public k0(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    A = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
    d = new ListView(context);
    A.setContentView(d);
  }

  public void s(boolean modal) {
    A.setFocusable(modal);
  }

  public void p(ListAdapter adapter) {
    d.setAdapter(adapter);
  }

  public boolean b() {
    return A.isShowing();
  }

  /** Shows the adapter's items below the anchor q; a click on one goes to r. */
  public void d() {
    d.setOnItemClickListener(r);
    A.setWidth(q.getWidth());
    A.showAsDropDown(q);
  }

  public Drawable f() {
    return A.getBackground();
  }
}
