/*
 * Holds one comment from a response: its id, text, creation time and author. Each is wrapped in an
 * ObservableField so UI bindings can watch it, and two comments count as equal when their id
 * values match.
 */
package com.obsavo.intimradar.communication.user.response.comments;

import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;

import java.io.Serializable;
import java.util.Date;

public class Comment implements Serializable {

    private ObservableField<Long> id;

    private ObservableField<String> text;

    private ObservableField<Date> timeCreated;

    private ObservableField<ProfileUser> author;

    public ObservableField<Long> getId() {
        return id;
    }

    public void setId(ObservableField<Long> id) {
        this.id = id;
    }

    public ObservableField<String> getText() {
        return text;
    }

    public void setText(ObservableField<String> text) {
        this.text = text;
    }

    public ObservableField<Date> getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(ObservableField<Date> timeCreated) {
        this.timeCreated = timeCreated;
    }

    public ObservableField<ProfileUser> getAuthor() {
        return author;
    }

    public void setAuthor(ObservableField<ProfileUser> author) {
        this.author = author;
    }

    @Override
    public boolean equals(Object obj) {
        // Both comments need a non-null id field holding a non-null value, or this throws; a
        // non-Comment argument falls back to Object identity.
        if (obj instanceof Comment) {
            return this.id.get().equals(((Comment) obj).getId().get());
        } else {
            return super.equals(obj);
        }
    }
}
