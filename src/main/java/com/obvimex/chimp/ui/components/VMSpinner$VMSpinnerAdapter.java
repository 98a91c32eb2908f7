/*
 * Spinner adapter over SpinnerItemDefinition entries that hands view creation and binding to the
 * spinner's three binder props. The closed view uses placeholderBinder for the text entry and
 * itemBinder otherwise. The dropdown uses dropdownBinder and swaps the placeholder for an
 * invisible view. Each binder spec supplies both the component class used to build a view and the
 * action that fills it, so a view must be created and bound with the same binder for a given
 * entry.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvimex.chimp.ui.adapters.components.ComponentBinderSpec;
import com.obvimex.chimp.ui.adapters.widget.ItemAdapter;

class VMSpinner$VMSpinnerAdapter<T> extends ItemAdapter {

	/**
	 * Owning component; binder props are read from it on every call, so a binder set later applies
	 * to later create and bind calls.
	 */
	final VMSpinner spinner;

	VMSpinner$VMSpinnerAdapter(final VMSpinner spinner,
	                           final Context context) {
		super(context);
		this.spinner = spinner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void bindView(Object item,
	                     final int position,
	                     final View view) {
		bindItemView((VMSpinner$SpinnerItemDefinition<T>) item, position, view);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void bindDropDownView(Object item, final int position, final View view) {
		bindDropdownView((VMSpinner$SpinnerItemDefinition<T>) item, position, view);
	}

	@SuppressWarnings("unchecked")
	@Override
	public View newDropDownView(LayoutInflater inflater,
	                            int position,
	                            ViewGroup parent) {
		VMSpinner$SpinnerItemDefinition<T> st = (VMSpinner$SpinnerItemDefinition<T>) getItem(position);
		View v;
		if (st != null && st.text != null) {
			// The placeholder entry is hidden in the dropdown
			v = new View(getContext());
			v.setVisibility(View.GONE);
		}
		else {
			ComponentBinderSpec<SpinnerItemDropdown, T> binder =
					(ComponentBinderSpec<SpinnerItemDropdown, T>) spinner.dropdownBinder
							.getValue();
			// Only the component class is used here; the row is filled later in bindDropdownView.
			Component component = Component.createForContext(binder.componentClass, getContext());
			v = component.getView();
		}
		return v;
	}

	@SuppressWarnings("unchecked")
	public void bindDropdownView(final VMSpinner$SpinnerItemDefinition<T> item,
	                             final int position,
	                             final View view) {

		// Placeholder entries are not bound here, because their dropdown row is the empty view
		// from newDropDownView.
		if (item == null || item.text == null) {
			ComponentBinderSpec<SpinnerItemDropdown, T> binder =
					(ComponentBinderSpec<SpinnerItemDropdown, T>) spinner.dropdownBinder
							.getValue();
			// The component is looked up from the row view by the binder's class and handed to the
			// action together with the item's value.
			binder.action.call((SpinnerItemDropdown) Component.fromViewOfType(view, binder.componentClass), item.value);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public View newView(final LayoutInflater inflater,
	                    final int position,
	                    final ViewGroup parent) {
		VMSpinner$SpinnerItemDefinition<T> item = (VMSpinner$SpinnerItemDefinition<T>) getItem(position);

		// A non-null text selects the placeholder binder; bindItemView uses the same test, so each
		// view is bound by the binder whose class created it.
		if (item != null && item.text != null) {
			Component component = Component.createForContext(
					((ComponentBinderSpec<? extends Component, String>) spinner.placeholderBinder
							.getValue()).componentClass,
					getContext());
			return component.getView();
		} else {
			Component component = Component.createForContext(
					((ComponentBinderSpec<? extends Component, T>) spinner.itemBinder
							.getValue()).componentClass,
					getContext());
			return component.getView();
		}
	}

	@SuppressWarnings("unchecked")
	public void bindItemView(final VMSpinner$SpinnerItemDefinition<T> item,
	                         int position, final View view) {

		if (item != null && item.text != null) {
			ComponentBinderSpec<SpinnerItem, String> binder =
					(ComponentBinderSpec<SpinnerItem, String>) spinner.placeholderBinder
							.getValue();
			// The placeholder binder receives the hint text instead of a value.
			binder.action.call((SpinnerItem) Component.fromViewOfType(view, binder.componentClass), item.text);
		} else {
			ComponentBinderSpec<SpinnerItem, T> binder =
					(ComponentBinderSpec<SpinnerItem, T>) spinner.itemBinder.getValue();
			binder.action.call((SpinnerItem) Component.fromViewOfType(view, binder.componentClass), item.value);
		}
	}
}
