/*
 * Shows another user's pictures in a paged gallery and opens the full-screen viewer when one is
 * tapped. Pages load through the gallery endpoint, keyed by the profile user's id.
 * getRecyclerViewAdapter creates and stores the adapter that onPictureClick later reads, so it has
 * to run before any click is handled. The click sends the adapter's current picture list and the
 * tapped position to GalleryViewPagerActivity.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery;

import android.content.Intent;

import com.android.volley.Response;
import com.obsavo.intimradar.activities.galleryviewer.GalleryViewPagerActivity;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.user.PicturesPageQueryParam;
import com.obsavo.intimradar.communication.user.endpoints.gallery.GalleryEndpoint;
import com.obsavo.intimradar.communication.user.query.DataByUserIdParam;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.communication.user.response.pictures.Pictures;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.List;

public class OthersGalleryViewPagerFragment extends BaseGalleryProfileViewPagerFragment implements OnPictureClickListener {

    @Inject
    private GalleryEndpoint galleryEndpoint;

    /**
     * Set only in getRecyclerViewAdapter; onPictureClick reads its data list.
     */
    private GalleryRecyclerViewAdapter galleryAdapter;

    @Override
    protected GalleryRecyclerViewAdapter getRecyclerViewAdapter() {
        galleryAdapter = new GalleryRecyclerViewAdapter(this);
        return galleryAdapter;
    }

    @Override
    public JacksonRequest<?, Pictures> getPicturesRequest(ProfileUser user, PicturesPageQueryParam queryParam, ErrorListener errorListener, Response.Listener<Pictures> pictureResponseListener) {
        // The profile user's id must be present, because get() is called on it directly; paging
        // comes from the query parameter unchanged.
        return galleryEndpoint.getImagesByIdRequest(new DataByUserIdParam(user.getId().get()), queryParam, errorListener, pictureResponseListener);
    }

    @Override
    public void onPictureClick(int position) {
        Intent intent = new Intent(getContext(), GalleryViewPagerActivity.class);

        List<Picture> data = galleryAdapter.getData();
        // The list travels as an Intent extra, so a list that is not Serializable stops here with
        // an exception rather than being sent.
        if (!(data instanceof Serializable)) {
            throw new IllegalStateException("Adapter data must be Serializable.");
        }
        intent.putExtra("EXTRA_PICTURES_DATA", (Serializable) data);

        // The position indexes into the same list sent above, and the false flag marks the
        // pictures as someone else's.
        intent.putExtra("EXTRA_PICTURE_POSITION", position);
        intent.putExtra("EXTRA_IS_MY_PROFILE", false);

        startActivity(intent);
    }
}
