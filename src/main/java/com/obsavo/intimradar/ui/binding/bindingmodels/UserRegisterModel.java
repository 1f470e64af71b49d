/*
 * Registration form model whose bindable holders back the input fields and whose getters and
 * setters expose the same values as bean properties. The constructor gives every bindable an empty
 * holder and takes the preferred language from the device's default locale, while club and
 * deviceId stay null until set. passwordConfirmed is left out of Jackson serialization, so it
 * serves the form only.
 */
package com.obsavo.intimradar.ui.binding.bindingmodels;

import com.obsavo.intimradar.notifications.fcm.DeviceId;
import com.obsavo.intimradar.ui.binding.bindables.BindableDate;
import com.obsavo.intimradar.ui.binding.bindables.BindableString;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Locale;

public class UserRegisterModel implements Serializable {

    private BindableString email;

    private BindableString name;

    private BindableDate dateOfBirth;

    private BindableString password;

    /**
     * Boxed Boolean, so it stays null, not false, until setClub is called.
     */
    private Boolean club;

    private DeviceId deviceId;

    private PreferredLanguage preferredLanguage;

    /**
     * Jackson skips this field together with its accessors, so the confirmation copy never appears
     * in serialized JSON.
     */
    @JsonIgnore
    private BindableString passwordConfirmed;

    public UserRegisterModel() {
        this.email = new BindableString();
        this.name = new BindableString();
        this.dateOfBirth = new BindableDate();
        this.password = new BindableString();
        this.passwordConfirmed = new BindableString();
        // The language code is read once at construction, for example en for an English locale;
        // later locale changes do not update it.
        this.preferredLanguage = new PreferredLanguage(Locale.getDefault().getLanguage());
    }

    public DeviceId getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(DeviceId deviceId) {
        this.deviceId = deviceId;
    }

    public PreferredLanguage getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(PreferredLanguage preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public BindableString getEmail() {
        return email;
    }

    public void setEmail(BindableString email) {
        this.email = email;
    }

    public BindableString getName() {
        return name;
    }

    public void setName(BindableString name) {
        this.name = name;
    }

    public BindableDate getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(BindableDate dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public BindableString getPassword() {
        return password;
    }

    public void setPassword(BindableString password) {
        this.password = password;
    }

    public Boolean getClub() {
        return club;
    }

    public void setClub(Boolean club) {
        this.club = club;
    }

    public BindableString getPasswordConfirmed() {
        return passwordConfirmed;
    }

    public void setPasswordConfirmed(BindableString passwordConfirmed) {
        this.passwordConfirmed = passwordConfirmed;
    }

}
