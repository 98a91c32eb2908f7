package com.obvimex.chimp.ui.components;

import android.widget.LinearLayout;

import com.obvimex.chimp.ui.viewmodel.FilterSortVM;

import rx.Observable;
import rx.functions.Action1;

/**
 * The filter and sort spinners over a browse grid. Each spinner takes its options from the browse
 * view model; the filter spinner shows only when there are filter options.
 */
public class FilterSortSpinners extends VMComponent<FilterSortVM, LinearLayout> {
    VMSpinner filterSpinner;
    VMSpinner sortSpinner;

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewModel(FilterSortVM vm) {
        // The spinners come from the host view's init, so they have to be assigned before any view
        // model is bound.
        filterSpinner.viewModel.setValue(vm.filterOptions);
        sortSpinner.viewModel.setValue(vm.sortOptions);
        // Only the filter spinner follows a visibility stream. Nothing here changes the sort
        // spinner's visibility.
        bindVisibilityOf("filterVisibility", filterSpinner, vm.filterOptions.getVisibility());
    }

    private void bindVisibilityOf(String key, final VMSpinner spinner, Observable<Integer> visibility) {
        subscribeOnce(key, visibility, new Action1<Integer>() {
            @Override
            public void call(Integer v) {
                // v is one of the View visibility constants.
                spinner.setVisibility(v);
            }
        });
    }
}
