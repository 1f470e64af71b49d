/*
 * Welcome screen that requires a name in the EXTRA_NAME intent extra, formats it into the welcome
 * string resource and pushes the text into an observable model field the layout binds to; the OK
 * button, wired through the click listener interface, closes the screen.
 */
package com.obsavo.intimradar.activities.onboarding;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.databinding.ActivityOnBoardingBinding;

public class OnBoardingActivity extends AppCompatActivity implements OnBoardingClickListener {
  public static final String EXTRA_NAME = "name_extra";

  private ActivityOnBoardingBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding);

    String name = getIntent().getStringExtra(EXTRA_NAME);
    // A missing extra stops creation with an exception rather than formatting null into the text.
    if(name == null) {
      throw new IllegalArgumentException("A name string extra must be provided to OnBoardingActivity.");
    }

    OnBoardingModel model = new OnBoardingModel();
    binding.setModel(model);
    String textWithBoldName = getString(R.string.onBoardingWelcome, name);
    model.getName().set(textWithBoldName);
    binding.setClickListener(this);
  }

  @Override
  public void onOkClicked(View view) {
    finish();
  }
}
