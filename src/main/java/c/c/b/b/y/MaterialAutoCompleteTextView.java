/*
 * Text field with an autocomplete dropdown that can sit inside a TextInputLayout and report that
 * layout's hint as its own. The constructor wraps the context with any material theme overlay,
 * reads styled attributes and builds a second popup object that shares this view's adapter and
 * sends item clicks to PopupItemClickListener. Under an AT_MOST width spec, measuring widens the
 * field to fit the widest of up to 15 adapter items, plus popup background padding and the
 * layout's end icon, capped by the spec size. When the input type is TYPE_NULL and touch
 * exploration is on, showing the dropdown goes to the popup instead.
 */
package c.c.b.b.y;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import b.b.h.k0;

import c.c.b.b.z.a.MaterialThemeOverlay;

import com.google.android.material.textfield.TextInputLayout;
import com.sounds.sirensandhorns.R;

import java.util.Locale;

public class MaterialAutoCompleteTextView extends b.b.h.d {

  /**
   * Built in the constructor; setAdapter keeps its adapter in step with this view, and onMeasure
   * reads its selection and background.
   */
  public final k0 popup;
  public final AccessibilityManager accessibilityManager;
  /**
   * Reused by onMeasure to read the popup background padding without allocating on each pass.
   */
  public final Rect tempRect = new Rect();

  public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(
        MaterialThemeOverlay.wrap(context, attrs, R.attr.autoCompleteTextViewStyle, 0),
        attrs,
        R.attr.autoCompleteTextViewStyle);

    Context dropDownContext = getContext();
    TypedArray a =
        c.c.b.b.q.j.d(
            dropDownContext,
            attrs,
            c.c.b.b.b_2.i,
            R.attr.autoCompleteTextViewStyle,
            R.style.Widget_AppCompat_AutoCompleteTextView);

    // When styled attribute 0 is present with value 0, the key listener is removed, so typed keys
    // no longer edit the text.
    if (a.hasValue(0) && a.getInt(0, 0) == 0) {
      setKeyListener(null);
    }

    accessibilityManager = (AccessibilityManager) dropDownContext.getSystemService(Context.ACCESSIBILITY_SERVICE);

    popup = new k0(dropDownContext, null, R.attr.listPopupWindowStyle, 0);
    popup.s(true);
    popup.q = this;
    popup.A.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
    popup.p(getAdapter());
    popup.r = new PopupItemClickListener(this);

    // Recycled only after all reads from the styled attributes above are finished.
    a.recycle();
  }

  // Replaces the text with the given selection without filtering.
  public static void updateText(MaterialAutoCompleteTextView view, Object selectedItem) {
    view.setText(view.convertSelectionToString(selectedItem), false);
  }

  /**
   * When an enclosing TextInputLayout has its B flag set, that layout's hint is returned in place
   * of this view's own.
   */
  @Override
  public CharSequence getHint() {
    TextInputLayout textInputLayout = findTextInputLayout();
    if (textInputLayout != null && textInputLayout.B) {
      return textInputLayout.getHint();
    }
    return super.getHint();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    TextInputLayout textInputLayout = findTextInputLayout();
    // Only on one manufacturer's devices, and only when the layout has B set and the view has no
    // hint of its own, an empty hint is set.
    if (textInputLayout != null && textInputLayout.B && super.getHint() == null) {
      if (Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
        setHint("");
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Only AT_MOST width specs are adjusted; EXACTLY and UNSPECIFIED keep the width that super
    // computed.
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
      final int originalWidth = getMeasuredWidth();

      int width = 0;
      final ListAdapter adapter = getAdapter();
      final TextInputLayout textInputLayout = findTextInputLayout();
      // Without an adapter or an enclosing layout, width stays 0, and the max below keeps the
      // original measured width.
      if (adapter != null && textInputLayout != null) {
        final int itemCount = adapter.getCount();

        // Items are measured unconstrained so each reports its natural width.
        int widthMeasureSpecForChildren =
            MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
        int heightMeasureSpecForChildren =
            MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
        // Measures at most 15 items around the selected one. Example: 40 items with selection 30
        // gives end 40, then start 25. When popup.b() is false the window starts at 0.
        int start = Math.max(0, !popup.b() ? -1 : popup.d.getSelectedItemPosition());
        int end = Math.min(itemCount, start + 15);
        start = Math.max(0, end - 15);

        View itemView = null;
        int itemType = 0;
        // A view is passed back as convertView only while consecutive items share a view type; a
        // type change drops it so getView builds a new one.
        for (int i = start; i < end; i++) {
          final int positionType = adapter.getItemViewType(i);
          if (positionType != itemType) {
            itemType = positionType;
            itemView = null;
          }

          itemView = adapter.getView(i, itemView, textInputLayout);

          // Items with no layout params get wrap_content params before measuring.
          if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(
                new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          }
          itemView.measure(widthMeasureSpecForChildren, heightMeasureSpecForChildren);
          width = Math.max(width, itemView.getMeasuredWidth());
        }

        final Drawable popupBackground = popup.f();
        if (popupBackground != null) {
          popupBackground.getPadding(tempRect);
          width += tempRect.left + tempRect.right; // Width of popup list's padding
        }

        // Leave room for the end icon.
        width += textInputLayout.getEndIconView().getMeasuredWidth();
      }

      // Example: original 300, content 420, spec size 400 gives 400; content 250 keeps 300, so the
      // field never shrinks below super's result.
      int measuredWidth = Math.min(Math.max(originalWidth, width), MeasureSpec.getSize(widthMeasureSpec));
      setMeasuredDimension(measuredWidth, getMeasuredHeight());
    }
  }

  /**
   * Walks up the parent chain and returns the nearest TextInputLayout ancestor, or null when there
   * is none.
   */
  public final TextInputLayout findTextInputLayout() {
    ViewParent parent = getParent();
    while (parent != null) {
      if (parent instanceof TextInputLayout) {
        return (TextInputLayout) parent;
      }
      parent = parent.getParent();
    }
    return null;
  }

  @Override
  public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
    super.setAdapter(adapter);
    // Keeps popup on the same adapter as this view.
    popup.p(getAdapter());
  }

  @Override
  public void showDropDown() {
    // With TYPE_NULL input and touch exploration on, popup.d() runs instead of the normal dropdown;
    // accessibilityManager may be null.
    if (getInputType() == InputType.TYPE_NULL) {
      if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
        popup.d();
        return;
      }
    }
    super.showDropDown();
  }
}
