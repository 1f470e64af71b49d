/*
 * Backs the comments layout with the comment field's bindable text and a has-comments flag.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.comments;

import android.databinding.ObservableBoolean;

import com.obsavo.intimradar.ui.binding.bindables.BindableString;

public class CommentsViewModel {

    /**
     * Null until setHasComments is called, unlike editTextComment, which starts with a value.
     */
    private ObservableBoolean hasComments;

    private BindableString editTextComment = new BindableString();

    public ObservableBoolean hasComments() {
        return hasComments;
    }

    public void setHasComments(final ObservableBoolean hasComments) {
        this.hasComments = hasComments;
    }

    public BindableString getEditTextComment() {
        return editTextComment;
    }

    public void setEditTextComment(final BindableString editTextComment) {
        this.editTextComment = editTextComment;
    }
}
