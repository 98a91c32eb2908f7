/*
 * View model for picking one sort option from a fixed list. The list is shown as is, the first
 * option is selected at the start, and each non-null selection becomes a one-entry query map under
 * "sort". Dependencies are injected in the constructor.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.content.Context;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.SortOption;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class SortOptionVM extends BaseSelectableVM<SortOption> {

    private final List<SortOption> options;

    public SortOptionVM(Context context, List<SortOption> options) {
        this.options = options;
        VesselApp.from(context)
                .injectMembers(this);
    }

    public Observable<Integer> observeInitialSelection() {
        // Always selects index 0.
        return Observable.just(0);
    }

    @Override
    public Observable<List<SortOption>> observeItems() {
        return Observable.just(options);
    }

    public Observable<Map<String, String>> observeSortParams() {
        // Null selections are dropped, so no map is emitted until an option is chosen.
        return RxUtil.filterNotNull(observeSelectedItem())
                .map(new Func1<SortOption, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(SortOption option) {
                        return ObjectUtil.stringMapOf(
                                "sort", option.value
                        );
                    }
                });
    }

    @Override
    public String itemLabel(SortOption item) {
        // A null item shows as an empty label.
        return item == null ? "" : item.title;
    }
}
