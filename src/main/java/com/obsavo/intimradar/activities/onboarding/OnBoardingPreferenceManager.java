/*
 * Keeps one boolean, whether onboarding was shown, in a private SharedPreferences file; as a
 * singleton it is built once from the injected context.
 */
package com.obsavo.intimradar.activities.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class OnBoardingPreferenceManager {
  public static final String ON_BOARDING_SHOWN = "HasBeenShown";
  private static final String PREF_NAME = "OnBoarding";

  private SharedPreferences preferences;

  @Inject
  public OnBoardingPreferenceManager(Context context) {
    this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
  }

  public boolean hasOnBoardingBeenShown() {
    // Defaults to false until a value is stored.
    return preferences.getBoolean(ON_BOARDING_SHOWN, false);
  }

  public void setOnBoardingShown(boolean shown) {
    // apply persists in the background, but the new value is readable at once.
    preferences.edit().putBoolean(ON_BOARDING_SHOWN, shown).apply();
  }
}
