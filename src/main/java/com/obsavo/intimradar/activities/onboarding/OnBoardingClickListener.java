/*
 * Callback set on the onboarding binding for its OK button.
 */
package com.obsavo.intimradar.activities.onboarding;

import android.view.View;

public interface OnBoardingClickListener {
  void onOkClicked(View view);
}
