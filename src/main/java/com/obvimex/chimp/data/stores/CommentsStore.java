package com.obvimex.chimp.data.stores;

import android.support.v4.util.Pair;

import com.squareup.otto.Subscribe;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.CommentsService;
import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.RetrofitDate;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.data.api.model.comments.CommentEditRequest;
import com.obvimex.chimp.data.api.model.comments.CommentPostRequest;
import com.obvimex.chimp.data.api.model.comments.CommentVote;
import com.obvimex.chimp.data.api.model.comments.CommentVoteRequest;
import com.obvimex.chimp.data.api.model.comments.CommentsResponse;
import com.obvimex.chimp.data.api.model.comments.CommentsVotesResponse;
import com.obvimex.chimp.data.api.model.query.CommentsQuery;
import com.obvimex.chimp.data.api.model.query.PaginatedQuery;
import com.obvimex.chimp.events.LogoutEvent;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.rx.PaginatedFetchable;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.model.links.IShareable;
import com.obvimex.chimp.ui.viewmodel.ThreadedCommentsVM;
import com.obvimex.chimp.util.Duration;
import com.obvimex.chimp.util.MapBehaviorSubject;
import com.obvimex.chimp.util.SubscriptionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Singleton store that overlays locally made votes, posts and deletes on top of server data, so
 * the UI reflects them before the server does. Optimistic changes expire by age rather than being
 * cleared.
 */
@Singleton
public class CommentsStore implements IEventBusSubscriber {
    //CACHING
    //only store votes for n targets in-memory
    private final Map<Pair<Commentable.Type, Long>, MapBehaviorSubject<Long, CommentVote>>
        votesByTarget = new LinkedHashMap<Pair<Commentable.Type, Long>, MapBehaviorSubject<Long,
        CommentVote>>() {
            // Access-ordered is off (plain LinkedHashMap), so this evicts the oldest inserted
            // target, not the least recently used one. A fourth target drops the first, along with
            // its vote subject and anyone observing it.
            @Override protected boolean removeEldestEntry(
                Map.Entry<Pair<Commentable.Type, Long>, MapBehaviorSubject<Long, CommentVote>> eldest) {
                return size() > 3;
            }
        };

    /**
     * Grows for the life of the store; ids are never removed, even on logout.
     */
    final Set<Long> deletedIds = new HashSet<>(0);
    //map from comment key to a list of vote change events
    final MapBehaviorSubject<String, List<Change<Integer>>>
        voteChanges = new MapBehaviorSubject<>(new HashMap<String, List<Change<Integer>>>());
    //threaded comments created locally are cached so they can appear in the comments list
    final MapBehaviorSubject<Pair<Commentable.Type, Long>, List<Comment>>
        localComments = new MapBehaviorSubject<>(new HashMap<Pair<Commentable.Type, Long>, List<Comment>>());
    /**
     * Comment count changes per item id, applied on top of {@link Item#commentCount} when a
     * {@link Comment} is posted or deleted locally.
     */
    MapBehaviorSubject<Long, List<Change<Integer>>> commentCountChanges = new MapBehaviorSubject<>(new HashMap<Long,
        List<Change<Integer>>>());
    private final UserStore userStore;
    private final EventStore eventStore;
    final NetworkStore networkStore;
    final MetricsStore metricsStore;
    final CommentsService commentsService;
    /**
     * Local comments and vote changes older than this are ignored. A comment posted at t=0 stops
     * being merged at t=10s, by which time the server is expected to return it.
     */
    static final Duration cacheTtl = new Duration(10L, TimeUnit.SECONDS);
    protected final SubscriptionManager subscriptions;

