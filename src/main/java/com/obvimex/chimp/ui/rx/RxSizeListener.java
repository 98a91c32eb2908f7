/*
 * Tracks a view's laid-out size in a BehaviorSubject seeded with the constructor size.
 * onLayoutChange emits a new Size only when the width or height differs from the last stored one.
 */
package com.obvimex.chimp.ui.rx;

import android.view.View;

import com.obvimex.chimp.core.Size;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 * Master the state for size.
 * Emission of a size is only done on non-duplicates.
 */
public class RxSizeListener implements View.OnLayoutChangeListener {

    private Size size;
    private Subject<Size,Size> subject;

    public RxSizeListener(int width, int height) {
        size = new Size(width, height);
        subject = BehaviorSubject.create(size);
    }

    public Observable<Size> observeSize() {
        return subject.filter(new Func1<Size, Boolean>() {
            @Override
            public Boolean call(Size s) {
                // A size is hidden only when both sides are zero or less, so a 0x0 seed is
                // suppressed while 100x0 still passes.
                return s.width > 0 || s.height > 0;
            }
        });
    }

    @Override
    public void onLayoutChange(View v,
                               int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width  = right - left;
        int height = bottom - top;
        if (width != size.width || height != size.height)  {
            size = new Size(width, height);
            subject.onNext(size);
        }
    }
}
