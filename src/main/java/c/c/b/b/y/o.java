package c.c.b.b.y;

import android.view.View;
import android.widget.AdapterView;

/** Writes the item picked in p's popup list into p and closes the popup. */
public final class o implements AdapterView.OnItemClickListener {

  public final p a;

  public o(p a) {
    this.a = a;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    p.a(a, parent.getItemAtPosition(position));
    a.e.A.dismiss();
  }
}
