/*
 * Keeps a selected index in a `BehaviorSubject` that starts at -1 and reconciles it with the
 * current item list. An index that is in range passes through. An index out of range becomes 0
 * when `autoSelect` is on and the list is non-empty, and -1 otherwise. With 3 items and
 * `select(5)`, the result is 0 with `autoSelect` and -1 without it. `observeSelectedItem` turns
 * that index into the item, or null.
 */
package com.obvimex.chimp.ui.viewmodel;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;

abstract public class BaseSelectableVM<T> extends BaseVM implements ISelectableVM<T> {

    final boolean autoSelect;
    private final BehaviorSubject<Integer> selectionSubject;

    public BaseSelectableVM() {
        this(true);
    }

    public BaseSelectableVM(boolean autoSelect) {
        this.autoSelect = autoSelect;
        // -1 means nothing is selected; the subject replays the latest index to each new
        // subscriber.
        selectionSubject = BehaviorSubject.create(-1);
    }

    public void select(int index) {
        selectionSubject.onNext(index);
    }

    public Observable<Integer> observeSelection() {
        return Observable.combineLatest(observeItems(), selectionSubject.distinctUntilChanged(), new Func2<List<T>, Integer, Integer>() {
            @Override
            public Integer call(List<T> items, Integer selection) {
                if (items != null) {
                    if (selection >= 0 && selection < items.size()) {
                        return selection;
                    } else if (items.size() > 0 && autoSelect) {
                        return 0;
                    }
                }
                return -1;
            }
        }).distinctUntilChanged();
    }

    public Observable<T> observeSelectedItem() {
        return Observable.combineLatest(observeItems(), observeSelection(), new Func2<List<T>, Integer, T>() {
            @Override
            public T call(List<T> items, Integer index) {
                if (items != null && index >= 0 && index < items.size()) {
                    return items.get(index);
                }

                return null;
            }
        });
    }

    abstract public String itemLabel(T t);

}
