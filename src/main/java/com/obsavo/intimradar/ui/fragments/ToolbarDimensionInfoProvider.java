package com.obsavo.intimradar.ui.fragments;

/**
 * Gives the current height of a screen's toolbar, for layouts that must leave room for it.
 */
public interface ToolbarDimensionInfoProvider {
    /**
     * Ask again after layout changes rather than keeping an earlier value.
     */
    int getToolbarHeight();
}
