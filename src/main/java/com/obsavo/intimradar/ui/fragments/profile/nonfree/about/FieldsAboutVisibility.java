/*
 * Holds one observable visibility flag per row of the about page and recomputes them all from a
 * user through updateFields. Each setter picks the base-class check that matches its field's type.
 * The personal attribute rows (nationality, languages, age, height, weight, eye and hair colour,
 * body art) are forced to GONE when the user's role is CLUB, ahead of the owner override. The
 * about-me, location and phone rows ignore the role. All flags start VISIBLE, so rows show until
 * the first update.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.about;

import android.databinding.ObservableInt;
import android.view.View;

import com.obsavo.intimradar.communication.user.response.BodyArt;
import com.obsavo.intimradar.communication.user.response.ProfileUser;

public class FieldsAboutVisibility extends BaseAboutViewVisibility {

  /**
   * Starting at VISIBLE means the rows show before any user has been applied.
   */
  private ObservableInt nationalityVisibility = new ObservableInt(View.VISIBLE);
  private ObservableInt spokenLanguagesVisibility = new ObservableInt(View.VISIBLE);
  private ObservableInt aboutMeVisibility = new ObservableInt(View.VISIBLE);
  private ObservableInt locationVisibility = new ObservableInt(View.VISIBLE);
  private ObservableInt phoneVisibility = new ObservableInt(View.VISIBLE);
  private ObservableInt ageVisibility = new ObservableInt(View.VISIBLE);
  private ObservableInt heightVisibility = new ObservableInt(View.VISIBLE);
  private ObservableInt weightVisibility = new ObservableInt(View.VISIBLE);
  private ObservableInt eyeColorVisibility = new ObservableInt(View.VISIBLE);
  private ObservableInt hairColorVisibility = new ObservableInt(View.VISIBLE);
  private ObservableInt tattooVisibility = new ObservableInt(View.VISIBLE);
  private ObservableInt piercingVisibility = new ObservableInt(View.VISIBLE);

  public FieldsAboutVisibility(boolean isMyProfile) {
    super(isMyProfile);
  }

  /**
   * Each setter is independent, so their order does not change the result.
   */
  public void updateFields(ProfileUser user) {
    setNationality(user);
    setSpokenLanguages(user);
    setAboutMe(user);
    setLocation(user);
    setAge(user);
    setPhone(user);
    setAboutMe(user);
    setHeight(user);
    setWeight(user);
    setEyeColor(user);
    setHairColor(user);
    setTattoo(user);
    setPiercing(user);
  }

  /**
   * The club check runs first, so a club owner viewing their own profile still gets GONE.
   */
  public void setNationality(ProfileUser user) {
    if (isProfileClub(user)) {
      nationalityVisibility.set(View.GONE);
    } else {
      nationalityVisibility.set(getVisibiltyByCountryModel(user.getOriginCountry()));
    }
  }

  public void setSpokenLanguages(ProfileUser user) {
    if (isProfileClub(user)) {
      spokenLanguagesVisibility.set(View.GONE);
    } else {
      // An empty language list on another user's profile gives GONE.
      spokenLanguagesVisibility.set(getVisibiltyByList(user.getSpokenLanguages()));
    }
  }

  /**
   * No club check here: clubs keep this row, subject to the owner override and non-empty text.
   */
  public void setAboutMe(ProfileUser user) {
    aboutMeVisibility.set(getVisibilityByString(user.getAboutMe()));
  }

  public void setLocation(ProfileUser user) {
    locationVisibility.set(getVisibilityCity(user.getLocation()));
  }

  /**
   * Phone is shown for clubs too; empty text hides it for other viewers.
   */
  public void setPhone(ProfileUser user) {
    phoneVisibility.set(getVisibilityByString(user.getPhone()));
  }

  /**
   * Age depends only on whether the birth date holder and its value are present, folded into a
   * boolean for the owner override; clubs get GONE.
   */
  public void setAge(ProfileUser user) {
    ageVisibility
        .set(isProfileClub(user) ?
            View.GONE :
            getVisibilityByProfile(
                (user.getDateOfBirth() != null && user.getDateOfBirth().get() != null) ?
                    true : false));
  }

  public void setHeight(ProfileUser user) {
    if (isProfileClub(user)) {
      heightVisibility.set(View.GONE);
    } else {
      // A zero height counts as missing, so 0 gives GONE for a viewer who is not the owner.
      heightVisibility.set(getVisibilityByInt(user.getHeight()));
    }
  }

  public void setWeight(ProfileUser user) {
    if (isProfileClub(user)) {
      weightVisibility.set(View.GONE);
    } else {
      weightVisibility.set(getVisibilityByInt(user.getWeight()));
    }
  }

  public void setEyeColor(ProfileUser user) {
    if (isProfileClub(user)) {
      eyeColorVisibility.set(View.GONE);
    } else {
      eyeColorVisibility.set(getVisibiltyByEyeColor(user.getEyeColor()));
    }
  }

  public void setHairColor(ProfileUser user) {
    if (isProfileClub(user)) {
      hairColorVisibility.set(View.GONE);
    } else {
      hairColorVisibility.set(getVisibiltyByHairColor(user.getHairColor()));
    }
  }

  public void setTattoo(ProfileUser user) {
    if (isProfileClub(user)) {
      tattooVisibility.set(View.GONE);
    } else {
      // Both body-art rows read the same list and each tests for its own kind, so a user with only
      // TATTOO shows the tattoo row and hides the piercing one.
      tattooVisibility.set(getVisibilityByArt(BodyArt.TATTOO, user.getBodyArt()));
    }
  }

  public void setPiercing(ProfileUser user) {
    if (isProfileClub(user)) {
      piercingVisibility.set(View.GONE);
    } else {
      piercingVisibility.set(getVisibilityByArt(BodyArt.PIERCING, user.getBodyArt()));
    }
  }

  public ObservableInt getNationalityVisibility() {
    return nationalityVisibility;
  }

  /**
   * Replacing the instance detaches it from anything already bound to the old one; updateFields
   * writes into whichever instance is current.
   */
  public void setNationalityVisibility(
      ObservableInt nationalityVisibility) {
    this.nationalityVisibility = nationalityVisibility;
  }

  public ObservableInt getSpokenLanguagesVisibility() {
    return spokenLanguagesVisibility;
  }

  public void setSpokenLanguagesVisibility(
      ObservableInt spokenLanguagesVisibility) {
    this.spokenLanguagesVisibility = spokenLanguagesVisibility;
  }

  public ObservableInt getAboutMeVisibility() {
    return aboutMeVisibility;
  }

  public void setAboutMeVisibility(
      ObservableInt aboutMeVisibility) {
    this.aboutMeVisibility = aboutMeVisibility;
  }

  public ObservableInt getLocationVisibility() {
    return locationVisibility;
  }

  public void setLocationVisibility(
      ObservableInt locationVisibility) {
    this.locationVisibility = locationVisibility;
  }

  public ObservableInt getPhoneVisibility() {
    return phoneVisibility;
  }

  public void setPhoneVisibility(
      ObservableInt phoneVisibility) {
    this.phoneVisibility = phoneVisibility;
  }

  public ObservableInt getAgeVisibility() {
    return ageVisibility;
  }

  public void setAgeVisibility(
      ObservableInt ageVisibility) {
    this.ageVisibility = ageVisibility;
  }

  public ObservableInt getHeightVisibility() {
    return heightVisibility;
  }

  public void setHeightVisibility(
      ObservableInt heightVisibility) {
    this.heightVisibility = heightVisibility;
  }

  public ObservableInt getWeightVisibility() {
    return weightVisibility;
  }

  public void setWeightVisibility(
      ObservableInt weightVisibility) {
    this.weightVisibility = weightVisibility;
  }

  public ObservableInt getEyeColorVisibility() {
    return eyeColorVisibility;
  }

  public void setEyeColorVisibility(
      ObservableInt eyeColorVisibility) {
    this.eyeColorVisibility = eyeColorVisibility;
  }

  public ObservableInt getHairColorVisibility() {
    return hairColorVisibility;
  }

  public void setHairColorVisibility(
      ObservableInt hairColorVisibility) {
    this.hairColorVisibility = hairColorVisibility;
  }

  public ObservableInt getTattooVisibility() {
    return tattooVisibility;
  }

  public void setTattooVisibility(
      ObservableInt tattooVisibility) {
    this.tattooVisibility = tattooVisibility;
  }

  public ObservableInt getPiercingVisibility() {
    return piercingVisibility;
  }

  public void setPiercingVisibility(
      ObservableInt piercingVisibility) {
    this.piercingVisibility = piercingVisibility;
  }
}
