/*
 * Shows the user's threads as a vertical list backed by CaptureQueryStore. onInit builds the
 * recycler adapter, and its factory creates the fetchable, empty-results and concat groups, which
 * all share one State. onBind depends on those groups, so it can only run after the adapter has
 * called the factory. onBind puts the empty-results group into the concat group and subscribes the
 * paginated thread results into the fetchable group.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.api.model.query.CaptureReplyFeedQuery;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.ConcatComponentGroup;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;
import com.obvimex.chimp.ui.adapters.components.PossiblyNoResultsComponentGroup;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.props.Prop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func1;

public class ThreadTabComponent extends Component<RecyclerView> {

  @Inject CaptureQueryStore captureQueryStore;

  /**
   * Starts as true, and ThreadTabComponentView attaches and detaches it in bind and unbind.
   */
  public Prop<Boolean> refreshing = new Prop<>(true);

  private ComponentRecyclerAdapter adapter;
  /**
   * These group fields stay null until the adapter's factory runs, and each factory call replaces
   * all three.
   */
  ConcatComponentGroup concatGroup;
  FetchableComponentGroup fetchableGroup;
  PossiblyNoResultsComponentGroup emptyGroup;

  // Pushes each seed into the display that renders it.
  static final Action2<ThreadFeedDisplay, CaptureSeed> seedUpdater = new Action2<ThreadFeedDisplay, CaptureSeed>() {
    @Override public void call(ThreadFeedDisplay target, CaptureSeed value) {
      target.seedProp.setValue(value);
    }
  };

  @Override protected void onInit() {
    super.onInit();
    // The factory returns the concat group as the root. The empty-results group wraps the
    // fetchable group and shows the no-threads string when that group has no results.
    adapter = new ComponentRecyclerAdapter(new Func1<ComponentGroup.State, ComponentGroup>() {
      @Override public ComponentGroup call(ComponentGroup.State state) {
        fetchableGroup = new FetchableComponentGroup(state);
        emptyGroup = new PossiblyNoResultsComponentGroup(state, fetchableGroup,
            getResources().getString(R.string.profile_no_threads));
        concatGroup = new ConcatComponentGroup(state);
        return concatGroup;
      }
    });
    // Turning off clipping lets rows draw in the 60 dp bottom padding, so the last row can scroll
    // clear of the bottom edge.
    view.setClipToPadding(false);
    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), dpToPixels(60));
    view.setLayoutManager(new ProfileScreenLayoutManager(getContext()));
    view.setAdapter(adapter);
  }

  @Override protected void onBind() {
    super.onBind();
    // The root shows only the empty-results group, which in turn shows the fetched rows or the
    // no-threads message.
    concatGroup.setGroups(emptyGroup);

    // The subscription is registered under the name "getThreads", and each page of binders it
    // emits goes into the fetchable group.
    subscribe("getThreads", fetchThreads().fetchResults(), fetchableGroup);
  }

  private ListFetchable<ComponentBinder> fetchThreads() {
    CaptureReplyFeedQuery query = new CaptureReplyFeedQuery();
    query.sort = "-created_at";
    // Asks the store for up to 20 seeds per page.
    query.limit = 20;

    // Each page of seeds becomes one list of binders, in the same order. An empty page emits an
    // empty list.
    return captureQueryStore.paginateSeeds(query)
        .flatMap(new Func1<List<CaptureSeed>, Observable<List<ComponentBinder>>>() {
          @Override public Observable<List<ComponentBinder>> call(List<CaptureSeed> seeds) {
            List<ComponentBinder> binders = new ArrayList<>(seeds.size());
            for (int i = 0; i < seeds.size(); i++) {
              // Each binder pairs the ThreadFeedDisplay class with one seed, and seedUpdater sets
              // that seed on the display when it is bound.
              binders.add(ComponentBinder.of(ThreadFeedDisplay.class, seeds.get(i), seedUpdater));
            }
            return Observable.just(binders);
          }
        });
  }

  /**
   * A vertical, non-reversed list whose default item params fill the width and wrap the content
   * height.
   */
  private static class ProfileScreenLayoutManager extends LinearLayoutManager {
    public ProfileScreenLayoutManager(Context context) {
      super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override public RecyclerView.LayoutParams generateDefaultLayoutParams() {
      return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
          RecyclerView.LayoutParams.WRAP_CONTENT);
    }
  }
}
