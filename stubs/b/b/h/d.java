package b.b.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/** Stand-in for the support library's AutoCompleteTextView subclass, which no registry serves. */
public class d extends AutoCompleteTextView {

  public d(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
