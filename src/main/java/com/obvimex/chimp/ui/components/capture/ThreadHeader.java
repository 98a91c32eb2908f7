/*
 * Lays out the thread header as a vertical column with horizontal padding and restyles the sort
 * spinner inside it. onInit wraps the spinner's existing item and dropdown binders so that header
 * fonts and sizes are set before each original binder runs. onBind feeds the sortOption prop into
 * the spinner's view model. sortSpinner is supplied by ThreadHeaderView.init from the inflated
 * layout and must be set before onInit reads it, or the dereference throws.
 */
package com.obvimex.chimp.ui.components.capture;

import android.widget.LinearLayout;

import com.obvimex.chimp.data.api.model.SortOption;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.adapters.components.ComponentBinderSpec;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.SpinnerItem;
import com.obvimex.chimp.ui.components.SpinnerItemDropdown;
import com.obvimex.chimp.ui.components.VMSpinner;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.viewmodel.SortOptionVM;

import rx.functions.Action2;

public class ThreadHeader extends Component<LinearLayout> {

  public Prop<CaptureSeed> captureSeed = new Prop<>((CaptureSeed) null);

  public Prop<SortOptionVM> sortOption = new Prop<>((SortOptionVM) null);

  /**
   * Package-private so ThreadHeaderView can assign it; null until then.
   */
  VMSpinner<SortOption> sortSpinner;

  @Override
  protected void onInit() {
    super.onInit();

    view.setOrientation(LinearLayout.VERTICAL);
    setHorizontalPadding(dpToPixels(15));

    // Wrap the spinner's existing binders so the header styling is applied before delegating
    ComponentBinderSpec itemSpec = sortSpinner.itemBinder.getValue();
    ComponentBinderSpec dropdownSpec = sortSpinner.dropdownBinder.getValue();

    sortSpinner.itemBinder.setValue(ComponentBinderSpec.of(SpinnerItem.class, new Action2<SpinnerItem, SortOption>() {
      @Override
      public void call(SpinnerItem component, SortOption item) {
        component.titleText.fontProp.setValue(VesselFont.ms900);
        component.titleText.setTextSizeSp(16);
        component.subtitleText.lineSpacing.setValue(dpToPixels(6));

        // itemSpec was captured before setValue replaced the binder, so this delegates to the
        // previous binder instead of recursing into this wrapper. That binder runs last and can
        // override the styling above.
        itemSpec.action.call(component, item);
      }
    }));

    sortSpinner.dropdownBinder.setValue(ComponentBinderSpec.of(SpinnerItemDropdown.class, new Action2<SpinnerItemDropdown, SortOption>() {
      @Override
      public void call(SpinnerItemDropdown component, SortOption item) {
        component.label.fontProp.setValue(VesselFont.ms500);
        component.label.setTextSizeSp(16);

        dropdownSpec.action.call(component, item);
      }
    }));
  }

  @Override
  protected void onBind() {
    super.onBind();
    // Pushes each sortOption value into the spinner's viewModel under the key sortOptionVM.
    bindProp("sortOptionVM", sortOption.observable(), sortSpinner.viewModel);
  }
}
