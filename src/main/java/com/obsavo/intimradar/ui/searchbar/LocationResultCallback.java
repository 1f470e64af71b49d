package com.obsavo.intimradar.ui.searchbar;

import android.location.Address;

import java.util.List;

/**
 * Receives the addresses found for a searched text.
 */
public interface LocationResultCallback {
    /**
     * The whole result list is delivered in one call, not one address at a time.
     */
    void onResult(List<Address> addresses);
}
