/*
 * Shows another user's profile on top of BaseProfileFragment, which supplies the binding and uses
 * the factory methods here for the about, comments and gallery child fragments. On first creation
 * the screen plays an entry transition: a temporary image view is animated by ActivityTransition
 * from the launching intent while the root slides up, and the real profile image and toolbar stay
 * hidden until it ends. The user to show arrives as a serialized BaseUser argument and feeds the
 * user-by-id request. Toggling the favourites checkbox sends an add-favourite request, the reply
 * updates the loaded user's favourite flag, and that change sets the activity result carrying the
 * user. Header clicks open directions or the phone dialer.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.other;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.Observable;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.android.volley.Response;
import com.obsavo.intimradar.activities.login.RequestLoginProperty;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.body.AddFavouritePost;
import com.obsavo.intimradar.communication.user.endpoints.favourites.AddFavouriteResponseListener;
import com.obsavo.intimradar.communication.user.endpoints.favourites.FavouritesEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.user.UserEndpoint;
import com.obsavo.intimradar.communication.user.query.DataByUserIdParam;
import com.obsavo.intimradar.communication.user.response.AddFavouriteResponse;
import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.LocationPojo;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.databinding.ProfileFragmentBinding;
import com.obsavo.intimradar.ui.animation.SimpleAnimatorListener;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.BaseProfileAboutFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.other.OthersAboutFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.base.BaseProfileFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.BaseCommentsProfileFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.OthersCommentsFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.BaseGalleryProfileViewPagerFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.OthersGalleryViewPagerFragment;
import com.obsavo.intimradar.util.LocationUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;
import com.onebit.enterprayz.transitiongolib.activity.ActivityTransition;

public class OthersProfileFragment extends BaseProfileFragment
        implements AddFavouriteResponseListener.OnFavouriteChangeListener,
        CompoundButton.OnCheckedChangeListener, CloseButtonClickListener, InfoHeaderClickListener {

    /**
     * Length of the root layout's slide-up in animateLayout.
     */
    public static final int DURATION_TRANSLATE_MILLIS = 400;
    /**
     * Length of the image transition; it runs 100 ms longer than the slide, and the root's
     * background only turns white when it ends.
     */
    public static final int DURATION_TRANSITION_MILLIS = 500;

    /**
     * Transition name passed to ActivityTransition together with the activity's launching intent.
     */
    public static final String TRANSIT_NAME = "ProfileActivity";
    /**
     * Arguments key for the serialized BaseUser read by getUserArgument; getUserRequest throws if
     * nothing is stored under it.
     */
    public static final String KEY_USER = "BaseUser";

    @Inject
    private UserEndpoint userEndpoint;
    @Inject
    private UserAuthorizationService userAuthorizationService;
    /**
     * Used with requestManager only in onCheckedChanged, to build and send the add-favourite
     * request.
     */
    @Inject
    private FavouritesEndpoint favouritesEndpoint;
    @Inject
    private RequestManager requestManager;

    /**
     * A null savedInstanceState means a first creation, so the entry transition runs; on
     * recreation the transition is skipped and the image and toolbar are shown directly.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (savedInstanceState == null) {
            animateActivityTransition(container, savedInstanceState);
        } else {
            ProfileFragmentBinding binding = getBinding();
            binding.profileImage.setVisibility(View.VISIBLE);
            binding.toolbarInclude.frameLayoutProfileToolbar.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * The root is made transparent for the transition so what lies behind shows through;
     * onAnimationEnd in animateTransitionImage turns it white again.
     */
    private void animateActivityTransition(final ViewGroup container, Bundle savedInstanceState) {
        final ProfileFragmentBinding binding = getBinding();
        binding.getRoot().setBackgroundColor(Color.TRANSPARENT);

        animateTransitionImage(container, savedInstanceState, binding);
        animateLayout(binding);
    }

    private void animateLayout(final ProfileFragmentBinding binding) {
        // The float constructor takes pixel deltas, so the root starts 500 px below its place and
        // slides up to it over DURATION_TRANSLATE_MILLIS.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 500, 0);
        animation.setDuration(DURATION_TRANSLATE_MILLIS);
        binding.getRoot().startAnimation(animation);
    }

    /**
     * Hides the real image and toolbar, adds a temporary ImageView to the container and hands it
     * to ActivityTransition; when the animation ends the temporary view is removed and the real
     * views are revealed.
     */
    private void animateTransitionImage(final ViewGroup container,
                                        Bundle savedInstanceState,
                                        final ProfileFragmentBinding binding) {
        binding.profileImage.setVisibility(View.INVISIBLE);
        binding.toolbarInclude.frameLayoutProfileToolbar.setVisibility(View.INVISIBLE);

        final ImageView dummyAnimationImageView = new ImageView(getContext());
        // getUserArgument() is dereferenced here, so a missing argument fails at this point on
        // first creation.
        boolean isDefaultProfilePicture = getUserArgument().getProfilePicture().get() == null;
        // A null picture selects FIT_CENTER; a set picture selects CENTER_CROP, filling the view
        // and cropping the overflow.
        ImageView.ScaleType scaleType = isDefaultProfilePicture ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP;
        dummyAnimationImageView.setBackgroundColor(Color.WHITE);
        dummyAnimationImageView.setScaleType(scaleType);
        // Reusing profileImage's layout params gives the temporary view the same size as the real
        // image.
        dummyAnimationImageView.setLayoutParams(binding.profileImage.getLayoutParams());

        container.addView(dummyAnimationImageView);

        ActivityTransition
                .with(getActivity().getIntent())
                .transit(TRANSIT_NAME, dummyAnimationImageView)
                .duration(DURATION_TRANSITION_MILLIS)
                .listener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removed before revealing the real image so the two do not overlap.
                        container.removeView(dummyAnimationImageView);

                        binding.profileImage.setVisibility(View.VISIBLE);
                        binding.toolbarInclude.frameLayoutProfileToolbar.setVisibility(View.VISIBLE);
                        // clearAnimation stops the slide-up if it is still running, and the white
                        // background replaces the transparent one set in
                        // animateActivityTransition.
                        binding.getRoot().clearAnimation();
                        binding.getRoot().setBackgroundColor(Color.WHITE);
                    }
                })
                .start(savedInstanceState);
    }

    @Override
    protected BaseProfileAboutFragment createAboutFragment() {
        return new OthersAboutFragment();
    }

    /**
     * Wires the toolbar's favourites checkbox, the close button and the header clicks to this
     * fragment, and gives the layout the current login state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ProfileFragmentBinding binding = getBinding();
        binding.toolbarInclude.setFavouritesCheckListener(this);
        binding.toolbarInclude.setCloseClickListener(this);
        binding.setHeaderClickListener(this);

        boolean loggedIn = userAuthorizationService.isLoggedIn();
        binding.setRequestLoginProperty(new RequestLoginProperty(loggedIn, true));
    }

    @Override
    protected BaseCommentsProfileFragment createCommentsFragment() {
        return new OthersCommentsFragment();
    }

    @Override
    protected BaseGalleryProfileViewPagerFragment createGalleryFragment() {
        return new OthersGalleryViewPagerFragment();
    }

    /**
     * The listener and errorListener parameters are not used; the request is built with this
     * fragment in both roles. A missing user argument raises IllegalStateException.
     */
    @Override
    protected JacksonRequest<?, ProfileUser> getUserRequest(Response.Listener<ProfileUser> listener,
                                                            ErrorListener errorListener) {
        BaseUser baseUser = getUserArgument();
        if (baseUser == null) {
            throw new IllegalStateException("BaseUser must be provided to OthersProfileFragment");
        }
        return userEndpoint.getUserByIdRequest(new DataByUserIdParam(baseUser), this, this);
    }

    /**
     * Returns null when no BaseUser is stored under KEY_USER.
     */
    private BaseUser getUserArgument() {
        return (BaseUser) getArguments().getSerializable(KEY_USER);
    }

    @Override
    protected boolean isMyProfile() {
        return false;
    }

    /**
     * Writes the server-confirmed value to the bound user; the callback registered in deliverData
     * reacts to this change and sets the activity result.
     */
    @Override
    public void onFavouriteChanged(boolean newIsFavourite) {
        getBinding().getUser().getFavourite().set(newIsFavourite);
    }

    @Override
    public void onFavouriteChangeError(ErrorResponse errorResponse) {
        Log.e("ProfileFragment", errorResponse.getMessage(getContext()));
    }

    /**
     * A request goes out only when the checkbox disagrees with the stored flag and the user is
     * logged in; e.g. flag false and box checked sends one, while flag true and box checked sends
     * nothing. The flag itself changes only in onFavouriteChanged.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ProfileUser user = getBinding().getUser();

        if (isChecked != user.getFavourite().get() && userAuthorizationService.isLoggedIn()) {
            // One listener object handles both success and error, and reports back through
            // onFavouriteChanged or onFavouriteChangeError.
            AddFavouriteResponseListener addFavouriteResponseListener = new AddFavouriteResponseListener(this);
            JacksonRequest<AddFavouritePost, AddFavouriteResponse> requestFavourite = favouritesEndpoint.getAddFavouriteRequest(
                    user, addFavouriteResponseListener, addFavouriteResponseListener);

            requestManager.execute(requestFavourite, false);
        }
    }

    /**
     * Finishing the activity returns any result set by the favourite callback in deliverData to
     * the caller.
     */
    @Override
    public void onProfileClose(View view) {
        getActivity().finish();
    }

    /**
     * Each delivered user gets a callback on its favourite property; every change sets RESULT_OK
     * with the binding's current user under the "user" extra, so the opening screen can pick up
     * the new favourite state.
     */
    @Override
    protected void deliverData(ProfileUser user) {
        super.deliverData(user);

        user.getFavourite().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intent intent = new Intent();
                intent.putExtra("user", getBinding().getUser());

                getActivity().setResult(Activity.RESULT_OK, intent);
            }
        });
    }

    @Override
    public void onNavigationClick(View view) {
        // Assumes the loaded user has a location; a null location makes the name lookup throw.
        LocationPojo locationPojo = getBinding().getUser().getLocation().get();
        // getDirectionsIntent builds the intent from these coordinates and the location's name.
        LatLng dest = LocationUtils.baseUserLocationToLatLng(locationPojo);
        String locationName = locationPojo.getLocationName();
        Intent intent = LocationUtils.getDirectionsIntent(dest, locationName);

        startActivity(intent);
    }

    @Override
    public void onPhoneNumberClick(View view) {
        String number = getBinding().getUser().getPhone().get();
        // ACTION_DIAL opens the dialer with the number filled in as a "tel:" URI but does not
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(String.format("tel:%s", number)));
        startActivity(intent);
    }
}
