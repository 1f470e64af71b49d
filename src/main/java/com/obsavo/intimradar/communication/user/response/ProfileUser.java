/*
 * Adds profile-only details to the shared user model: account status, height and weight, free
 * text, phone, eye and hair colour, origin country, body art and spoken languages. Every field
 * except spokenLanguages starts as an empty instance, so those getters return an object before any
 * JSON arrives. activated, enabled and activeUntil are WRITE_ONLY: they are read from JSON but
 * left out when the object is serialized. Setters for eye colour, hair colour, body art, origin
 * country and spoken languages also call notifyPropertyChanged so bindings pick up the replaced
 * object. The rest swap the field without notice.
 */
package com.obsavo.intimradar.communication.user.response;

import android.databinding.Bindable;
import android.databinding.ObservableArrayList;

import com.obsavo.intimradar.communication.reference.response.CountryModel;
import com.obsavo.intimradar.communication.reference.response.SpokenLanguages;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.util.ObservableFieldUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class ProfileUser extends BaseUser implements Serializable {

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> activated = new com.obsavo.intimradar.ui.bindingmodels.ObservableField<>();

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> enabled = new com.obsavo.intimradar.ui.bindingmodels.ObservableField<>();

    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<Integer> height = new com.obsavo.intimradar.ui.bindingmodels.ObservableField<>();

    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<Integer> weight = new com.obsavo.intimradar.ui.bindingmodels.ObservableField<>();

    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> aboutMe = new com.obsavo.intimradar.ui.bindingmodels.ObservableField<>();

    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> phone = new com.obsavo.intimradar.ui.bindingmodels.ObservableField<>();

    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<EyeColor> eyeColor = new com.obsavo.intimradar.ui.bindingmodels.ObservableField<>();

    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<HairColor> hairColor = new com.obsavo.intimradar.ui.bindingmodels.ObservableField<>();

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<Date> activeUntil = new com.obsavo.intimradar.ui.bindingmodels.ObservableField<>();

    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<CountryModel> originCountry = new com.obsavo.intimradar.ui.bindingmodels.ObservableField<>();

    /**
     * An ObservableArrayList notifies its own observers when entries are added or removed. Only
     * replacing the whole list, in setBodyArt, needs a property change.
     */
    private ObservableArrayList<BodyArt> bodyArt = new ObservableArrayList<>();

    /**
     * The only field with no initial value: getSpokenLanguages returns null until
     * setSpokenLanguages runs.
     */
    private SpokenLanguages spokenLanguages;

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> getActivated() {
        return activated;
    }

    /**
     * setActivated and setEnabled, unlike the other ObservableField setters here, store the
     * argument without ObservableFieldUtils.ensure, so passing null makes the getter return null.
     */
    public void setActivated(com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> activated) {
        this.activated = activated;
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> getEnabled() {
        return enabled;
    }

    public void setEnabled(com.obsavo.intimradar.ui.bindingmodels.ObservableField<Boolean> enabled) {
        this.enabled = enabled;
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<Integer> getHeight() {
        return height;
    }

    /**
     * Height and weight go through ensure like most setters. Their Integer values get no range
     * check in this class.
     */
    public void setHeight(com.obsavo.intimradar.ui.bindingmodels.ObservableField<Integer> height) {
        this.height = ObservableFieldUtils.ensure(height);
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<Integer> getWeight() {
        return weight;
    }

    public void setWeight(com.obsavo.intimradar.ui.bindingmodels.ObservableField<Integer> weight) {
        this.weight = ObservableFieldUtils.ensure(weight);
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> aboutMe) {
        this.aboutMe = ObservableFieldUtils.ensure(aboutMe);
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> getPhone() {
        return phone;
    }

    public void setPhone(com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> phone) {
        this.phone = ObservableFieldUtils.ensure(phone);
    }

    @Bindable
    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<EyeColor> getEyeColor() {
        return eyeColor;
    }

    public void setEyeColor(com.obsavo.intimradar.ui.bindingmodels.ObservableField<EyeColor> eyeColor) {
        this.eyeColor = ObservableFieldUtils.ensure(eyeColor);
        // Notifying here matters because a view bound to the old ObservableField would otherwise
        // keep showing the previous colour after this swap.
        notifyPropertyChanged(20);
    }

    @Bindable
    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<HairColor> getHairColor() {
        return hairColor;
    }

    public void setHairColor(com.obsavo.intimradar.ui.bindingmodels.ObservableField<HairColor> hairColor) {
        this.hairColor = ObservableFieldUtils.ensure(hairColor);
        notifyPropertyChanged(24);
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<Date> getActiveUntil() {
        return activeUntil;
    }

    public void setActiveUntil(com.obsavo.intimradar.ui.bindingmodels.ObservableField<Date> activeUntil) {
        this.activeUntil = ObservableFieldUtils.ensure(activeUntil);
    }

    @Bindable
    public ObservableArrayList<BodyArt> getBodyArt() {
        return bodyArt;
    }

    /**
     * The list is stored as given, without a copy, so later edits the caller makes to that list
     * reach this profile and its list observers.
     */
    public void setBodyArt(ObservableArrayList<BodyArt> bodyArt) {
        this.bodyArt = bodyArt;
        notifyPropertyChanged(9);
    }

    @Bindable
    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<CountryModel> getOriginCountry() {
        return originCountry;
    }

    public void setOriginCountry(com.obsavo.intimradar.ui.bindingmodels.ObservableField<CountryModel> originCountry) {
        this.originCountry = ObservableFieldUtils.ensure(originCountry);
        notifyPropertyChanged(46);
    }

    @Bindable
    public SpokenLanguages getSpokenLanguages() {
        return spokenLanguages;
    }

    /**
     * SpokenLanguages is held directly, not wrapped in an ObservableField, and is stored without
     * ensure, so passing null clears it.
     */
    public void setSpokenLanguages(SpokenLanguages spokenLanguages) {
        this.spokenLanguages = spokenLanguages;
        notifyPropertyChanged(57);
    }
}
