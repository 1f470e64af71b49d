package com.obsavo.intimradar.communication.user.response;

/**
 * Answer to the selfie upload: the stored image's id.
 */
public class UserValidationImageResponse {

    /**
     * Boxed; null until the answer sets it.
     */
    private Long id;

    public UserValidationImageResponse() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
