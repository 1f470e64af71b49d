/*
 * Comments page for the signed-in user's own profile: the list comes from the my-comments request,
 * and rows are bound with swipe enabled.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.comments;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.user.CommentsPageQueryParam;
import com.obsavo.intimradar.communication.user.endpoints.comments.CommentsEndpoint;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.comments.Comments;
import com.google.inject.Inject;

public class MyCommentsFragment extends BaseCommentsProfileFragment {

    /**
     * Injected separately from the base class's private field of the same type.
     */
    @Inject
    private CommentsEndpoint commentsEndpoint;

    @Override
    public JacksonRequest<?, Comments> getCommentsRequest(ProfileUser profileUser, CommentsPageQueryParam commentsPageQueryParam, ErrorListener errorListener, Response.Listener<Comments> responseListener) {
        // The profile user is not used; the request depends only on the page parameters.
        return commentsEndpoint.getMyCommentsRequest(commentsPageQueryParam, errorListener, responseListener);
    }

    @Override
    protected boolean isMyProfile() {
        return true;
    }
}
