package com.obvimex.chimp.ui.viewmodel;

import java.util.List;

import rx.Observable;

/**
 * A view model holding a list of items of which one may be selected by index, as a spinner shows
 * it.
 */
public interface ISelectableVM<T> {
    Observable<List<T>> observeItems();

    String itemLabel(T item);

    /**
     * The index is a position in the list from observeItems.
     */
    void select(int index);

    Observable<Integer> observeSelection();

    Observable<T> observeSelectedItem();
}
