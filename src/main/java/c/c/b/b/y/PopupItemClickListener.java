package c.c.b.b.y;

import android.view.View;
import android.widget.AdapterView;

/** Writes the item picked in the field's popup list into the field and closes the popup. */
public final class PopupItemClickListener implements AdapterView.OnItemClickListener {

  public final MaterialAutoCompleteTextView textView;

  public PopupItemClickListener(MaterialAutoCompleteTextView textView) {
    this.textView = textView;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The item comes from the adapter at position, not from the clicked view, which may be null as
    // in the tests.
    MaterialAutoCompleteTextView.updateText(textView, parent.getItemAtPosition(position));
    textView.popup.A.dismiss();
  }
}
