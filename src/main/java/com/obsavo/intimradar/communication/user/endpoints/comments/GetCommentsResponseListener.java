/*
 * Routes the results of a comments fetch to one GetCommentsResponseCallback, acting as both
 * success and error listener, so one instance can be passed for both arguments of either comments
 * request.
 */
package com.obsavo.intimradar.communication.user.endpoints.comments;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.comments.Comments;

public class GetCommentsResponseListener implements Response.Listener<Comments>, ErrorListener {

  /**
   * Not null-checked; a null callback throws on the first delivered result.
   */
  private GetCommentsResponseCallback commentsResponseCallback;

  public GetCommentsResponseListener(GetCommentsResponseCallback commentsResponseCallback) {
    this.commentsResponseCallback = commentsResponseCallback;
  }

  @Override
  public void onResponse(Comments response) {
    // Forwards the fetched page unchanged.
    commentsResponseCallback.onCommentsFetched(response);
  }

  @Override
  public void onErrorResponse(ErrorResponse error) {
    commentsResponseCallback.onGetCommentsError(error);
  }


  public interface GetCommentsResponseCallback {
    void onCommentsFetched(Comments comments);

    void onGetCommentsError(ErrorResponse error);
  }
}
