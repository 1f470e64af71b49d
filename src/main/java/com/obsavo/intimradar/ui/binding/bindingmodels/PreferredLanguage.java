package com.obsavo.intimradar.ui.binding.bindingmodels;

import java.io.Serializable;

/**
 * The user's preferred language, sent with the registration as an ISO 639 code such as "en".
 */
public class PreferredLanguage implements Serializable {

    private String isoCode;

    /**
     * Stored as given; nothing checks that the code is a valid ISO 639 code or not null.
     */
    public PreferredLanguage(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
