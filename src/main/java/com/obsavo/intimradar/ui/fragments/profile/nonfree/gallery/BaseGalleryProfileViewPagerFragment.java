/*
 * Shows a profile's pictures in a two-column staggered grid and loads them from the server once
 * profile data arrives. After the view is created, setupRecyclerView wraps the subclass's picture
 * adapter in a header/footer adapter. onDataAvailable then stores the user and requests page 0.
 * The request's listener calls back into onPicturesFetched, which appends the page to the adapter,
 * or into onGetPicturesError, which only logs. Subclasses choose the adapter and build the
 * request, so each gallery variant decides which endpoint serves its pictures.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.PicturesPageQueryParam;
import com.obsavo.intimradar.communication.user.endpoints.gallery.GetPicturesResponseListener;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.pictures.Pictures;
import com.obsavo.intimradar.databinding.ProfileGalleryFragmentBinding;
import com.obsavo.intimradar.ui.fragments.RecyclerViewDimensionInfoProvider;
import com.obsavo.intimradar.ui.fragments.ToolbarDimensionInfoProvider;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.base.BaseProfilePagerFragment;
import com.obsavo.intimradar.ui.recyclerview.itemdecorator.GalleryProfileItemDecorator;
import com.google.inject.Inject;

public abstract class BaseGalleryProfileViewPagerFragment extends BaseProfilePagerFragment
    implements RecyclerViewDimensionInfoProvider, GetPicturesResponseListener.GetPicturesResponseCallback {

  protected static final String TAG = "Gallery";

  private ProfileGalleryFragmentBinding binding;

  private GalleryRecyclerViewAdapter galleryRecyclerViewAdapter;

  private ProfileUser profileUser;

  @Inject private RequestManager requestManager;

  @Override
  protected ViewDataBinding onCreateViewBinding(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.profile_gallery_fragment, container, false);
    return binding;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super so the binding inflated in onCreateViewBinding exists before the grid is
    // configured.
    setupRecyclerView();
  }

  private void setupRecyclerView() {
    binding.scrollingView.setHasFixedSize(true);

    final GalleryProfileItemDecorator galleryProfileItemDecorator = new GalleryProfileItemDecorator(getContext());

    final StaggeredGridLayoutManager layoutManager =
        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    // Lets the layout manager move items between the two columns to close gaps left by uneven item
    // heights.
    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
    // Must be obtained before the wrapper below is built, because the wrapper needs it; subclasses
    // may keep their own reference to the returned adapter.
    galleryRecyclerViewAdapter = getRecyclerViewAdapter();

    binding.scrollingView.addItemDecoration(galleryProfileItemDecorator);
    binding.scrollingView.setLayoutManager(layoutManager);

    // The parent fragment must implement ToolbarDimensionInfoProvider or this cast throws
    // ClassCastException. The spacing is doubled, so a decorator spacing of 8 passes 16, which the
    // wrapper halves again when measuring content.
    final GalleryProfileRecyclerViewHeaderFooterAdapter headerFooterAdapter =
      new GalleryProfileRecyclerViewHeaderFooterAdapter(getContext(),
      galleryRecyclerViewAdapter, layoutManager, this, (ToolbarDimensionInfoProvider) getParentFragment(),
      galleryProfileItemDecorator.getTopAndBottomSpacing() * 2);
    binding.scrollingView.setAdapter(headerFooterAdapter);
  }

  @Override
  public View getScrollTarget() {
    return binding.scrollingView;
  }

  @Override
  public View getHeader() {
    // Returns the first attached child, which is the header row only while position 0 is laid out.
    return binding.scrollingView.getChildAt(0);
  }

  /**
   * dx and dy are ignored: the grid is moved so that position 1, the first row after the header,
   * sits at the given pixel offset.
   */
  @Override
  public void scrollScrollingView(int dx, int dy, int offset) {
    ((StaggeredGridLayoutManager) binding.scrollingView.getLayoutManager())
        .scrollToPositionWithOffset(1, offset);
  }

  @Override
  public void onDataAvailable(ProfileUser user) {
    profileUser = user;
    // Only the first page is requested here; profileUser must be set first, since getPictures
    // passes it to the request builder.
    getPictures(0);
  }

  @Override
  public void onPicturesFetched(Pictures pictures) {
    // Appends rather than replaces, so repeated deliveries add to whatever the adapter already
    // holds.
    galleryRecyclerViewAdapter.addData(pictures.getData());
  }

  private void getPictures(int page) {
    final PicturesPageQueryParam picturesPageQueryParam = new PicturesPageQueryParam(PicturesPageQueryParam.PER_PAGE, page);
    final GetPicturesResponseListener responseListener = new GetPicturesResponseListener(this);

    // The same listener object serves as both the error and the success callback, routing to
    // onGetPicturesError or onPicturesFetched.
    final JacksonRequest<?, Pictures> picturesRequest =
        getPicturesRequest(profileUser, picturesPageQueryParam, responseListener, responseListener);
    // false requests no progress dialog for this background load.
    executeRequest(picturesRequest, false);
  }

  protected void executeRequest(JacksonRequest<?, ?> jacksonRequest, boolean withDialog) {
    requestManager.execute(jacksonRequest, withDialog);
  }

  /**
   * Implementations build the request for their endpoint and must wire both listeners to it so
   * that results reach this fragment.
   */
  public abstract JacksonRequest<?, Pictures> getPicturesRequest(
      ProfileUser user,
      PicturesPageQueryParam picturesPageQueryParam,
      ErrorListener errorListener,
      Response.Listener<Pictures> picturesListener);

  @Override
  public int getFragmentTitle() {
    return R.string.fragmentTitleGallery;
  }

  @Override
  public int getTitleId() {
    return R.string.fragmentTitleGallery;
  }

  protected abstract GalleryRecyclerViewAdapter getRecyclerViewAdapter();

  @Override
  public RecyclerView getRecyclerView() {
    return binding.scrollingView;
  }

  @Override
  public int getRecyclerViewHeight() {
    return binding.scrollingView.getHeight();
  }

  @Override
  public float getRecyclerViewYPosition() {
    return binding.scrollingView.getY();
  }

  @Override
  public void onGetPicturesError(ErrorResponse error) {
    Log.e(TAG, error.getMessage(getContext()));
  }

}
