/*
 * Comments page of a profile pager: it shows a paged list of comments, posts new ones and deletes
 * one from the list. onCreateViewBinding inflates the layout and creates the PageProvider, and
 * onViewCreated wires the send action, view model, login state and RecyclerView. onDataAvailable
 * stores the profile user in the same call that hands the page listener and provider to the
 * binding; fetching and posting read that user. getPage keeps its callback and sends a request
 * built by the subclass. Post, fetch and delete responses return through the callbacks and update
 * the adapter, while errors are only logged.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.comments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.login.RequestLoginProperty;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.CommentsDeletePathParam;
import com.obsavo.intimradar.communication.user.CommentsPageQueryParam;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.body.CommentBody;
import com.obsavo.intimradar.communication.user.endpoints.comments.CommentsEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.comments.DeleteCommentResponseListener;
import com.obsavo.intimradar.communication.user.endpoints.comments.GetCommentsResponseListener;
import com.obsavo.intimradar.communication.user.endpoints.comments.PostCommentResponseListener;
import com.obsavo.intimradar.communication.user.query.DataByUserIdParam;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.comments.Comment;
import com.obsavo.intimradar.communication.user.response.comments.Comments;
import com.obsavo.intimradar.databinding.ProfileCommentsFragmentBinding;
import com.obsavo.intimradar.databinding.ProfileCommentsListItemBinding;
import com.obsavo.intimradar.ui.binding.bindingadapters.EditTextChangedNotifier;
import com.obsavo.intimradar.ui.customviews.TouchInterceptRecyclerView;
import com.obsavo.intimradar.ui.fragments.RecyclerViewDimensionInfoProvider;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.BaseProfileRecyclerViewHeaderFooterAdapter;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.base.BaseProfileFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.base.BaseProfilePagerFragment;
import com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter;
import com.obsavo.intimradar.ui.pageablerecyclerview.OnDataLoadedCallback;
import com.obsavo.intimradar.ui.pageablerecyclerview.PageProvider;
import com.obsavo.intimradar.ui.pageablerecyclerview.RecyclerViewPageListener;
import com.obsavo.intimradar.util.KeyboardUtils;
import com.google.inject.Inject;

public abstract class BaseCommentsProfileFragment extends BaseProfilePagerFragment implements
        RecyclerViewDimensionInfoProvider,
        RecyclerViewPageListener<Comment>,
        OnSendClick,
        PostCommentResponseListener.OnCommentResponseCallback,
        GetCommentsResponseListener.GetCommentsResponseCallback,
        CommentsRecyclerViewAdapter.OnItemDeleteClickListener,
        DeleteCommentResponseListener.OnDeleteCommentResponseCallback {

    protected static final String TAG = "Comments";

    @Inject
    private RequestManager requestManager;

    @Inject
    private CommentsEndpoint commentsEndpoint;

    @Inject
    private UserAuthorizationService userAuthorizationService;

    /**
     * Set in onCreateViewBinding; nearly every other method reads it, so they are only usable once
     * the view exists.
     */
    private ProfileCommentsFragmentBinding binding;

    private CommentsRecyclerViewAdapter commentsAdapter;

    /**
     * Created with the view and given the total page count from each fetched page.
     */
    private PageProvider pageProvider;

    /**
     * Callback from the latest getPage call; onCommentsFetched delivers to whichever callback is
     * stored when the response arrives.
     */
    private OnDataLoadedCallback<Comment> dataLoadedCallback;

    /**
     * Null until onDataAvailable runs; postComment and the fetch request read its id.
     */
    private ProfileUser profileUser;

    @Override
    protected ViewDataBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_comments_fragment, container, false);

        pageProvider = new PageProvider();

        return binding;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Super first drains queued post-binding actions, before the wiring below.
        super.onViewCreated(view, savedInstanceState);

        binding.setOnSendClick(this);
        binding.setTextChangedNotifier(new EditTextChangedNotifier());
        binding.setViewModel(new CommentsViewModel());
        // Login state is read once, when the view is created.
        binding.setRequestLoginProperty(new RequestLoginProperty(userAuthorizationService.isLoggedIn(), true));
        setupRecyclerView();

        // Tapping the comment field asks the parent to scroll this page to the top.
        binding.editTextProfileComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                scrollToTop();
            }
        });
    }

    protected void setupRecyclerView() {
        binding.recyclerViewProfileComments.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // No item animator, so rows added or removed through the adapter appear without animation.
        binding.recyclerViewProfileComments.setItemAnimator(null);
        binding.recyclerViewProfileComments.setLayoutManager(layoutManager);

        // isMyProfile becomes the adapter's swipeEnabled flag, so rows get it only on the user's
        // own profile.
        commentsAdapter = new CommentsRecyclerViewAdapter(this, isMyProfile());

        // Wraps the comments adapter so adapter position 0 is a header; the parent must be a
        // BaseProfileFragment, which also serves as the toolbar dimension provider, or the cast
        // throws.
        BaseProfileRecyclerViewHeaderFooterAdapter headerFooterAdapter =
                new CommentsProfileRecyclerViewHeaderFooterAdapter(
                        getContext(),
                        commentsAdapter,
                        layoutManager,
                        this,
                        (BaseProfileFragment) getParentFragment()
                );

        binding.setAdapter(headerFooterAdapter);

        binding.recyclerViewProfileComments.setDispatchTouchEventListener(new TouchInterceptRecyclerView.OnDispatchTouchEventListener() {
            @Override
            public boolean onDispatchTouchEvent(final MotionEvent event) {
                // Any touch on the list hides the keyboard of the comment field.
                KeyboardUtils.hideKeyboard(binding.editTextProfileComments);
                return false;
            }
        });
    }

    @Override
    public void onSendClick(View view) {
        CommentBody comment = new CommentBody();
        // The text comes from the view model's bindable field, which the layout keeps in sync with
        // the edit text.
        comment.setText(binding.getViewModel().getEditTextComment().get());

        postComment(comment);

        // The field is cleared as soon as the request is handed off, not when the server answers,
        // so a failed post leaves the text gone and only logs.
        binding.getViewModel().getEditTextComment().set("");
    }

    @Override
    public void onDeleteClick(final BaseRecyclerViewAdapter.ItemBindingHolder<ProfileCommentsListItemBinding> itemBinding) {
        // Adapter position 0 is the header, so shift back by one
        int itemPosition = itemBinding.getAdapterPosition() - 1;
        // For example, the holder at adapter position 3 maps to comment index 2.
        Comment item = commentsAdapter.getItem(itemPosition);

        CommentsDeletePathParam commentsDeletePathParam = new CommentsDeletePathParam(item.getId().get());

        // One listener object serves as both the success and the error listener of the request.
        DeleteCommentResponseListener deleteCommentResponseListener = new DeleteCommentResponseListener(this);

        JacksonRequest<?, Comment> deleteCommentRequest = commentsEndpoint.getDeleteCommentRequest(commentsDeletePathParam, deleteCommentResponseListener, deleteCommentResponseListener);

        executeRequest(deleteCommentRequest, false);
    }

    private void postComment(CommentBody comment) {
        PostCommentResponseListener commentResponseListener = new PostCommentResponseListener(this);

        JacksonRequest<CommentBody, Comment> postCommentRequest = commentsEndpoint.getPostCommentRequest(
                comment,
                new DataByUserIdParam(profileUser.getId().get()),
                commentResponseListener,
                commentResponseListener
        );

        executeRequest(postCommentRequest, false);
    }

    private void executeRequest(JacksonRequest<?, ?> request, boolean withDialog) {
        requestManager.execute(request, withDialog);
    }

    @Override
    public void onDataAvailable(final ProfileUser profileUser) {
        binding.setPageListener(this);
        binding.setPageProvider(pageProvider);

        this.profileUser = profileUser;
    }

    @Override
    public void onCommentPosted(Comment comment) {
        // The new comment goes to the top of the list; the page is then scrolled up and the
        // keyboard closed.
        commentsAdapter.addItemTop(comment);
        scrollToTop();
        KeyboardUtils.hideKeyboard(binding.editTextProfileComments);
    }

    @Override
    public void onCommentsFetched(Comments comments) {
        // Each response carries the total page count, so the provider's limit follows the server's
        // latest value.
        pageProvider.setMaxPages(comments.getTotalPages());

        // Only this page's items go to the stored callback, which appends or shows them.
        dataLoadedCallback.onDataLoaded(comments.getData());
    }

    @Override
    public void onCommentDeleted(Comment comment) {
        // Removal uses the comment object from the delete response, not the row position that was
        // tapped.
        commentsAdapter.removeItem(comment);
    }

    private void getComments(final int page) {
        // Page size is always the PER_PAGE constant; only the page number varies.
        CommentsPageQueryParam commentsPageQueryParam = new CommentsPageQueryParam(CommentsPageQueryParam.PER_PAGE, page);

        GetCommentsResponseListener getCommentsResponseListener = new GetCommentsResponseListener(this);

        // The subclass picks the endpoint; the same listener object is passed for both error and
        // success.
        JacksonRequest<?, Comments> commentsRequest = getCommentsRequest(profileUser, commentsPageQueryParam, getCommentsResponseListener, getCommentsResponseListener);
        executeRequest(commentsRequest, false);
    }

    @Override
    public int getFragmentTitle() {
        return R.string.fragmentTitleComments;
    }

    @Override
    public int getTitleId() {
        return R.string.fragmentTitleComments;
    }

    @Override
    public View getScrollTarget() {
        return this.binding.recyclerViewProfileComments;
    }

    @Override
    public View getHeader() {
        // The first attached child is the header only while position 0 is laid out; after
        // scrolling it is whichever row is topmost.
        return this.binding.recyclerViewProfileComments.getChildAt(0);
    }

    @Override
    public void scrollScrollingView(final int toolbarHeight, final int headerY, final int dragAmount) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.binding.recyclerViewProfileComments.getLayoutManager();
        // Position 1 is the first comment after the header; it is placed dragAmount pixels from
        // the top, and the other two arguments are not used.
        layoutManager.scrollToPositionWithOffset(1, dragAmount);
    }

    /**
     * Requires the parent fragment to be a BaseProfileFragment.
     */
    private void scrollToTop() {
        ((BaseProfileFragment) getParentFragment()).scrollFragmentToTop(this);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.binding.recyclerViewProfileComments;
    }

    @Override
    public int getRecyclerViewHeight() {
        return this.binding.recyclerViewProfileComments.getHeight();
    }

    @Override
    public float getRecyclerViewYPosition() {
        return this.binding.recyclerViewProfileComments.getY();
    }

    @Override
    public void getPage(int page, OnDataLoadedCallback<Comment> callback) {
        // The callback is stored before the request is sent so the response handler can find it.
        dataLoadedCallback = callback;
        getComments(page);
    }

    @Override
    public void onCommentPostFailed(ErrorResponse errorResponse) {
        // Post, fetch and delete errors are only logged; the list and the text field are left as
        // they are.
        Log.e(TAG, errorResponse.getMessage(getContext()));
    }

    @Override
    public void onGetCommentsError(ErrorResponse errorResponse) {
        Log.e(TAG, errorResponse.getMessage(getContext()));
    }

    @Override
    public void onCommentDeleteError(final ErrorResponse errorResponse) {
        Log.e(TAG, errorResponse.getMessage(getContext()));
    }

    /**
     * Subclasses choose whose comments are fetched; the listeners must be attached to the returned
     * request.
     */
    public abstract JacksonRequest<?, Comments> getCommentsRequest(ProfileUser profileUser, CommentsPageQueryParam commentsPageQueryParam, ErrorListener errorListener, Response.Listener<Comments> responseListener);

    /**
     * Drives swipeEnabled in the comment rows.
     */
    protected abstract boolean isMyProfile();
}
