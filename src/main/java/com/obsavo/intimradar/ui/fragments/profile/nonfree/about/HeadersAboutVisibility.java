/*
 * Computes the visibility of the about page's section headers, one observable per section, so that
 * a header hides when every row beneath it would hide. Each setter reuses the base-class field
 * checks, ORs them across the rows of its section, and passes the result through the owner
 * override. Club users lose the basic and body-art sections outright, and their personal section
 * counts only the phone.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.about;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.view.View;

import com.obsavo.intimradar.communication.reference.response.CountryModel;
import com.obsavo.intimradar.communication.reference.response.SpokenLanguages;
import com.obsavo.intimradar.communication.user.response.BodyArt;
import com.obsavo.intimradar.communication.user.response.EyeColor;
import com.obsavo.intimradar.communication.user.response.HairColor;
import com.obsavo.intimradar.communication.user.response.LocationPojo;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.UserRole;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;

public class HeadersAboutVisibility extends BaseAboutViewVisibility {

  /**
   * Each field holds a View visibility constant and is bound by the layout.
   */
  private ObservableInt basic;
  private ObservableInt aboutMe;
  private ObservableInt myCity;
  private ObservableInt personal;
  private ObservableInt bodyArt;

  public HeadersAboutVisibility(boolean isMyProfile) {
    super(isMyProfile);
    basic = new ObservableInt(View.VISIBLE);
    aboutMe = new ObservableInt(View.VISIBLE);
    myCity = new ObservableInt(View.VISIBLE);
    personal = new ObservableInt(View.VISIBLE);
    bodyArt = new ObservableInt(View.VISIBLE);
  }

  /**
   * Lets callers seed chosen starting visibilities instead of all VISIBLE.
   */
  public HeadersAboutVisibility(boolean isMyProfile, int basic, int aboutMe, int myCity,
      int personal, int bodyArt) {
    super(isMyProfile);
    this.basic = new ObservableInt(basic);
    this.aboutMe = new ObservableInt(aboutMe);
    this.myCity = new ObservableInt(myCity);
    this.personal = new ObservableInt(personal);
    this.bodyArt = new ObservableInt(bodyArt);
  }

  /**
   * The setters are independent, so their order does not affect the result.
   */
  public void updateFields(ProfileUser user) {
    setBasic(user);
    setAboutMe(user);
    setMyCity(user);
    setPersonal(user);
    setBodyArt(user);
  }

  public void setBasic(ProfileUser user) {
    SpokenLanguages userSpokenLanguages = user.getSpokenLanguages();
    ObservableField<CountryModel> userNationality = user.getOriginCountry();
    if (user.getRole().get() == UserRole.CLUB) {
      basic.set(View.GONE);
    } else {
      // Example for another user's profile: no country but a non-empty language list still gives
      // VISIBLE, while both missing gives GONE.
      basic.set(isMyProfile() ? View.VISIBLE :
          getVisibiltyByCountryModel(userNationality) == View.VISIBLE ||
              getVisibiltyByList(userSpokenLanguages) == View.VISIBLE ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * The row check already applies the owner override, so wrapping it again yields the same value.
   */
  public void setAboutMe(ProfileUser user) {
    ObservableField<String> userAboutMe = user.getAboutMe();
    aboutMe
        .set(getVisibilityByProfile(getVisibilityByString(userAboutMe) == View.VISIBLE ? true :
            false));
  }

  public void setMyCity(ProfileUser user) {
    ObservableField<LocationPojo> userCity = user.getLocation();
    myCity.set(getVisibilityByProfile(getVisibiltyBase(userCity) == View.VISIBLE ? true :
        false));
  }

  public void setPersonal(ProfileUser user) {
    ObservableField<String> userPhone = user.getPhone();
    ObservableField<Integer> height = user.getHeight();
    ObservableField<Integer> weight = user.getWeight();
    ObservableField<EyeColor> userEyeColor = user.getEyeColor();
    ObservableField<HairColor> userHairColor = user.getHairColor();
    ObservableField<?> userDateOfBirth = user.getDateOfBirth();
    // Phone is the only row counted for clubs, matching the row rules, so a club with a phone
    // keeps this header.
    boolean isAnyPersonalFieldVisible = getVisibilityByString(userPhone) == View.VISIBLE;
    if (user.getRole().get() != UserRole.CLUB) {
      boolean isUserHeightVisible = getVisibilityByInt(height) == View.VISIBLE;
      boolean isUserWeightVisible = getVisibilityByInt(weight) == View.VISIBLE;
      boolean isUserEyeColorVisible = getVisibiltyByEyeColor(userEyeColor) == View.VISIBLE;
      boolean isUserHairColorVisible = getVisibiltyByHairColor(userHairColor) == View.VISIBLE;
      // The header counts the birth date as present when its holder and value are both set, the
      // same test as the age row.
      boolean isUserAgeVisible = getVisibiltyBase(
          userDateOfBirth) == View.VISIBLE;
      isAnyPersonalFieldVisible = isAnyPersonalFieldVisible || isUserAgeVisible || isUserHeightVisible
          || isUserWeightVisible
          || isUserEyeColorVisible || isUserHairColorVisible;
    }
    personal.set(getVisibilityByProfile(isAnyPersonalFieldVisible));
  }

  public void setBodyArt(ProfileUser user) {
    ObservableArrayList<BodyArt> userBodyArt = user.getBodyArt();
    // Clubs never show the tattoo and piercing rows, so neither their header.
    if (user.getRole().get() == UserRole.CLUB) {
      bodyArt.set(View.GONE);
    } else {
      // Unlike the rows, this checks only for a non-empty list rather than for tattoo or piercing
      // specifically, so any art kind keeps the header.
      boolean isVisible = userBodyArt != null && !userBodyArt.isEmpty() ? true : false;
      bodyArt.set(getVisibilityByProfile(isVisible));
    }
  }

  public ObservableInt getBasic() {
    return basic;
  }

  public void setBasic(ObservableInt basic) {
    this.basic = basic;
  }

  public ObservableInt getAboutMe() {
    return aboutMe;
  }

  public void setAboutMe(ObservableInt aboutMe) {
    this.aboutMe = aboutMe;
  }

  public ObservableInt getMyCity() {
    return myCity;
  }

  public void setMyCity(ObservableInt myCity) {
    this.myCity = myCity;
  }

  public ObservableInt getPersonal() {
    return personal;
  }

  public void setPersonal(ObservableInt personal) {
    this.personal = personal;
  }

  public ObservableInt getBodyArt() {
    return bodyArt;
  }

  public void setBodyArt(ObservableInt bodyArt) {
    this.bodyArt = bodyArt;
  }
}
