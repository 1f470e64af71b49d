/*
 * Hosts the about page of a profile pager. It inflates the about layout, forwards lifecycle calls
 * and saved state to the embedded map view, and on each new user pushes that user plus two
 * visibility models into the binding. The models are created once per binding and reused on later
 * updates, so the bound observables keep their identity. After data arrives, a one-shot pre-draw
 * pass sizes a footer so that short content can still fill the parent's scroll area. Subclasses
 * decide only whether the profile is the viewer's own.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.about;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.databinding.ProfileAboutFragmentBinding;
import com.obsavo.intimradar.databinding.ProfileFragmentBinding;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.base.BaseProfileFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.base.BaseProfilePagerFragment;
import com.obsavo.intimradar.util.KeyboardUtils;
import com.obsavo.intimradar.util.ResourceUtils;

public abstract class BaseProfileAboutFragment extends BaseProfilePagerFragment implements
    ErrorListener {


  /**
   * Key under which the map view's own state bundle is nested inside the fragment's saved state.
   */
  public static final String MAP_BUNDLE = "MapBundle";
  protected static final String TAG = "About";

  /**
   * Set in onCreateViewBinding; every later method assumes it is non-null.
   */
  private ProfileAboutFragmentBinding binding;

  @Override
  protected ViewDataBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    binding = DataBindingUtil
        .inflate(inflater, R.layout.profile_about_fragment, container,
            false);

    return binding;

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle mapViewBundle = null;

    if (savedInstanceState != null) {
      mapViewBundle = savedInstanceState.getParcelable(MAP_BUNDLE);
    }

    // The map must receive onCreate with its earlier bundle, which is null on first start, before
    // the pause, resume and destroy calls forwarded below.
    binding.profileAboutMapView.onCreate(mapViewBundle);

    binding.setIsMyProfile(isMyProfile());

    // Applies the owner flag immediately instead of on the next frame, so the layout reflects it
    // at once.
    binding.executePendingBindings();

    binding.scrollingView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
          int oldScrollY) {
        // Only the page the user currently sees reacts: while it scrolls, focus moves off any
        // input and the keyboard closes.
        if (getUserVisibleHint()) {
          binding.linearLayoutAboutScrollViewLayout.requestFocus();
          KeyboardUtils.hideKeyboard(v);
        }
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    Bundle mapViewBundle = new Bundle();
    binding.profileAboutMapView.onSaveInstanceState(mapViewBundle);

    outState.putParcelable(MAP_BUNDLE, mapViewBundle);
  }

  @Override
  public View getScrollTarget() {
    return binding.scrollingView;
  }

  @Override
  public View getHeader() {
    return binding.frameLayout;
  }

  @Override
  public void scrollScrollingView(int x, int y, int pageMargin) {
    binding.scrollingView.scrollTo(x, -y);
  }

  @Override
  public void onDataAvailable(ProfileUser user) {
    binding.setUser(user);
    binding.executePendingBindings();

    // The visibility models are created on the first data delivery and kept in the binding, so
    // later updates write into the same ObservableInt fields instead of replacing them.
    HeadersAboutVisibility headersVisibility = binding.getHeadersVisibility();

    if (headersVisibility == null) {
      headersVisibility = new HeadersAboutVisibility(isMyProfile());
      binding.setHeadersVisibility(headersVisibility);
    }

    headersVisibility.updateFields(user);

    FieldsAboutVisibility fieldsAboutVisibility = binding.getFieldsVisbility();

    if (fieldsAboutVisibility == null) {
      fieldsAboutVisibility = new FieldsAboutVisibility(isMyProfile());
      binding.setFieldsVisbility(fieldsAboutVisibility);
    }

    fieldsAboutVisibility.updateFields(user);

    // Runs after the bindings so the measured heights reflect the new content.
    updateFooter();
  }

  private void updateFooter() {
    ViewTreeObserver viewTreeObserver = binding.linearLayoutAboutScrollViewLayout
        .getViewTreeObserver();

    viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {

        // Assumes the parent fragment is a BaseProfileFragment that has a view; any other parent
        // fails the cast.
        ProfileFragmentBinding parentBinding = ((BaseProfileFragment) getParentFragment())
            .getBinding();

        int scrollViewLayoutHeight = binding.linearLayoutAboutScrollViewLayout.getHeight();
        int realContentHeight = scrollViewLayoutHeight - binding.frameLayout.getHeight();
        int toolbarHeight = parentBinding.toolbarInclude.frameLayoutProfileToolbar.getHeight();
        int scrollViewHeight = getParentFragment().getView().getHeight();

        // Example: a parent view of 1200 px and a 900 px layout with a 300 px header give content
        // of 600. With a 100 px toolbar the footer becomes 1200 - (600 + 100) = 500, raised to the
        // minimum dimension if it is smaller. Content at least as tall as the parent leaves the
        // footer unchanged.
        if (realContentHeight < scrollViewHeight) {
          ViewGroup.LayoutParams layoutParams = binding.viewScrollViewFooter.getLayoutParams();

          int footerHeight =
              scrollViewHeight - (realContentHeight + toolbarHeight);

          int minFooterHeight = (int) ResourceUtils.getDimension(
              BaseProfileAboutFragment.this.getContext(),
              R.dimen.profilePagerFragmentsFooterMinSize);

          if (footerHeight < minFooterHeight) {
            footerHeight = minFooterHeight;//set scrollView footer size to minFooterHeight
          }

          layoutParams.height = footerHeight;
          //set scrollView footer size to match the space between the scrollView content and other profile elements
          binding.viewScrollViewFooter.setLayoutParams(layoutParams);
        }

        // Removing itself makes this a one-shot measurement per data delivery; returning true lets
        // the frame draw.
        binding.linearLayoutAboutScrollViewLayout.getViewTreeObserver().removeOnPreDrawListener(
            this);
        return true;
      }

    });

  }

  @Override
  public int getFragmentTitle() {
    return R.string.fragmentTitleInfo;
  }

  @Override
  public int getTitleId() {
    return R.string.fragmentTitleInfo;
  }

  @Override
  public void onErrorResponse(ErrorResponse errorResponse) {
  }

  @Override
  public void onPause() {
    super.onPause();
    binding.profileAboutMapView.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    binding.profileAboutMapView.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    binding.profileAboutMapView.onDestroy();
  }

  public ProfileAboutFragmentBinding getBinding() {
    return binding;
  }

  public abstract boolean isMyProfile();
}
