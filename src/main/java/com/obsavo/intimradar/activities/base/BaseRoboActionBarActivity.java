package com.obsavo.intimradar.activities.base;

import roboguice.activity.RoboActionBarActivity;

/**
 * Base for AppCompat screens with a support action bar that need RoboGuice injection and its
 * lifecycle events.
 */
public class BaseRoboActionBarActivity extends RoboActionBarActivity {
}
