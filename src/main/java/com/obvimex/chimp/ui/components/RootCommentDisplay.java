package com.obvimex.chimp.ui.components;

/**
 * A top-level comment in a thread: the same display as CommentDisplay, inflated from
 * root_comment_display, with its top divider shown only for the comment after a highlighted one.
 */
public class RootCommentDisplay extends CommentDisplay {
}
