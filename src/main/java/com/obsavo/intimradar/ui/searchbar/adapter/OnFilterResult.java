package com.obsavo.intimradar.ui.searchbar.adapter;

/**
 * Told when the address suggestions for the typed text are published, with how many there are.
 */
public interface OnFilterResult {
    /**
     * resultValue is the published address list, possibly empty, and count is its size.
     */
    void onFilterResult(Object resultValue, int count);
}
