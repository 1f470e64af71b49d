package com.obsavo.intimradar.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.base.BaseRoboActivity;
import com.obsavo.intimradar.activities.register.RegisterGuestAccountActivity;
import com.obsavo.intimradar.activities.register.RegisterProAccountActivity;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.databinding.ActivityChooseAccountBinding;
import com.obsavo.intimradar.ui.binding.callbacks.ChooseAccountScreenOnClick;
import com.google.inject.Inject;

/**
 * The way into sign-up: the user picks a guest or a pro account.
 */
public class ChooseAccountActivity extends BaseRoboActivity implements ChooseAccountScreenOnClick {

    @Inject
    private RequestManager requestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChooseAccountBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_account);
        binding.setClickerHandler(this);
    }

    @Override
    public void onGuestClick(View v) {
        startActivity(new Intent(this, RegisterGuestAccountActivity.class));
    }

    @Override
    public void onProClick(View v) {
        startActivity(new Intent(this, RegisterProAccountActivity.class));
    }
}
