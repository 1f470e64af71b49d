package com.obsavo.intimradar.communication.user.body;

/**
 * Body of a new comment: only its text.
 */
public class CommentBody {

    private String text;

    /**
     * Text starts null until setText fills it.
     */
    public CommentBody() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
