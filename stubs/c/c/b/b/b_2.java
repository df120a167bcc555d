package c.c.b.b;

/** Stand-in for the material library's styleable attribute set read by c.c.b.b.y.MaterialAutoCompleteTextView. */
public final class b_2 {

  /** Index 0 is android:inputType. */
  public static final int[] i = {android.R.attr.inputType};
}
