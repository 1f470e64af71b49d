package com.obsavo.intimradar.communication.user;

/**
 * Path parameter that fills the "commentId" placeholder.
 */
public class CommentsDeletePathParam {

    /**
     * Boxed, so a null id is stored as given.
     */
    private Long commentId;

    public CommentsDeletePathParam(Long commentId) {
        this.commentId = commentId;
    }

    public Long getCommentId() {
        return commentId;
    }
}
