/*
 * A like button for one comment, built on LikeButton. On bind it follows the vote stream that
 * commentsStore gives for the comment prop and sets liked and the icon from it. like and unlike
 * first pass commentable to commentsStore.isOwner, then set the comment's owner flag and the liked
 * prop, and post the change. Each of those runs under a named subscription. The count shown comes
 * from the store's score stream for the same prop.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.data.api.model.comments.CommentVote;
import com.obvimex.chimp.data.stores.CommentsStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CommentLikeButton extends LikeButton {

    /**
     * Filled by CommentLikeButton$$InjectAdapter, which sets both stores and then injects the
     * LikeButton members.
     */
    @Inject public CommentsStore commentsStore;
    @Inject public UserStore userStore;

    /**
     * The comment shown. Its observe() stream drives the vote status, its observable() stream
     * drives the score, and like and unlike read its current value.
     */
    public Prop<Comment> comment = new Prop<>();
    /**
     * A plain field, not a Prop, so changing it is not observed; it is read at each like or
     * unlike.
     */
    public Commentable commentable;

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("voteStatus", commentsStore.getCommentVotes(comment.observe()), new Action1() {
            @Override
            public void call(Object o) {
                applyVote((CommentVote) o);
            }

            public void applyVote(CommentVote vote) {
                // A null vote, or any type other than UP, counts as not liked and shows the
                // not-liked state.
                final boolean upvoted = vote != null && vote.type == CommentVote.Type.UP;
                liked.setValue(upvoted);
                if (upvoted) {
                    showLiked();
                } else {
                    showNotLiked();
                }
            }
        });
    }

    @Override
    public void like() {
        // Captured before subscribing, so the comment updated is the one current at the call, even
        // if the prop changes while isOwner is pending.
        final Comment selected = comment.getValue();
        // With switchMap, a new isOwner value drops the previous upvote stream and starts another
        // with the new owner flag.
        subscribe("postLike", commentsStore.isOwner(commentable).switchMap(new Func1() {
            @Override
            public Object call(Object o) {
                return likeAndPost((Boolean) o);
            }

            public Observable<String> likeAndPost(Boolean byOwner) {
                // a vote by the channel owner marks the comment as liked by the owner
                if (byOwner) {
                    selected.likedByChannelOwner = true;
                }
                // liked is set before the upvote stream is returned, not when the request
                // completes.
                liked.setValue(true);

                return commentsStore.upvoteComment(selected, byOwner);
            }

        }));
    }

    @Override
    public void unlike() {
        // Mirrors like: the captured comment, the owner flag and liked are reset, then
        // removeUpvote is posted under the key postUnlike.
        final Comment selected = comment.getValue();
        subscribe("postUnlike", commentsStore.isOwner(commentable).switchMap(new Func1() {
            @Override
            public Object call(Object o) {
                return unlikeAndPost((Boolean) o);
            }

            public Observable<String> unlikeAndPost(Boolean byOwner) {
                if (byOwner) {
                    selected.likedByChannelOwner = false;
                }
                liked.setValue(false);

                return commentsStore.removeUpvote(selected, byOwner);
            }
        }));
    }

    @Override
    protected Observable<Integer> getLikeCount() {
        // The base class's count comes from the store's score stream for the comment prop.
        return commentsStore.getScores(comment.observable());
    }
}
