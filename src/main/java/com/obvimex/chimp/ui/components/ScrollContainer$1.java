/*
 * Item filter that accepts every View, used as ScrollContainer's default itemFilter.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;

import rx.functions.Func1;

final class ScrollContainer$1 implements Func1 {
    public Boolean alwaysTrue(View view) {
        return true;
    }

    @Override
    public Object call(Object p1) {
        return alwaysTrue((View) p1);
    }
}
