package com.obsavo.intimradar.activities.base;

import roboguice.activity.RoboFragmentActivity;

/**
 * Base for screens that host support fragments and need RoboGuice injection and its lifecycle
 * events.
 */
public class BaseRoboFragmentActivity extends RoboFragmentActivity {
}
