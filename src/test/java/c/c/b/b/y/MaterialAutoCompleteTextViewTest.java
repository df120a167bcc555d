/*
 * Robolectric tests for MaterialAutoCompleteTextView. They check where its hint comes from when it
 * sits in a TextInputLayout, how its width responds to AT_MOST and EXACTLY specs, read-only mode
 * set by inputType none, the drop-down under touch exploration, and the theme overlay wrapping of
 * a context. Each field built by the helper is added to the same TextInputLayout, which becomes
 * the activity's content.
 */
package c.c.b.b.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;

import b.b.g.c_2;
import c.c.b.b.z.a.MaterialThemeOverlay;

import com.google.android.material.textfield.TextInputLayout;
import com.sounds.sirensandhorns.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialAutoCompleteTextViewTest {

  /**
   * JUnit builds a new instance for each test, so each test gets a fresh activity and layout.
   */
  private final Activity activity = Robolectric.setupActivity(Activity.class);
  /**
   * The layout's hint differs from the field's "Own hint", so the tests can tell which one getHint
   * returned.
   */
  private final TextInputLayout layout =
      new TextInputLayout(activity, attrs(android.R.attr.hint, "Layout hint"));

  private static AttributeSet attrs(int attr, String value) {
    return Robolectric.buildAttributeSet().addAttribute(attr, value).build();
  }

  /**
   * The varargs items become an ArrayAdapter, which is empty when none are given. Fields from
   * several calls in one test all go into the same layout.
   */
  private MaterialAutoCompleteTextView field(String... items) {
    MaterialAutoCompleteTextView view = new MaterialAutoCompleteTextView(activity, attrs(android.R.attr.hint, "Own hint"));
    view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
    layout.addView(view);
    activity.setContentView(layout);
    return view;
  }

  /**
   * Width gets the given mode and size while height is unspecified, so only the width rule is
   * exercised.
   */
  private int measure(MaterialAutoCompleteTextView view, int mode, int size) {
    view.measure(MeasureSpec.makeMeasureSpec(size, mode), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    return view.getMeasuredWidth();
  }

  @Test
  public void hintComesFromLayoutOnlyWhenShown() {
    MaterialAutoCompleteTextView view = field();
    assertEquals("Own hint", view.getHint().toString());
    // B is the layout's shown flag; the field should report the layout's hint only once it is set.
    layout.B = true;
    assertEquals("Layout hint", view.getHint().toString());
  }

  @Test
  public void atMostWidensToWidestItemUpToSpec() {
    // The single short item gives the baseline width, and a much longer item must measure wider
    // while the 5000 bound leaves room.
    int narrow = measure(field("a"), MeasureSpec.AT_MOST, 5000);
    int wide = measure(field("a", "a much, much wider item than the first"), MeasureSpec.AT_MOST, 5000);
    assertTrue(wide > narrow);
    // With the bound at narrow + 1, the wider content is clamped to the spec size; under EXACTLY
    // the spec size wins even though the items need more.
    assertEquals(narrow + 1, measure(field("a", "a much, much wider item than the first"), MeasureSpec.AT_MOST, narrow + 1));
    assertEquals(narrow, measure(field("a", "a much, much wider item than the first"), MeasureSpec.EXACTLY, narrow));
  }

  @Test
  public void inputTypeNoneMakesReadOnly() {
    // inputType none leaves no key listener, so the field takes no typed input; without the
    // attribute it keeps one.
    assertNull(new MaterialAutoCompleteTextView(activity, attrs(android.R.attr.inputType, "none")).getKeyListener());
    assertNotNull(new MaterialAutoCompleteTextView(activity, null).getKeyListener());
  }

  @Test
  public void touchExplorationShowsOwnPopupAndClickSetsItem() {
    MaterialAutoCompleteTextView view = field("police", "ambulance");
    view.setInputType(InputType.TYPE_NULL);
    // Touch exploration is switched on through the shadow accessibility manager, together with
    // TYPE_NULL, before showDropDown is called.
    shadowOf(view.accessibilityManager).setTouchExplorationEnabled(true);
    view.showDropDown();
    assertTrue(view.popup.b());
    // Position 1 of the adapter holds "ambulance", so the text check confirms the clicked item was
    // written into the field, and b() is then expected to be false.
    view.popup.d.performItemClick(null, 1, 1);
    assertEquals("ambulance", view.getText().toString());
    assertFalse(view.popup.b());
  }

  @Test
  public void themeOverlayWrapsOnce() {
    // The attribute names a real style, so the a field of the wrapped context can be compared with
    // that style's resource id.
    AttributeSet overlay = attrs(R.attr.materialThemeOverlay, "@style/Widget.AppCompat.AutoCompleteTextView");
    Context wrapped = MaterialThemeOverlay.wrap(activity, overlay, 0, 0);
    assertNotSame(activity, wrapped);
    assertEquals(R.style.Widget_AppCompat_AutoCompleteTextView, ((c_2) wrapped).a);
    // Wrapping an already wrapped context returns it unchanged, and a null attribute set returns
    // the activity itself.
    assertSame(wrapped, MaterialThemeOverlay.wrap(wrapped, overlay, 0, 0));
    assertSame(activity, MaterialThemeOverlay.wrap(activity, null, 0, 0));
  }
}
