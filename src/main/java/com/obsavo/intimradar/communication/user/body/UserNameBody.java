package com.obsavo.intimradar.communication.user.body;

import com.obsavo.intimradar.ui.bindingmodels.ObservableField;

/**
 * Bound name of the account screen, sent and read back as {"name": ...}. The field starts as an
 * empty holder so callers can set it right away.
 */
public class UserNameBody {

    private ObservableField<String> name = new ObservableField<>();

    public UserNameBody() {
    }

    public ObservableField<String> getName() {
        return name;
    }

    /**
     * Replaces the holder itself; anything still holding the old one stops seeing changes.
     */
    public void setName(ObservableField<String> name) {
        this.name = name;
    }
}
