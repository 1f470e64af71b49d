/*
 * Maps profile values to Android view visibility constants for an about screen. When the viewer
 * owns the profile every check returns VISIBLE, so the owner sees every row even when it is empty.
 * Otherwise a field is VISIBLE only if its value is present and non-empty, and GONE if not. The
 * typed methods funnel into a few null and emptiness tests, which subclasses combine into row and
 * header flags.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.about;

import android.databinding.ObservableArrayList;
import android.view.View;

import com.obsavo.intimradar.communication.reference.response.CountryModel;
import com.obsavo.intimradar.communication.user.response.BodyArt;
import com.obsavo.intimradar.communication.user.response.EyeColor;
import com.obsavo.intimradar.communication.user.response.HairColor;
import com.obsavo.intimradar.communication.user.response.LocationPojo;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.UserRole;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;

import java.util.List;

public class BaseAboutViewVisibility {

  /**
   * Fixed at construction; when true it overrides every data check below.
   */
  private boolean isMyProfile;

  public BaseAboutViewVisibility(boolean isMyProfile) {
    this.isMyProfile = isMyProfile;
  }

  public boolean isMyProfile() {
    return isMyProfile;
  }

  /**
   * Zero counts as absent: for another user's profile a value of 0 gives GONE, while 175 gives
   * VISIBLE.
   */
  public int getVisibilityByInt(ObservableField<Integer> value) {
    return isMyProfile ? View.VISIBLE
        : value != null && value.get() != null && value.get() != 0 ? View.VISIBLE :
            View.GONE;
  }

  public int getVisibiltyByList(List<?> value) {
    return isMyProfile ? View.VISIBLE
        : value != null && !value.isEmpty() ? View.VISIBLE : View.GONE;
  }

  /**
   * An empty string counts as absent, the same as a null holder or null content.
   */
  public int getVisibilityByString(ObservableField<String> value) {
    return isMyProfile ? View.VISIBLE
        : value != null && value.get() != null && value.get().length() != 0 ? View.VISIBLE :
            View.GONE;
  }

  /**
   * VISIBLE only when the list holds this particular art kind, so a list holding only PIERCING
   * hides the TATTOO row.
   */
  public int getVisibilityByArt(BodyArt art, ObservableArrayList<BodyArt> value) {
    return isMyProfile ? View.VISIBLE
        : value != null && !value.isEmpty() && value.contains(art) ? View.VISIBLE :
            View.GONE;
  }

  public int getVisibiltyByCountryModel(ObservableField<CountryModel> value) {
    return getVisibiltyBase(value);
  }

  public int getVisibiltyByHairColor(ObservableField<HairColor> value) {
    return getVisibiltyBase(value);
  }

  public int getVisibilityCity(ObservableField<LocationPojo> value) {
    return getVisibiltyBase(value);
  }

  public int getVisibiltyByEyeColor(ObservableField<EyeColor> value) {
    return getVisibiltyBase(value);
  }

  /**
   * A presence check only: any non-null content counts, and the value itself is not tested for
   * emptiness.
   */
  public int getVisibiltyBase(ObservableField<?> value) {
    return isMyProfile ? View.VISIBLE
        : value != null && value.get() != null ? View.VISIBLE : View.GONE;
  }

  /**
   * Lets callers fold several checks into one boolean while keeping the owner override.
   */
  public int getVisibilityByProfile(boolean visibleAccordingToData) {
    return isMyProfile ? View.VISIBLE
        : visibleAccordingToData ? View.VISIBLE : View.GONE;
  }

  /**
   * Requires a user whose role holder is non-null; the enum is compared by identity.
   */
  public boolean isProfileClub(ProfileUser user) {
    return user.getRole().get() == UserRole.CLUB;
  }
}
