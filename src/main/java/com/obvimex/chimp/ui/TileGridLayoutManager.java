package com.obvimex.chimp.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvimex.chimp.ui.model.TileType;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Grid of tiles with as many columns as tiles of the current type fit across the width: one on a
 * phone held upright for most types, more on wider screens and for small picker tiles.
 */
public class TileGridLayoutManager extends GridLayoutManager {

    private final float density;
    private TileType tileType = TileType.overlay;
    /**
     * The first count is 1, matching the span count passed to the constructor.
     */
    private final BehaviorSubject<Integer> spanCounts = BehaviorSubject.create(1);

    public TileGridLayoutManager(Context context) {
        super(context, 1);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setTileType(TileType tileType) {
        this.tileType = tileType;
        requestLayout();
    }

    /**
     * The column count now, then each change.
     */
    public Observable<Integer> observeSpanCount() {
        // onNext runs on every layout, so repeats are dropped here.
        return spanCounts.distinctUntilChanged();
    }

    /**
     * The narrowest a tile of the current type may be, in dp.
     */
    private int minTileWidthDp() {
        switch (tileType) {
            case list_item:
                return 480;
            case picker:
                return 110;
            default:
                return 300;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first measure the width is 0, and the span count is left unchanged.
        if (width > 0) {
            // For example, 1080px at density 3 is 360dp: that gives 1 column of 300dp, or 3 picker
            // columns of 110dp. Widths narrower than one tile still get 1 column.
            int columns = Math.max(1, (int) (width / density) / minTileWidthDp());
            if (columns != getSpanCount()) {
                setSpanCount(columns);
            }
            spanCounts.onNext(columns);
        }
        super.onLayoutChildren(recycler, state);
    }
}
