package com.obsavo.intimradar.ui.fragments.profile.nonfree.comments;

import java.util.Date;

/**
 * Values shown by one comment row: the author's picture (null when there is none), the text, the
 * author's name and the time the comment was made.
 */
public class CommentListItemViewModel {

    private final String imageUrl;
    private final String text;
    private final String authorFullName;
    private final Date timeCreated;

    /**
     * No argument is checked. imageUrl may be null, and the view must handle that.
     */
    public CommentListItemViewModel(String imageUrl, String text, String authorFullName, Date timeCreated) {
        this.imageUrl = imageUrl;
        this.text = text;
        this.authorFullName = authorFullName;
        // The Date object is stored as passed, not copied, so later changes to it show up here.
        this.timeCreated = timeCreated;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getAuthorFullName() {
        return authorFullName;
    }

    public Date getTimeCreated() {
        return timeCreated;
    }
}
