package com.obvimex.chimp.data.api.model.comments;

import com.obvimex.chimp.data.api.model.Commentable;

/**
 * Posts a comment on a target; a reply names its thread and the comment it answers.
 */
public class CommentPostRequest {
    public Long targetId;
    public Commentable.Type targetType;
    public String content;
    public Long threadId;
    public Long parentId;

    /**
     * Root comments pass null threadId and parentId. A reply passes the thread's root comment id
     * and the id of the comment it answers.
     */
    public CommentPostRequest(Long targetId, Commentable.Type targetType, String content, Long threadId, Long parentId) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.content = content;
        this.threadId = threadId;
        this.parentId = parentId;
    }
}