    @Inject public CommentsStore(NetworkStore networkStore,
                                 CommentsService commentsService,
                                 MetricsStore metricsStore,
                                 UserStore userStore,
                                 EventStore eventStore) {
        this.userStore = userStore;
        this.eventStore = eventStore;
        this.networkStore = networkStore;
        this.metricsStore = metricsStore;
        this.commentsService = commentsService;
        subscriptions = new SubscriptionManager(VesselHandlerScheduler.INSTANCE, this.getClass());
        // Registration happens in the constructor so logout events reach this singleton from
        // creation on.
        eventStore.register(this);
    }

    @Subscribe public void onLogout(LogoutEvent e) {
        // Only votes are per-user here; local comments, deleted ids and count changes survive
        // logout.
        votesByTarget.clear();
    }

    /**
     * Fetch the first page of comments for a given target. When sorting by
     * {@link ThreadedCommentsVM#SORT_BY_RECENT}, recently posted local comments are included.
     */
    public ListFetchable<Comment> fetchComments(final CommentsQuery query) {
        //fetch and store the users' votes locally
        refreshVotes(query.targetType, query.targetId);
        return new CommentsResponseFetchable(this, query)
            .flatMapEach(new Func1<CommentsResponse, List<Comment>>() {
                @Override public List<Comment> call(CommentsResponse response) {
                    return response.comments;
                }
            })
            //add cached root comments back if they're newer than the cache TTL
            .flatMap(new Func1<List<Comment>, Observable<List<Comment>>>() {
                @Override public Observable<List<Comment>> call(List<Comment> comments) {
                    //any cached comments older than this should be discarded
                    final long cacheThreshold = System.currentTimeMillis() - cacheTtl.toMillis();
                    final Pair<Commentable.Type, Long> pair = pairFor(query);

                    //only cached top-level comments are surfaced when sorting by time
                    if (ObjectUtil.equalsNullSafe(ThreadedCommentsVM.SORT_BY_RECENT.value, query.sort)) {
                        //retrieve any cached root comments
                        final List<Comment> cachedComments = localComments.get(pair);

                        if (cachedComments != null) {
                            final List<Comment> withLocalComments = new ArrayList<>(comments.size() + cachedComments.size());
                            //add cached root comments back if they're newer than the cache TTL
                            //they're added to the front of the list because they were recently created
                            for (Comment cached : cachedComments) {
                                if (cached.isRootComment() && cached.createdAt.getTime() > cacheThreshold) {
                                    // Inserting at index 0 in iteration order reverses the cached
                                    // list, so the newest local comment ends up first.
                                    withLocalComments.add(0, cached);
                                }
                            }
                            //add the fresh comments from the server
                            withLocalComments.addAll(comments);
                            // This may show a local comment twice if the server already returns it
                            // within the TTL window; there is no de-duplication by id.
                            return Observable.just(withoutDeleted(withLocalComments));
                        }
                    }
                    return Observable.just(withoutDeleted(comments));
                }
            });
    }

    /**
     * Fetch a single comment from the server. Will return null if the id has been deleted locally.
     */
    public Observable<Comment> getComment(Long commentId) {
        //don't fetch deleted comments
        if (deletedIds.contains(commentId)) {
            // Emits a single null rather than completing empty, so subscribers must handle a null
            // comment.
            return Observable.just((Comment) null);
        }
        else return networkStore.retryOnNetwork(commentsService.getComment(commentId));
    }

