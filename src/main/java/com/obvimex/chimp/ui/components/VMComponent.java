/*
 * A base for components driven by a view model held in a prop. onBind subscribes to that prop and
 * calls the subclass's bindViewModel with each view model it emits.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.viewmodel.BaseVM;

import rx.functions.Action1;
import rx.functions.Action2;

public abstract class VMComponent <TVM extends BaseVM, TView extends View> extends Component<TView> {
  public Prop<TVM> viewModel = new Prop<TVM>();

  public abstract void bindViewModel(TVM tvm);

  @Override protected void onBind() {
    super.onBind();
    subscribeOnce("viewModel", viewModel.observe(), new Action1<TVM>() {
      @Override public void call(TVM tvm) {
        bindViewModel(tvm);
      }
    });
  }

  /**
   * A raw-typed setter that puts the given view model into any VMComponent's viewModel prop.
   */
  public static Action2<? extends VMComponent, ? extends BaseVM> viewModelSetter =
      new Action2<VMComponent, BaseVM>() {
    @Override public void call(VMComponent component, BaseVM tvm) {
      component.viewModel.setValue(tvm);
    }
  };
}
