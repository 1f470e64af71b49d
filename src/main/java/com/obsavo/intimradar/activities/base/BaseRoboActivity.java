package com.obsavo.intimradar.activities.base;

import roboguice.activity.RoboActivity;

/**
 * Base for plain (non-AppCompat) screens that need RoboGuice injection and its lifecycle events.
 */
public class BaseRoboActivity extends RoboActivity {
}
