/*
 * Comments page for another user's profile: the list is fetched by that user's id, and rows are
 * bound with swipe disabled.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.comments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.user.CommentsPageQueryParam;
import com.obsavo.intimradar.communication.user.endpoints.comments.CommentsEndpoint;
import com.obsavo.intimradar.communication.user.query.DataByUserIdParam;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.comments.Comments;
import com.google.inject.Inject;

public class OthersCommentsFragment extends BaseCommentsProfileFragment {

    @Inject
    private CommentsEndpoint commentsEndpoint;

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // Adds nothing to the base class's setup.
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public JacksonRequest<?, Comments> getCommentsRequest(ProfileUser profileUser, CommentsPageQueryParam commentsPageQueryParam, ErrorListener errorListener, Response.Listener<Comments> responseListener) {
        // Reads the id of the user passed in, so onDataAvailable must have supplied one before the
        // first page is requested.
        DataByUserIdParam userByIdParam = new DataByUserIdParam(profileUser.getId().get());
        return commentsEndpoint.getCommentsByIdRequest(userByIdParam, commentsPageQueryParam, errorListener, responseListener);
    }

    @Override
    protected boolean isMyProfile() {
        // Passed to the adapter as swipeEnabled, so rows here are bound with it off.
        return false;
    }
}
