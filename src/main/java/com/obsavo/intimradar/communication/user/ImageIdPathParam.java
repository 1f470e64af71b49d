package com.obsavo.intimradar.communication.user;

/**
 * Path parameter that fills the "imageId" placeholder.
 */
public class ImageIdPathParam {

    /**
     * Boxed, so a null id is stored as given.
     */
    private Long imageId;

    public ImageIdPathParam(Long imageId) {
        this.imageId = imageId;
    }

    public Long getImageId() {
        return imageId;
    }
}