    /**
     * Fetch the first page of replies for a given thread in the target.
     */
    public ListFetchable<Comment> fetchReplies(final CommentsQuery query) {
        //fetch and store the users' votes locally
        refreshVotes(query.targetType, query.targetId);
        return new CommentsResponseFetchable(this, query)
            .flatMapEach(new Func1<CommentsResponse, List<Comment>>() {
                @Override public List<Comment> call(CommentsResponse response) {
                    return response.comments;
                }
            })
            //add cached replies back if they're newer than the cache TTL
            .flatMap(new Func1<List<Comment>, Observable<List<Comment>>>() {
                @Override public Observable<List<Comment>> call(List<Comment> comments) {
                    //any cached comments older than this should be discarded
                    final long cacheThreshold = System.currentTimeMillis() - cacheTtl.toMillis();
                    final Pair<Commentable.Type, Long> pair = pairFor(query);

                    //retrieve any cached replies
                    final List<Comment> cachedComments = localComments.get(pair);
                    if (cachedComments != null) {
                        // Copied because withoutDeleted removes in place.
                        final List<Comment> withCachedReplies = new ArrayList<>(comments);
                        //add cached replies back if they're newer than the cache TTL
                        //they're added to the bottom of the list because they were recently created
                        for (Comment cached : cachedComments) {
                            // Matches threadId against query.targetId, so this relies on replies
                            // being queried with the thread id as the target id.
                            if (cached.createdAt.getTime() > cacheThreshold
                                && cached.isReply() && cached.threadId == query.targetId) {
                                withCachedReplies.add(cached);
                            }
                        }
                        return Observable.just(withoutDeleted(withCachedReplies));
                    }
                    else return Observable.just(withoutDeleted(new ArrayList<>(comments)));
                }
            });
    }

    private Pair<Commentable.Type, Long> pairFor(CommentsQuery query) {
        return Pair.create(query.targetType, query.targetId);
    }

    /**
     * Observe the current user's vote for each of the given comments.
     */
    public Observable<CommentVote> getCommentVotes(Observable<Comment> comments) {
        return RxUtil.filterNotNull(comments)
            .switchMap(new Func1<Comment, Observable<? extends CommentVote>>() {
                @Override public Observable<? extends CommentVote>
                    call(final Comment comment) {
                    return getVoteState(comment);
                }
            });
    }

    public Observable<CommentVote> getVoteState(Comment comment) {
        // Observing the key creates the per-target vote map if missing, which can evict another
        // target from the three-entry cache.
        return votesFor(comment.getTargetType(), comment.targetId).observeKey(comment.id);
    }

    /**
     * Post a new {@link Comment} for the given {@link Commentable} parent.
     */
    public Observable<Comment> postComment(Commentable commentable, String text,
                                           Long threadId) {
        return postCommentRequest(commentable, text, threadId, null);
    }

    public Observable<Comment> replyToComment(Commentable commentable, Comment comment, String text,
                                              Long threadId) {
        return postCommentRequest(commentable, text, threadId, comment.id);
    }

