package com.obsavo.intimradar.communication.user.query;

import com.obsavo.intimradar.communication.user.response.BaseUser;

/**
 * Path parameter that fills the "userId" placeholder; it must have no other property.
 */
public class DataByUserIdParam {

    private Long userId;

    public DataByUserIdParam(Long userId) {
        this.userId = userId;
    }

    public DataByUserIdParam(BaseUser user) {
        // Reads the id once, so later changes to the user are not followed; a null user throws
        // here.
        this.userId = user.getId().get();
    }

    public Long getUserId() {
        return userId;
    }
}
