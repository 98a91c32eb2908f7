/*
 * Publishes the adapter positions that are actually on screen. After every layout and every
 * scroll, it scans the attached children and keeps the lowest and highest adapter positions among
 * those that overlap the view's bounds. The pair is pushed into a BehaviorSubject, so a new
 * subscriber gets the latest range at once, and only changed pairs are passed on.
 */
package com.obvimex.chimp.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A RecyclerView whose range of visible adapter positions can be observed.
 */
public class RxRecyclerView extends RecyclerView {

    /**
     * Starts at (NO_POSITION, NO_POSITION), so subscribers get a value even before the first
     * layout.
     */
    private final BehaviorSubject<Pair<Integer, Integer>> visibleRange = BehaviorSubject.create(Pair.create(NO_POSITION, NO_POSITION));

    public RxRecyclerView(Context context) {
        super(context);
        init();
    }

    public RxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RxRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateVisibleRange();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after super.onLayout so the children have their new bounds; this catches adapter
        // changes that happen without any scroll.
        updateVisibleRange();
    }

    /**
     * The first and last adapter positions of the items on screen, both -1 when none is; then
     * each change.
     */
    public Observable<Pair<Integer, Integer>> getVisibleRangeRx() {
        return visibleRange.distinctUntilChanged();
    }

    private void updateVisibleRange() {
        int first = NO_POSITION;
        int last = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child counts when any part of it overlaps the view. Its edges are in this view's
            // coordinates, so 0 and the width and height are the view's own edges.
            boolean onScreen = child.getBottom() > 0 && child.getTop() < getHeight()
                    && child.getRight() > 0 && child.getLeft() < getWidth();
            // A child that is being removed or is not yet bound can report NO_POSITION and is
            // skipped.
            int position = getChildAdapterPosition(child);
            if (onScreen && position != NO_POSITION) {
                // Min and max are taken over all children instead of relying on child order, so
                // the range holds whatever order the layout places the children in.
                first = first == NO_POSITION ? position : Math.min(first, position);
                last = Math.max(last, position);
            }
        }
        visibleRange.onNext(Pair.create(first, last));
    }

    /**
     * Puts space to the right of and below each item, so each cell takes its size plus space.
     */
    public static class SpacesItemDecoration extends ItemDecoration {
        private final int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.right = space;
            outRect.bottom = space;
        }
    }
}
