package com.obsavo.intimradar.activities;

import com.obsavo.intimradar.activities.base.BaseRoboActionBarActivity;
import com.google.inject.Inject;

import roboguice.inject.ContentViewListener;

/**
 * Base for the AppCompat screens with their own toolbar: a RoboGuice context with a support
 * action bar.
 */
public class BaseActivity extends BaseRoboActionBarActivity {

    /**
     * RoboGuice's content-view hook. The annotation database lists this field for this class.
     */
    @Inject
    ContentViewListener ignored;
}