    /**
     * Upvote a given {@link Comment}.
     */
    public Observable<String> upvoteComment(final Comment comment,
                                            boolean notifyFollowers) {
        //cache original vote state
        final CommentVote originalVote = votesFor(comment.getTargetType(), comment.targetId).get(comment.id);
        //store in memory
        applyVote(comment, new CommentVote(comment.id, CommentVote.Type.UP));
        //sync with server
        final CommentVoteRequest request = new CommentVoteRequest("up", notifyFollowers, comment.getTargetType());
        return networkStore.retryOnNetwork(commentsService.voteComment(comment.id, request))
            //rollback if the request fails
            .doOnError(new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                    revertUpvote(throwable);
                }

                public void revertUpvote(Throwable throwable) {
                    // Restoring a null original vote goes through applyVote's null branch and
                    // records a -1 score change, so a failed first upvote nets 0 (+1 then -1).
                    applyVote(comment, originalVote);
                }
            });
    }

    public Observable<String> removeUpvote(final Comment comment,
                                            boolean notifyFollowers) {
        //store in memory
        applyVote(comment, new CommentVote(comment.id, null));
        //sync with server
        final CommentVoteRequest request = new CommentVoteRequest("up", notifyFollowers, comment.getTargetType());
        return networkStore.retryOnNetwork(commentsService.deleteCommentVote(comment.id, request))
            //rollback if the request fails
            .doOnError(new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                    revertRemoveUpvote(throwable);
                }

                public void revertRemoveUpvote(Throwable throwable) {
                    //assume the original state was that they had upvoted the comment
                    applyVote(comment, new CommentVote(comment.id, CommentVote.Type.UP));
                }
            });
    }

    /**
     * Register the current user's flagging the comment. This is stored locally as a downvote.
     */
    public Observable<String> flagComment(final Comment comment) {
        //cache original vote state
        final CommentVote originalVote = votesFor(comment.getTargetType(), comment.targetId).get(comment.id);
        //store in memory
        applyVote(comment, new CommentVote(comment.id, CommentVote.Type.DOWN));
        //sync with server
        final CommentVoteRequest request = new CommentVoteRequest("inappropriate", comment.getTargetType());
        return networkStore.retryOnNetwork(commentsService.voteComment(comment.id, request))
            //rollback if the request fails
            .doOnError(new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                    revertFlag(throwable);
                }

                public void revertFlag(Throwable throwable) {
                    applyVote(comment, originalVote);
                }
            });
    }

    /**
     * Delete a {@link Comment}.
     */
    public Observable<Void> deleteComment(final Comment comment) {
        return networkStore.retryOnNetwork(commentsService.editComment(comment.id,
            new CommentEditRequest(true, comment.getTargetType())))
            .doOnNext(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    // Local state changes only after the server confirms, unlike votes, which are
                    // optimistic.
                    markDeleted(aVoid);
                }

                public void markDeleted(Void aVoid) {
                    //store id locally
                    deletedIds.add(comment.id);
                    //update comment count
                    List<Change<Integer>> countChanges = commentCountChanges.get(comment.targetId);
                    if (countChanges == null) {
                        countChanges = new ArrayList<>(1);
                    }
                    countChanges.add(new Change<Integer>(-1));
                    // Re-putting the same mutated list is what notifies observers of the key.
                    commentCountChanges.put(comment.targetId, countChanges);
                }
            });
    }

    private Observable<Comment> postCommentRequest(final Commentable commentable, String text,
                                                   Long threadId, Long parentId) {
        CommentPostRequest request = new CommentPostRequest(commentable.getId(), commentable.getType(),
            text, threadId, parentId);
        return networkStore.retryOnNetwork(commentsService.postComment(request))
            //cache comment locally
            .doOnNext(new Action1<Comment>() {
                @Override public void call(Comment comment) {
                    addLocalComment(comment);
                }

                public void addLocalComment(Comment comment) {
                    //mark as created locally
                    comment.createdLocally = true;
                    //tracking
                    if (commentable instanceof IShareable) {
                        metricsStore.trackShareableEvent(MetricsEvents.itemComment,
                            (IShareable) commentable, ObjectUtil.stringMapOf(new String[]{"comment_id",
                                Long.toString(comment.id), "length", Integer.toString(comment.content.length())}));
                    }
                    final Pair<Commentable.Type, Long> pair = Pair.create(commentable.getType(),
                        commentable.getId());
                    List<Comment> cachedComments = localComments.get(pair);
                    if (cachedComments == null) {
                        cachedComments = new ArrayList<>(1);
                    }
                    //cache the comment in memory
                    cachedComments.add(comment);
                    // Keyed by the commentable's type and id, which must match the query's target
                    // pair for fetchComments and fetchReplies to find it.
                    localComments.put(pair, cachedComments);

                    //update comment count
                    List<Change<Integer>> countChanges = commentCountChanges.get(commentable.getId());
                    if (countChanges == null) {
                        countChanges = new ArrayList<>(1);
                    }
                    countChanges.add(new Change<Integer>(1));
                    // Keyed by id alone, without type, so items of different types sharing an id
                    // share count changes.
                    commentCountChanges.put(commentable.getId(), countChanges);
                }
            });
    }

    /**
     * Fetch all of the votes that the current user has placed on comments for the given item.
     */
    public Observable<List<CommentVote>> fetchVotes(Commentable.Type targetType, long targetId) {
        return networkStore.retryOnNetwork(commentsService.getCommentVotes(targetType.name(), targetId))
            .map(new Func1<CommentsVotesResponse, List<CommentVote>>() {
                @Override public List<CommentVote> call(CommentsVotesResponse response) {
                    return response.votes;
                }
            });
    }

    private void refreshVotes(final Commentable.Type targetType, final long targetId) {
        // Runs under the shared key "fetchVotes"; presumably a new call replaces a pending one, as
        // the key is reused per target.
        subscriptions.run("fetchVotes", fetchVotes(targetType, targetId),
            new Action1<List<CommentVote>>() {
                @Override public void call(List<CommentVote> votes) {
                    cacheVotes(votes);
                }

                private void cacheVotes(List<CommentVote> votes) {
                    //cache if they don't already exist
                    final MapBehaviorSubject<Long, CommentVote> cachedVotes = votesFor(targetType, targetId);
                    for (int i = 0; i < votes.size(); i++) {
                    final CommentVote vote = votes.get(i);
                        // Server votes never overwrite a local entry, so an optimistic vote made
                        // before the fetch returns wins.
                        if (!cachedVotes.containsKey(vote.commentId)) {
                            cachedVotes.put(vote.commentId, vote);
                        }
                    }
                }
            });
    }

    private void applyVote(Comment comment, CommentVote vote) {
        votesFor(comment.getTargetType(), comment.targetId).put(comment.id, vote);
        List<Change<Integer>> changes = voteChanges.get(comment.getKey());
        if (changes == null) {
            changes = new ArrayList<>(1);
        }
        // UP adds +1; a null vote or a null type (removed) adds -1; DOWN adds nothing. Scores
        // assume every removal undoes an earlier upvote.
        if (vote != null && vote.type == CommentVote.Type.UP) {
            changes.add(new Change<Integer>(1));
        }
        else if (vote == null || vote.type == null) {
            changes.add(new Change<Integer>(-1));
        }
        voteChanges.put(comment.getKey(), changes);
    }

    private MapBehaviorSubject<Long, CommentVote> votesFor(final Commentable.Type targetType,
                                                           final Long targetId) {
        final Pair<Commentable.Type, Long> pair = Pair.create(targetType, Long.valueOf(targetId));
        // containsKey then put can evict; if the new pair were itself eldest it would still be
        // returned, as eviction runs only after insertion.
        if (!votesByTarget.containsKey(pair)) {
            //if it doesn't exist in the cache, add it to the size-limited cache
            votesByTarget.put(pair, new MapBehaviorSubject<Long, CommentVote>(
                new HashMap<Long, CommentVote>()));
        }
        return votesByTarget.get(pair);
    }

    /**
     * Get the latest cached score for the given comment. Does not contact the server.
     */
    public Observable<Integer> getScores(final Observable<Comment> comments) {
        return comments
            .filter(RxUtil.notNullFilter)
            .switchMap(new Func1<Comment, Observable<? extends Integer>>() {
                @Override public Observable<? extends Integer> call(final Comment comment) {
                    return voteChanges.observeKey(comment.getKey())
                        .map(new Func1<List<Change<Integer>>, Integer>() {
                            @Override public Integer call(List<Change<Integer>> changes) {
                                // Starts from the server's upVotes and adds changes younger than
                                // 10 s; for example 5 upvotes plus a +1 made 3 s ago gives 6.
                                int sum = comment.upVotes;
                                if (changes != null) {
                                    for (Change<Integer> change : recentChanges(cacheTtl.toMillis(), changes)) {
                                        //count up the upvotes
                                        sum += change.value;
                                    }
                                    return sum;
                                }
                                else return sum;
                            }
                        });
                }
            });
    }

    /**
     * Check if the current user owns the given {@link Commentable}.
     */
    public Observable<Boolean> isOwner(final Commentable commentable) {
        return userStore.getProfile()
            .map(new Func1<UserProfile, Boolean>() {
                @Override public Boolean call(UserProfile userProfile) {
                    return userProfile.isVideoOwner(commentable.getOwnerCollectionId());
                }
            });
    }

    public Observable<Integer> getCommentCounts(final Observable<? extends Item> items) {
        return RxUtil.filterNotNull(items)
            .switchMap(new Func1<Item, Observable<Integer>>() {
                @Override public Observable<Integer> call(final Item item) {
                    return commentCountChanges.observeKey(item.getUniqueId())
                        .map(new Func1<List<Change<Integer>>, Integer>() {
                            @Override public Integer call(List<Change<Integer>> changes) {
                                //take only changes that have occurred within last 10 minutes
                                final List<Change<Integer>> validChanges =
                                    recentChanges(600000L, changes);
                                int count = item.commentCount;
                                for (Change<Integer> change : validChanges) {
                                    count += change.value;
                                }
                                return count;
                            }
                        });
                }
            });
    }

    private <T> List<Change<T>> recentChanges(long maxAge, List<Change<T>> changes) {
        //changes older than maxAge are ignored
        final List<Change<T>> validChanges;
        // Null means no changes were recorded for the key, which yields the unadjusted base value.
        if (changes == null) validChanges = Collections.emptyList();
        else {
            final long cacheThreshold = System.currentTimeMillis() - maxAge;
            validChanges = new ArrayList<>();
            for (int i = 0; i < changes.size(); i++) {
                final Change<T> change = changes.get(i);
                //keep only changes newer than the threshold
                if (change.timestamp > cacheThreshold) {
                    validChanges.add(change);
                }
            }
        }
        return validChanges;
    }

    /**
     * Mutates and returns the given list, so callers must pass a mutable list they own.
     */
    public List<Comment> withoutDeleted(List<Comment> comments) {
        for (int i = comments.size() - 1; i >= 0; i--) {
            //iterate backwards so removal doesn't affect iteration
            final Comment comment = comments.get(i);
            final Long id = comment.id;
            //check if id has been deleted locally
            if (deletedIds.contains(id)) {
                comments.remove(i);
            }
        }
        return comments;
    }

    static class Change<T> {
        final long timestamp;
        final T value;

        Change(T value) {
            // Timestamped at creation; age filtering in recentChanges depends on this.
            this(System.currentTimeMillis(), value);
        }

        private Change(long timestamp, T value) {
            this.timestamp = timestamp;
            this.value = value;
        }
    }

    /**
     * Paginated fetchable that loads comments from the server for a {@link CommentsQuery}.
     */
    static class CommentsResponseFetchable extends PaginatedFetchable<CommentsResponse> {
        final CommentsStore store;

        public CommentsResponseFetchable(CommentsStore store, PaginatedQuery query) {
            // The second argument is passed as null; its meaning is defined by PaginatedFetchable.
            super(query, null);
            this.store = store;
        }

        /**
         * Fetch a page of comments for the given query.
         */
        @Override public Observable<CommentsResponse> fetchPage(PaginatedQuery<CommentsResponse> query) {
            final CommentsQuery commentsQuery = (CommentsQuery)query;
            RetrofitDate retroQueryDate = null;
            //create a wrapper for the query's date
            if (commentsQuery.beforeCreatedAt != null) {
                // Wrapped so the service can format the date as a query parameter; it stays null
                // for the first page.
                retroQueryDate = new RetrofitDate(commentsQuery.beforeCreatedAt);
            }
            return fetchCachedCommentsResponse(commentsQuery, retroQueryDate);
        }

        private Observable<CommentsResponse> fetchCachedCommentsResponse(CommentsQuery query,
                                                                         RetrofitDate retroQueryDate) {
            return store.networkStore.retryOnNetwork(store.commentsService.getComments(query.targetId, query.sort,
                query.limit, retroQueryDate, query.beforeVoteScore, query.beforeId, query.threadId,
                query.noReplies, query.targetType.name()));
        }
    }
}
