package com.obsavo.intimradar.ui;

import android.support.v4.view.ViewPager;

/**
 * Page change listener with empty callbacks; override only the ones needed.
 */
public class SimpleOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
}
