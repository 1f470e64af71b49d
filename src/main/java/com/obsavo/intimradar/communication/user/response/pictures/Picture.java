/*
 * Mutable, serializable picture record filled through setters. Identity rests on the id alone;
 * neither URL takes part in equals or hashCode.
 */
package com.obsavo.intimradar.communication.user.response.pictures;

import java.io.Serializable;

/**
 * One stored picture with its two image URLs. Pictures are equal when their ids are.
 */
public class Picture implements Serializable {

    private Long id;

    private String thumbnailUrl;

    private String hdpiUrl;

    public Picture() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getHdpiUrl() {
        return hdpiUrl;
    }

    public void setHdpiUrl(String hdpiUrl) {
        this.hdpiUrl = hdpiUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Picture) {
            // A picture whose id is null equals no picture. Two pictures with id 7 are equal
            // whatever their URLs.
            return id != null && id.equals(((Picture) obj).getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which agrees with equals because such a picture matches nothing.
        return id != null ? id.hashCode() : 0;
    }
}
