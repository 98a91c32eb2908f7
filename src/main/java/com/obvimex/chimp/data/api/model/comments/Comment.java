package com.obvimex.chimp.data.api.model.comments;

import com.obvimex.chimp.data.api.gson.Exclude;
import com.obvimex.chimp.data.api.model.Commentable;

import java.util.Date;

import rx.Observable;
import rx.functions.Func1;

/**
 * A comment on an item or a capture. Root comments start a thread; replies carry the thread's
 * root comment id in threadId.
 */
public class Comment {
    public long id;
    public long targetId;
    public Commentable.Type targetType;
    public Long threadId;
    public Long parentId;
    public String content;
    public String username;
    public String userPhoto;
    public Long authorChannelId;
    public Date createdAt;
    public int upVotes;
    public Double voteScore;
    public int replyCount;
    public boolean likedByChannelOwner;
    public boolean deleted;

    /**
     * Set on comments this device posted in the current session.
     */
    @Exclude public transient boolean createdLocally;

    public Commentable.Type getTargetType() {
        return targetType;
    }

    /**
     * The name to show for the author on the given target: the title of the target's owner
     * collection when the author is that channel, otherwise the username.
     */
    public Observable<String> getUsername(Observable<? extends Commentable> commentable) {
        return commentable.map(new Func1<Commentable, String>() {
            @Override
            public String call(Commentable target) {
                // Falls back to the username while the target or its owner collection is unknown,
                // or when the author is not the target's channel. The result is recomputed for
                // each target emitted.
                if (authorChannelId != null && target != null
                        && authorChannelId.equals(target.getOwnerCollectionId())
                        && target.getOwnerCollection() != null) {
                    return target.getOwnerCollection().title;
                }
                return username;
            }
        });
    }

    public boolean isReply() {
        // Only threadId decides whether a comment is a reply; parentId is not consulted.
        return threadId != null;
    }

    public boolean isRootComment() {
        return !isReply();
    }

    /**
     * Key for per-comment state that stays the same across fetched copies of the comment.
     */
    public String getKey() {
        // The target type is part of the key, e.g. comment 42 on a capture reply keys as
        // capture_reply:42.
        return String.format("%s:%s", targetType, id);
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses the id alone, unlike getKey, which also uses the target type.
        return this == o || o instanceof Comment && id == ((Comment) o).id;
    }

    @Override
    public int hashCode() {
        // The same value Long.hashCode gives for id.
        return (int) (id ^ (id >>> 32));
    }
}
