/*
 * Joins the latest Lists from several streams into one List for RxUtil.concatLists, keeping source
 * order and skipping null entries.
 */
package com.obvimex.chimp.util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.functions.FuncN;

final class ConcatListValues implements FuncN<List> {

    @Override
    public List call(Object... values) {
        List newList = new LinkedList();
        for (Object value : values) {
            if (value != null) {
                List listToAdd = (List) value;
                newList.addAll(listToAdd);
            }
        }
        // The result is copied into an ArrayList, e.g. [a] and [b, c] give [a, b, c].
        return new ArrayList(newList);
    }
}
