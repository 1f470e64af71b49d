/*
 * Builds the requests for reading, posting and deleting user comments. Deleting, posting and
 * listing one's own comments use UserRequestBuilder with userAccountRequest(true) and get the
 * authorization service attached. Listing another user's comments uses the plain RequestBuilder
 * and attaches no user context. Every URL comes from EndpointUrls.buildUrlFor with the endpoint
 * constant, an optional path parameter and an optional query parameter. Nothing is executed here;
 * callers queue the returned request and typically pass one of the comment response listener
 * classes as both callbacks.
 */
package com.obsavo.intimradar.communication.user.endpoints.comments;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obsavo.intimradar.communication.EndpointUrls;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestSpecification;
import com.obsavo.intimradar.communication.request.UserAwareRequest;
import com.obsavo.intimradar.communication.request.builder.RequestBuilder;
import com.obsavo.intimradar.communication.request.builder.UserRequestBuilder;
import com.obsavo.intimradar.communication.user.CommentsDeletePathParam;
import com.obsavo.intimradar.communication.user.CommentsPageQueryParam;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.body.CommentBody;
import com.obsavo.intimradar.communication.user.query.DataByUserIdParam;
import com.obsavo.intimradar.communication.user.response.comments.Comment;
import com.obsavo.intimradar.communication.user.response.comments.Comments;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class CommentsEndpoint {

  @Inject
  private EndpointUrls endpointUrls;

  @Inject
  private UserAuthorizationService userAuthorizationService;

  /**
   * Deletion is identified purely by the path parameter; there is no query part and no body.
   */
  public JacksonRequest<?, Comment> getDeleteCommentRequest(CommentsDeletePathParam commentsDeletePathParam, ErrorListener errorListener, Response.Listener<Comment> listener) {
    final UserRequestBuilder<?, Comment> requestBuilder = UserRequestBuilder.getBuilder();
    String url = endpointUrls.buildUrlFor(Endpoints.DELETE_COMMENT, commentsDeletePathParam, null);
    // Marked as a user account request unconditionally, unlike search, which follows isLoggedIn();
    // the request is built this way even when no token is stored.
    final UserAwareRequest<?, Comment> request = requestBuilder.userAccountRequest(true)
        .url(url)
        .method(Endpoints.DELETE_COMMENT)
        .onResponse(listener)
        .onError(errorListener)
        .responseClass(Comment.class)
        .build();

    request.setUserService(userAuthorizationService);
    return request;
  }

  public JacksonRequest<?, Comments> getCommentsByIdRequest(DataByUserIdParam userByIdParam, CommentsPageQueryParam commentsPageQueryParam, ErrorListener errorListener, Response.Listener<Comments> listener) {
    // Plain RequestBuilder with no setUserService call, so this read carries no user context.
    final RequestBuilder<?, Comments> requestBuilder = RequestBuilder.getBuilder();
    // The only request here that passes both a path parameter (whose comments) and a query
    // parameter (which page).
    String url = endpointUrls.buildUrlFor(Endpoints.USER_BY_ID_COMMENTS, userByIdParam, commentsPageQueryParam);

    return requestBuilder.url(url)
        .method(Endpoints.USER_BY_ID_COMMENTS)
        .onError(errorListener)
        .onResponse(listener)
        .responseClass(Comments.class)
        .build();
  }

  public JacksonRequest<?, Comments> getMyCommentsRequest(CommentsPageQueryParam commentsPageQueryParam, ErrorListener errorListener, Response.Listener<Comments> listener) {
    final UserRequestBuilder<?, Comments> requestBuilder = UserRequestBuilder.getBuilder();
    // No path parameter, since the path addresses the current user directly; the page comes from
    // the query parameter.
    String url = endpointUrls.buildUrlFor(Endpoints.USER_ME_COMMENTS, null, commentsPageQueryParam);
    final UserAwareRequest<?, Comments> request = requestBuilder.userAccountRequest(true)
        .url(url)
        .method(Endpoints.USER_ME_COMMENTS)
        .onResponse(listener)
        .onError(errorListener)
        .responseClass(Comments.class)
        .build();

    request.setUserService(userAuthorizationService);
    return request;
  }

  public JacksonRequest<CommentBody, Comment> getPostCommentRequest(CommentBody comment, DataByUserIdParam idParam,
                                                                    ErrorListener errorListener,
                                                                    Response.Listener<Comment> listener) {
    // The request type carries CommentBody as its body type, so the builder accepts the comment as
    // the request body.
    final UserRequestBuilder<CommentBody, Comment> requestBuilder = UserRequestBuilder.getBuilder();
    String url = endpointUrls.buildUrlFor(Endpoints.POST_COMMENT, idParam, null);
    // The only request in this class that sets a body.
    final UserAwareRequest<CommentBody, Comment> request = requestBuilder.userAccountRequest(true)
        .url(url)
        .method(Endpoints.POST_COMMENT)
        .body(comment)
        .onResponse(listener)
        .onError(errorListener)
        .responseClass(Comment.class)
        .build();

    request.setUserService(userAuthorizationService);
    return request;
  }

  /**
   * USER_BY_ID_COMMENTS and POST_COMMENT share one path and differ only in method, GET versus
   * POST.
   */
  public enum Endpoints implements RequestSpecification {
    USER_ME_COMMENTS("intim-radar/api/users/me/comments", Request.Method.GET),
    USER_BY_ID_COMMENTS("intim-radar/api/users/userId/comments", Request.Method.GET),
    POST_COMMENT("intim-radar/api/users/userId/comments", Request.Method.POST),
    DELETE_COMMENT("intim-radar/api/users/comments/commentId", Request.Method.DELETE);

    private String url;

    private int method;

    Endpoints(String url, int method) {
      this.url = url;
      this.method = method;
    }

    @Override
    public String getUrl() {
      return url;
    }

    @Override
    public int getMethod() {
      return method;
    }
  }
}
