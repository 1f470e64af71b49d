/*
 * Data-binding model for the user fields that several responses share. Each property sits in the
 * app's ObservableField so a view can watch a single value. The class extends BaseObservable so it
 * can also announce when a whole field object is swapped. Fields marked WRITE_ONLY are filled from
 * JSON but skipped when Jackson serializes the object. Eight of the nine setters pass their
 * argument through ObservableFieldUtils.ensure, while setDateOfBirth stores it as given. Equality
 * and hashing both key on the id value.
 */
package com.obsavo.intimradar.communication.user.response;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.util.ObservableFieldUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class BaseUser extends BaseObservable implements Serializable {

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> club;

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> email;

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> favourite;

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<Long> id;

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> name;

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<Picture> profilePicture;

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<UserRole> role;

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> top;

    /**
     * Unlike the fields above, location has no access restriction, so it is both read from and
     * written to JSON.
     */
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<LocationPojo> location;

    /**
     * dateOfBirth alone starts as an empty field, so getDateOfBirth is non-null until a setter
     * stores something else. The other fields stay null until their setter runs.
     */
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<Date> dateOfBirth = new com.obsavo.intimradar.ui.bindingmodels.ObservableField<>();

    @Bindable
    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<Picture> getProfilePicture() {
        return profilePicture;
    }

    /**
     * A view bound to the old ObservableField is not told about the replacement object, which is
     * why this setter also calls notifyPropertyChanged for the bound getter.
     */
    public void setProfilePicture(com.obsavo.intimradar.ui.bindingmodels.ObservableField<Picture> profilePicture) {
        this.profilePicture = ObservableFieldUtils.ensure(profilePicture);
        notifyPropertyChanged(51);
    }

    @Bindable
    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<LocationPojo> getLocation() {
        return location;
    }

    /**
     * Same ensure-then-notify pattern as setProfilePicture. The setters below do not notify, so
     * replacing those field objects sends no property change.
     */
    public void setLocation(com.obsavo.intimradar.ui.bindingmodels.ObservableField<LocationPojo> location) {
        this.location = ObservableFieldUtils.ensure(location);
        notifyPropertyChanged(32);
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> getEmail() {
        return email;
    }

    public void setEmail(com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> email) {
        this.email = ObservableFieldUtils.ensure(email);
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> getName() {
        return name;
    }

    public void setName(com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> name) {
        this.name = ObservableFieldUtils.ensure(name);
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<Long> getId() {
        return id;
    }

    public void setId(com.obsavo.intimradar.ui.bindingmodels.ObservableField<Long> id) {
        this.id = ObservableFieldUtils.ensure(id);
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> getTop() {
        return top;
    }

    public void setTop(com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> top) {
        this.top = ObservableFieldUtils.ensure(top);
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> getClub() {
        return club;
    }

    public void setClub(com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> club) {
        this.club = ObservableFieldUtils.ensure(club);
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> getFavourite() {
        return favourite;
    }

    public void setFavourite(com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> favourite) {
        this.favourite = ObservableFieldUtils.ensure(favourite);
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<UserRole> getRole() {
        return role;
    }

    public void setRole(com.obsavo.intimradar.ui.bindingmodels.ObservableField<UserRole> role) {
        this.role = ObservableFieldUtils.ensure(role);
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<Date> getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(com.obsavo.intimradar.ui.bindingmodels.ObservableField<Date> dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Equality is by id only; a user without an id value equals only itself. hashCode follows the
     * id to match.
     */
    @Override
    public boolean equals(Object obj) {
        // The other side's id field is null-checked but its value is not. When that value is null,
        // Long.equals(null) returns false. For example, ids 7 and 7 give true, and 7 and 8 give
        // false.
        if (obj instanceof BaseUser && this.id != null && this.id.get() != null) {
            return ((BaseUser) obj).getId() != null && this.id.get().equals(((BaseUser) obj).getId().get());
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same condition as equals, so users equal by id share the id's hash. The hash
        // changes if setId replaces the field, so a user's id should not be altered while it is
        // held in a hash-based collection.
        return this.id != null && this.id.get() != null ? this.id.get().hashCode() : super.hashCode();
    }
}
