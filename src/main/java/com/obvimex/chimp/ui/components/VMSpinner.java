/*
 * Spinner component bound to a BaseSelectableVM. At init it installs an adapter and default
 * binders. On binding it sends user selections into the view model and feeds the view model's
 * items plus the hint back into the adapter. The three binder props can be replaced to change how
 * closed items, the placeholder and dropdown rows render.
 */
package com.obvimex.chimp.ui.components;

import android.widget.Spinner;

import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.adapters.components.ComponentBinderSpec;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.props.StringProp;
import com.obvimex.chimp.ui.props.VesselFontProp;
import com.obvimex.chimp.ui.viewmodel.BaseSelectableVM;

import rx.Observable;

public class VMSpinner<T> extends VMComponent<BaseSelectableVM<T>, Spinner> {

	public final Prop<VesselFont> font = new VesselFontProp(VesselFont.ms500);
	/**
	 * When non-null, this text is appended as the last entry and shown for selection -1.
	 */
	public final StringProp hint = new StringProp();


	public final Prop<ComponentBinderSpec<? extends Component, T>> itemBinder =
			new Prop<>(null);
	public final Prop<ComponentBinderSpec<? extends Component, String>> placeholderBinder =
			new Prop<>(null);
	public final Prop<ComponentBinderSpec<? extends Component, T>> dropdownBinder =
			new Prop<>(null);

	@SuppressWarnings("ConstantConditions")
	VMSpinner$VMSpinnerAdapter<T> adapter;


	@SuppressWarnings("unchecked")
	@Override
	protected void onInit() {
		super.onInit();
		adapter = new VMSpinner$VMSpinnerAdapter<T>(VMSpinner.this, getContext());
		view.setAdapter(adapter);
		clearBackground();

		// Binders are set after the adapter is installed; the adapter reads them only when it
		// creates or binds views.
		itemBinder.setValue(ComponentBinderSpec.of(SpinnerItem.class,
				new VMSpinner$1(this)));
		placeholderBinder.setValue(ComponentBinderSpec.of(SpinnerItem.class,
				new VMSpinner$2(this)));
		dropdownBinder.setValue(ComponentBinderSpec.of(SpinnerItemDropdown.class,
				new VMSpinner$3(this)));
	}

	@Override
	public void bindViewModel(BaseSelectableVM<T> vm) {

		// A new listener is registered for each binding, so selection events go to the view model
		// passed in here.
		view.setOnItemSelectedListener(new VMSpinner$4(this, vm));


		subscribeOnce("items",
				(Observable) vm.observeItems(),
				hint.observable(),
				new VMSpinner$5(this, vm));


	}
}
