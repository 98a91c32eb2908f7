/*
 * Drives a threaded comment list. Top-level comments for a commentable are fetched with the chosen
 * sort and turned into an ordered list of view binders: one root row per comment, plus
 * reply-count, reply, view-more and local-reply rows depending on that thread's state. Thread
 * states live in commentStates, and each change republishes them and rebuilds the list. Clicks
 * flow back as comment events or store deletes, and release stops every keyed subscription.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.content.Context;
import android.util.Pair;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.SortOption;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.data.api.model.query.CommentsQuery;
import com.obvimex.chimp.data.stores.CommentsStore;
import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.CommentReplyCount;
import com.obvimex.chimp.ui.components.CommentReplyDisplay;
import com.obvimex.chimp.ui.components.RootCommentDisplay;
import com.obvimex.chimp.ui.components.ViewMoreReplies;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.ListBehaviorSubject;
import com.obvimex.chimp.util.MapBehaviorSubject;
import com.obvimex.chimp.util.SubscriptionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ThreadedCommentsVM extends BaseVM {
    /**
     * Each option's value becomes the query's sort field; the recent option also turns on showing
     * session-added comments.
     */
    public static final SortOption SORT_BY_RECENT = SortOption.create("Most Recent", "created_at");
    public static final SortOption SORT_BY_TOP = SortOption.create("Top Comments", "vote_score");
    public static final List<SortOption> SORT_OPTIONS = Arrays.asList(
        SORT_BY_RECENT,
        SORT_BY_TOP
    );

    /**
     * No binders are built while this is null, since the query pair is null without a sort.
     */
    public final Prop<SortOption> sortOption = new Prop<>(null);
    /**
     * Null means no showcase; showcaseComment sets it.
     */
    final Prop<Comment> showcasedComment = new Prop<>(null);

    @Inject CommentsStore commentsStore;

    final SubscriptionManager subscriptions = new SubscriptionManager(VesselHandlerScheduler.INSTANCE, getClass());
    /**
     * Carries (comment, state) pairs for reply clicks: the root for a root reply, the reply itself
     * for a reply to a reply.
     */
    private final PublishSubject<Pair<Comment, ThreadedCommentsVM$CommentState>> commentEvents = PublishSubject.create();

    /**
     * Comments prepended this session, newest first; shown only under SORT_BY_RECENT.
     */
    final ListBehaviorSubject<Comment> newComments = new ListBehaviorSubject<>(new ArrayList<Comment>(0));
    /**
     * Thread states keyed by root comment id; each put re-emits the map into the binder stream.
     */
    final MapBehaviorSubject<Long, ThreadedCommentsVM$CommentState> commentStates = new MapBehaviorSubject<>(new HashMap<Long, ThreadedCommentsVM$CommentState>());
    private final Observable<? extends Commentable> commentableSource;

    public ThreadedCommentsVM(Context context, Observable<? extends Commentable> commentableSource) {
        this.commentableSource = commentableSource;
        // Injection fills commentsStore, so no store use may happen before this returns.
        VesselApp.injectInto(context, this);
    }

    public void showcaseComment(Long commentId) {
        // Cleared first, so the old showcase disappears while the new one loads, or for good when
        // the id is null.
        showcasedComment.setValue(null);
        if (commentId != null) {
            subscriptions.run("fetchShowcasedComment",
                commentsStore.getComment(commentId), new ThreadedCommentsVM$1(this)
            );
        }
    }

    protected Observable<Pair<Commentable, CommentsQuery>> buildCommentsQuery() {
        // Re-emits when the commentable changes or a sort is set, and distinctUntilChanged drops a
        // pair equal to the previous one.
        return Observable.combineLatest(
            commentableSource.distinctUntilChanged(), sortOption.observable(),
            new ThreadedCommentsVM$2(this)
        ).distinctUntilChanged();
    }

    protected void loadMoreReplies(final ThreadedCommentsVM$CommentState state, final int limit) {
        // Each call builds a fresh query stream, so the page fetch re-runs if the commentable or
        // sort changes while it is subscribed.
        Observable<List<Comment>> fetchPage = buildCommentsQuery().switchMap(new ThreadedCommentsVM$3(this, limit, state));

        // Keyed by root comment id, giving one reply fetch per thread.
        subscriptions.run(String.format("fetchMore|%s", state.comment.id), fetchPage, new ThreadedCommentsVM$4(this, state));
    }

    public Observable<Pair<Comment, ThreadedCommentsVM$CommentState>> getCommentEvents() {
        return commentEvents;
    }

    public Observable<FetchableResult<List<ComponentBinder>>> observeBinders() {
        // Null pairs from a missing sort or commentable are dropped, and switchMap abandons the
        // previous fetch when the pair changes.
        return RxUtil.filterNotNull(buildCommentsQuery()).switchMap(new ThreadedCommentsVM$5(this));
    }

    /**
     * A comment with no state gets a new one, put directly into the given map without going
     * through notifyChanged.
     */
    public List<ComponentBinder> createBinders(Commentable commentable, Collection<Comment> commentSet, Map<Long, ThreadedCommentsVM$CommentState> stateMap) {
        Iterator<Comment> iterator = commentSet.iterator();
        List<ComponentBinder> results = new ArrayList<>(commentSet.size());
        int idx = 0;
        boolean isHighlighted = false;
        while(iterator.hasNext()) {
            Comment comment = iterator.next();
            ThreadedCommentsVM$CommentState state = stateMap.get(comment.id);
            if(state == null) {
                state = new ThreadedCommentsVM$CommentState(this, comment);
                stateMap.put(comment.id, state);
            }
            // Deleted threads are skipped and do not advance idx, so the first kept comment still
            // gets the first-row padding.
            if(!state.isDeleted) {
                results.addAll(commentBinders(commentable, state, idx == 0, isHighlighted));
                // This is computed after adding, so the flag passed with a comment tells whether
                // the previous kept comment was the showcased one; if the showcased comment is
                // first, the second row gets the divider.
                isHighlighted = (showcasedComment.getValue() != null) && state.comment.equals(showcasedComment.getValue());
                idx++;
            }
        }

        return results;
    }

    private List<ComponentBinder> commentBinders(Commentable commentable, ThreadedCommentsVM$CommentState state, boolean is1stComment, boolean isCommentHighlightedForDeepLink) {
        List<ComponentBinder> binders = new ArrayList<>(1);
        binders.add(rootCommentBinder(commentable, state, is1stComment, isCommentHighlightedForDeepLink));
        // Rows come in this order: root, reply count if there are replies, loaded replies,
        // view-more, then local replies; a hidden thread shows only its root row.
        if (!state.hidden && state.comment.replyCount > 0) {
            binders.add(replyCountBinder(state));
        }
        if (!state.hidden && !state.collapsed) {
            binders.addAll(replyBinders(commentable, state)); //Recently loaded replies from API server
        }

        // View-more shows while the limit is below the count, for example limit 3 with 5 replies.
        if(!state.hidden && !state.collapsed && state.replyLimit < state.comment.replyCount) {
            binders.add(viewMoreBinder(state));
        }

        if (!state.hidden && !state.collapsed) {
            binders.addAll(localReplyBinders(commentable, state)); //Replies that have been added in the current session
        }
        return binders;
    }

    private ComponentBinder rootCommentBinder(final Commentable commentable, final ThreadedCommentsVM$CommentState state, final boolean is1stComment, final Boolean isHighlighted) {
        return ComponentBinder.of(RootCommentDisplay.class, state.comment, new ThreadedCommentsVM$6(this, commentable, state, is1stComment, isHighlighted));
    }

    private ComponentBinder replyCountBinder(final ThreadedCommentsVM$CommentState state) {
        return ComponentBinder.of(CommentReplyCount.class, state.comment, new ThreadedCommentsVM$7(this, state));
    }

    private List<ComponentBinder> replyBinders(Commentable commentable, ThreadedCommentsVM$CommentState state) {
        // The limit caps loaded rows: limit 3 with 5 loaded shows 3, and limit 6 with 4 loaded
        // shows 4.
        int count = Math.min(state.replyLimit, state.replies.size());
        List<ComponentBinder> binders = new ArrayList<>(count);
        for(int i = 0; i < count; i++) {
            Comment reply = state.replies.get(i);
            binders.add(replyBinder(commentable, reply, state, false));
        }
        return binders;
    }

    /**
     * isNew becomes the reply row's divider flag.
     */
    private ComponentBinder replyBinder(final Commentable commentable, final Comment comment, final ThreadedCommentsVM$CommentState state, final boolean isNew) {
        return ComponentBinder.of(CommentReplyDisplay.class, comment, new ThreadedCommentsVM$8(this, commentable, state, isNew));
    }

    private ComponentBinder viewMoreBinder(final ThreadedCommentsVM$CommentState state) {
        return ComponentBinder.of(ViewMoreReplies.class, state.comment, new ThreadedCommentsVM$9(this, state));
    }

    private List<ComponentBinder> localReplyBinders(Commentable commentable, ThreadedCommentsVM$CommentState state) {
        List<ComponentBinder> binders = new ArrayList<>(state.localReplies.size());
        int i = 0;
        for(Comment reply : state.localReplies) {
            // Only the first local reply gets the divider, and only when loaded replies exist.
            binders.add(replyBinder(commentable, reply, state, (i++ == 0 && state.replies.size() > 0)));
        }

        return binders;
    }

    void publishEvent(Comment comment, ThreadedCommentsVM$CommentState state) {
        // PublishSubject delivers only to current subscribers, so an event with none subscribed is
        // lost.
        commentEvents.onNext(new Pair<Comment, ThreadedCommentsVM$CommentState>(comment, state));
    }

    public void prependComment(Comment newComment) {
        // Inserting at index 0 keeps the session list newest first.
        this.newComments.addAt(0, newComment);
    }

    public void release() {
        // Stops each keyed subscription, including the vote watches started by thread states.
        subscriptions.unsubscribeAll();
        sortOption.onDetach();
    }
}
