/*
 * Component behind a pull-to-refresh RecyclerView that shows the lists produced by a ListFetchable
 * prop. onInit wires up the refresh handler, adapter, layout manager and scroll listener; onBind
 * then feeds the results state into the group the adapter created. Scroll events update the
 * scrollIdle and firstVisiblePosition subjects, which drive idleState and positionState.
 * positionState and results combine into itemBinder, the binder at the tracked position, and
 * visibleBinder reads itemBinder again whenever idleState emits.
 */
package com.obvimex.chimp.ui.components;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.state.State;
import com.obvimex.chimp.ui.views.RxRecyclerView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class ScrollContainer extends Component<SwipeRefreshLayout> {
    public static final Func1<View, Boolean> alwaysTrueFilter = new ScrollContainer$1();
    //refs
    FetchableComponentGroup componentGroup;
    /**
     * Assigned by ScrollContainerView.init from the inflated layout.
     */
    RxRecyclerView recyclerView;
    ScrollContainer$CustomLayoutManager layoutManager;
    @Inject @Named("isTablet") Boolean isTablet;
    //args
    public Prop<ListFetchable<ComponentBinder>> fetchable = new Prop<>(null);
    public Prop<Func1<View, Boolean>> itemFilter = new Prop<>(alwaysTrueFilter);
    //internal state
    BehaviorSubject<Boolean> scrollIdle = BehaviorSubject.create(true);
    /**
     * Stays -1 until a scroll reports a position; ScrollContainer$5$1 treats -1 as no item.
     */
    BehaviorSubject<Integer> firstVisiblePosition = BehaviorSubject.create(-1);
    /**
     * Used in the landscape tablet width calculation done by
     * ScrollContainer$CustomLayoutManager$2.
     */
    int headerHeight;
    //state
    public State<FetchableResult<List<ComponentBinder>>> results = new State<>(null, new ScrollContainer$2(this));
    public State<Boolean> idleState = new State<>(true, new ScrollContainer$3(this));
    public State<Integer> positionState = new State<>(-1, new ScrollContainer$4(this));
    public State<ComponentBinder> itemBinder = new State<>(null, new ScrollContainer$5(this));
    public State<ComponentBinder> visibleBinder = new State<>(null, new ScrollContainer$6(this));

    //methods
    @Override
    protected void onInit() {
        super.onInit();
        // combined height of the toolbar and the tabs above the list
        headerHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height) + getResources().getDimensionPixelSize(R.dimen.tab_height);
        // The refresh spinner travels from the top edge down to 50dp.
        view.setProgressViewOffset(false, 0, dpToPixels(50));
        view.setOnRefreshListener(new ScrollContainer$7(this));
        //recycler
        adapter = new ComponentRecyclerAdapter(new ScrollContainer$8(this));
        layoutManager = new ScrollContainer$CustomLayoutManager(this, getContext());
        //attach recycler
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollContainer$9(this));
    }

    public boolean isPositionVisible(int position) {
        // Inclusive range check. For example, with items 4 to 9 visible, positions 4 and 9 count
        // as visible and 10 does not.
        final int first = layoutManager.findFirstVisibleItemPosition();
        final int last = layoutManager.findLastVisibleItemPosition();
        return (position >= first && position <= last);
    }

    @Override
    protected void onBind() {
        super.onBind();
        // Each results value is delivered to the group that the adapter's factory created.
        subscribe("binders", results.asObservable(), componentGroup);
    }

    public void scrollToPosition(int position) {
        // Negative positions, such as the initial -1, are ignored.
        if (position >= 0) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    private ComponentRecyclerAdapter adapter;

    public void addScrollListener(RecyclerView.OnScrollListener scrollListener) {
        recyclerView.addOnScrollListener(scrollListener);
    }
}
