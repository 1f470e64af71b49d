package com.obsavo.intimradar.activities;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.other.OthersProfileFragment;
import com.google.inject.Inject;

/**
 * Another user's profile. Callers pass the user as the "user" extra; the hosted
 * OthersProfileFragment reads it as its "BaseUser" argument and sets this activity's result.
 */
public class ProfileActivity extends BaseActivity {

    @Inject
    private Context dummy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_profile);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putSerializable(OthersProfileFragment.KEY_USER, getIntent().getSerializableExtra("user"));
            OthersProfileFragment fragment = new OthersProfileFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayoutProfilePlaceholder, fragment)
                    .commit();
        }
    }
}
