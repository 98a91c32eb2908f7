/*
 * Drives the profile replies tab, a RecyclerView whose adapter builds its groups through
 * RepliesTabComponent$2 and is fed by a paginated reply query. onBind relies on fetchableGroup,
 * noResultsGroup and concatGroup having been set by that group factory. Each reply reaches its row
 * through bindReply.
 */
package com.obvimex.chimp.ui.components.screens;

import android.support.v7.widget.RecyclerView;

import com.obvimex.chimp.data.api.model.community.CaptureReply;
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

import javax.inject.Inject;

import rx.functions.Action2;

public class RepliesTabComponent extends Component<RecyclerView> {
	
	@Inject CaptureQueryStore captureQueryStore;
	
    public Prop<Boolean> active = new Prop<Boolean>(true);
	
    /**
     * These three fields are assigned by RepliesTabComponent$2 when the adapter builds its groups,
     * and they stay null until then.
     */
    FetchableComponentGroup fetchableGroup;
    PossiblyNoResultsComponentGroup noResultsGroup;
	ConcatComponentGroup concatGroup;

	private ComponentRecyclerAdapter adapter;
	
    @Override
    protected void onInit() {
        super.onInit();
        
        adapter = new ComponentRecyclerAdapter(new RepliesTabComponent$2(this));
        view.setClipToPadding(false);
        // With clipToPadding off, rows scroll into the 60dp bottom padding instead of being
        // clipped at it. The last row can therefore scroll up by that much past the bottom edge.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), dpToPixels(60));
        view.setLayoutManager(new RepliesTabComponent$ProfileScreenLayoutManager(getContext()));
        view.setAdapter(adapter);
    }
	
    @Override
    protected void onBind() {
        super.onBind();
        // Only the no-results group goes into the concat group. The fetched rows reach the list
        // through the fetchable group that it wraps.
        concatGroup.setGroups(new ComponentGroup[]{noResultsGroup});
        // Results of the feed are delivered into fetchableGroup under the key getReplies.
        subscribe("getReplies", buildRepliesFeed().fetchResults(), fetchableGroup);
    }
	
    private ListFetchable<ComponentBinder> buildRepliesFeed() {
        CaptureReplyFeedQuery query = new CaptureReplyFeedQuery();
        query.sort = "-created_at";
        query.limit = 20;
        // Each page is mapped to row binders by RepliesTabComponent$3, so deleted replies never
        // reach the adapter.
        return captureQueryStore.paginateReplies(query).flatMap(new RepliesTabComponent$3(this));
    }
    
    /**
     * A stateless action, so one shared instance serves every row.
     */
    static final Action2<ReplyFeedDisplay,CaptureReply> bindReply = new RepliesTabComponent$1();
	
}
