/*
 * Renders one autocomplete result as a list row: it shows the item's name in titleText, passes its
 * id to mediaElement, and ties a selection indicator to the selected prop.
 */
package com.obvimex.chimp.ui.components;

import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.AutocompleteItem;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.functions.Action1;

public class CaptureAutocompleteRow extends Component<RelativeLayout> {

  @Inject LinkStore linkStore;

  VesselText titleText;
  VesselText selectionIndicator;
  MediaElement mediaElement;

  public final Prop<AutocompleteItem> item = new Prop<>();
  public final BooleanProp selected = new BooleanProp(false);

  @Override protected void onInit() {
    super.onInit();
    // Children of an AbsListView carry AbsListView.LayoutParams; these make the row full width and
    // as tall as its content.
    view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));

    mediaElement.jpegFormat.setValue(true);
    mediaElement.roundedCorners.setValue(false);
  }

  @Override protected void onBind() {
    super.onBind();
    setBackground(getDrawable(R.drawable.menu_background));
    subscribeOnce("item", item.observe(), new Action1() {
      @Override public void call(Object value) {
        bindItem((AutocompleteItem) value);
      }

      public void bindItem(AutocompleteItem value) {
        // value is read without a null check, so the item prop must hold an AutocompleteItem when
        // it emits.
        titleText.textProp.setValue(value.name);
        mediaElement.itemId.setValue(Long.valueOf(value.id));
      }
    });
    subscribeOnce("selected", selected.observe(), new Action1() {
      @Override public void call(Object value) {
        bindSelected((Boolean) value);
      }

      public void bindSelected(Boolean value) {
        // The indicator is gone, taking no space, whenever selected is false.
        selectionIndicator.setGone(!value);
      }
    });
  }
}
