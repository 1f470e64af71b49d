/*
 * Adapts one OnDeleteCommentResponseCallback to both the Volley success listener and the app's
 * ErrorListener, so a single object can fill both listener arguments of the delete request.
 */
package com.obsavo.intimradar.communication.user.endpoints.comments;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.comments.Comment;

public class DeleteCommentResponseListener implements Response.Listener<Comment>, ErrorListener {

  /**
   * Not null-checked; a null callback throws NullPointerException on the first response or error.
   */
  private final OnDeleteCommentResponseCallback commentResponseCallback;

  public DeleteCommentResponseListener(OnDeleteCommentResponseCallback commentResponseCallback) {
    this.commentResponseCallback = commentResponseCallback;
  }

  @Override
  public void onResponse(Comment response) {
    // Forwards the Comment from the delete response unchanged.
    commentResponseCallback.onCommentDeleted(response);
  }

  @Override
  public void onErrorResponse(ErrorResponse error) {
    commentResponseCallback.onCommentDeleteError(error);
  }

  public interface OnDeleteCommentResponseCallback {

    void onCommentDeleted(Comment result);

    void onCommentDeleteError(ErrorResponse error);

  }
}
