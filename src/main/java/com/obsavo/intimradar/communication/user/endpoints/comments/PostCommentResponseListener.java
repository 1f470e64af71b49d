/*
 * Forwards the outcome of posting a comment to one OnCommentResponseCallback, so a single instance
 * can be passed as both the error and success listener of the post request.
 */
package com.obsavo.intimradar.communication.user.endpoints.comments;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.comments.Comment;

public class PostCommentResponseListener implements ErrorListener, Response.Listener<Comment> {

  /**
   * Not null-checked; a null callback throws on the first response or error.
   */
  private OnCommentResponseCallback responseListener;

  public PostCommentResponseListener(OnCommentResponseCallback responseListener) {
    this.responseListener = responseListener;
  }

  @Override
  public void onErrorResponse(ErrorResponse error) {
    responseListener.onCommentPostFailed(error);
  }

  @Override
  public void onResponse(Comment response) {
    // Passes the Comment from the post response through unchanged.
    responseListener.onCommentPosted(response);
  }

  public interface OnCommentResponseCallback {
    void onCommentPostFailed(ErrorResponse error);

    void onCommentPosted(Comment comment);
  }
}
