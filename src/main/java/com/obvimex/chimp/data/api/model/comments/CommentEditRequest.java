/*
 * Request body for CommentsService.editComment: deleted marks the comment as removed, and
 * targetType names the kind of target the comment is on.
 */
package com.obvimex.chimp.data.api.model.comments;

import com.obvimex.chimp.data.api.model.Commentable;

/**
 * Edits a comment; used to delete it.
 */
public class CommentEditRequest {
    public boolean deleted;
    public Commentable.Type targetType;

    public CommentEditRequest(boolean deleted, Commentable.Type targetType) {
        this.deleted = deleted;
        this.targetType = targetType;
    }
}
