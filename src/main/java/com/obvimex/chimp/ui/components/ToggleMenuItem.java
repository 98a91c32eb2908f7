/*
 * A tappable horizontal menu row that shows a label and a checkmark, and runs a caller-supplied
 * action when tapped. onInit styles the row and registers the row itself as its click listener.
 * onBind wires the label prop into the title's text and the checked prop into the checkmark's
 * opacity.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.BisonTextView;

import rx.functions.Action0;
import rx.functions.Action1;

public class ToggleMenuItem extends Component<LinearLayout> implements View.OnClickListener {
  /**
   * Both fields are assigned from the inflated layout by ToggleMenuItemView.init, and onBind
   * dereferences them.
   */
  VesselText title;
  BisonTextView checkmark;

  public final Prop<String> label = new Prop<String>();
  public final BooleanProp checked = new BooleanProp(false);
  public final Prop<Action0> clickAction = new Prop<>();

  @Override protected void onInit() {
    super.onInit();

    setBackgroundResource(R.drawable.menu_background);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    view.setClickable(true);
    view.setOrientation(LinearLayout.HORIZONTAL);
    view.setOnClickListener(this);
    view.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.menu_link_height));
  }

  @Override protected void onBind() {
    super.onBind();

    bindProp("label", label.observable(), title.textProp);

    subscribeOnce("checked", checked.observable(), new Action1<Boolean>() {
      @Override public void call(Boolean isChecked) {
        // A checked row shows the mark at full opacity. An unchecked row keeps it faintly visible
        // at 0.2 instead of hiding it.
        checkmark.setAlpha(isChecked ? 1 : 0.2f);
      }
    });
  }

  @Override
  public void onClick(View view) {
    // If no action has been set, a tap does nothing.
    if (clickAction.getValue() != null) {
      clickAction.getValue().call();
    }
  }
}
