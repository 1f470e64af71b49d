/*
 * Data-binding adapters for the profile screen: they load the profile picture or a role icon, show
 * the distance to and a static map of a location, hide empty fields on other users' profiles, gate
 * views behind login and show online status. The offsetListener adapter creates an
 * AppbarOffsetChangeListener and stores it on the ProfileFragmentBinding. The picture adapter
 * later reads it back from there and calls refresh, so the toolbar snapshot is rebuilt from the
 * new image. Several adapters leave the view untouched while a needed input is null.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.login.LoginActivity;
import com.obsavo.intimradar.activities.login.RequestLoginProperty;
import com.obsavo.intimradar.communication.reference.response.CountryModel;
import com.obsavo.intimradar.communication.request.location.UserLocationProvider;
import com.obsavo.intimradar.communication.user.response.BodyArt;
import com.obsavo.intimradar.communication.user.response.EyeColor;
import com.obsavo.intimradar.communication.user.response.HairColor;
import com.obsavo.intimradar.communication.user.response.LocationPojo;
import com.obsavo.intimradar.communication.user.response.UserRole;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.communication.user.response.pictures.PictureState;
import com.obsavo.intimradar.databinding.ProfileFragmentBinding;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.util.LocationUtils;
import com.obsavo.intimradar.util.ResourceUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class ProfileBindingAdapters {
    //region app bar binding adapters

    @BindingAdapter("profile:offsetListener")
    public static void setAppbarOffsetListener(AppBarLayout appBarLayout, AppBarLayout.OnOffsetChangedListener offsetChangedListener) {
        // The app bar must belong to a ProfileFragmentBinding, because the result is used as one
        // without a check.
        ProfileFragmentBinding binding = DataBindingUtil.findBinding(appBarLayout);
        // A listener is created and registered only when the bound value is null; a non-null value
        // is neither registered nor replaced here.
        if (offsetChangedListener == null) {
            ProfileBindingAdapters.AppbarOffsetChangeListener appbarOffsetChangeListener = new AppbarOffsetChangeListener(binding);
            binding.setAppBarOffsetChangeListener(appbarOffsetChangeListener);
            binding.appBar.addOnOffsetChangedListener(appbarOffsetChangeListener);
        }
    }

    @BindingAdapter({"profile:loadProfilePicture", "profile:userRole"})
    public static void loadProfilePicture(ImageView imageView, Picture picture, UserRole userRole) {
        ProfileFragmentBinding binding = DataBindingUtil.findBinding(imageView);

        // While the role is null nothing is shown, even if a picture is already set.
        if (userRole != null) {
            if (picture != null) {
                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        imageView.setImageBitmap(bitmap);
                        // The toolbar snapshot is cut from the profile image, so after the bitmap
                        // changes the listener must take a new snapshot.
                        if (binding.getAppBarOffsetChangeListener() != null) {
                            binding.getAppBarOffsetChangeListener().refresh();
                        }
                        // Clearing the tag drops the only reference this code keeps to the target
                        // once the load is done.
                        imageView.setTag(null);
                    }

                    // On failure the view keeps whatever image it had and the tag still holds the
                    // target.
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };

                // the tag keeps a strong reference to the target while the image loads
                imageView.setTag(target);
                Picasso.with(imageView.getContext())
                        .load(picture.getThumbnailUrl())
                        .into(target);
            } else {
                // Without a picture the role's icon is shown, and the snapshot is refreshed the
                // same way as after a load.
                imageView.setImageResource(userRole.getIconResId());

                if (binding.getAppBarOffsetChangeListener() != null) {
                    binding.getAppBarOffsetChangeListener().refresh();
                }
            }
        }
    }

    @BindingAdapter({"profile:distanceTo", "profile:locationProvider"})
    public static void showDistanceTo(TextView textView, LocationPojo to, UserLocationProvider locationProvider) {
        // With no provider or no known user location the text is left as it was.
        if (locationProvider != null) {
            LatLng userLocation = locationProvider.getUserLocation();

            if (userLocation != null) {
                String distance = LocationUtils.calculateDistance(userLocation, to);

                StringBuilder stringBuilder = new StringBuilder();
                // An empty distance clears the text instead of showing the label alone; otherwise
                // the text is the label followed by the distance.
                if (!distance.isEmpty()) {
                    stringBuilder.append(textView.getContext()
                            .getString(R.string.profileDistance));
                    stringBuilder.append(distance);
                }

                textView.setText(stringBuilder.toString());
            }
        }
    }

    @BindingAdapter("app:loadMap")
    public static void loadMap(MapView mapView, LocationPojo locationPojo) {
        if (locationPojo != null) {
            // Map setup waits for the asynchronous ready callback, so the view may show an empty
            // map first.
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Gestures are off, so the map stays a fixed preview of the location.
                    googleMap.getUiSettings()
                            .setAllGesturesEnabled(false);
                    LatLng userLatLng = LocationUtils.baseUserLocationToLatLng(locationPojo);
                    // Zoom 15 with zero tilt and bearing gives a flat, north-up street-level view
                    // centred on the location.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(userLatLng, 15f, 0f, 0f));

                    // Clearing first means a rebind leaves one marker instead of adding another.
                    googleMap.clear();
                    googleMap.moveCamera(cameraUpdate);

                    MarkerOptions locationMarkerOptions = new MarkerOptions();
                    locationMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map))
                            .position(userLatLng);
                    googleMap.addMarker(locationMarkerOptions);
                }
            });
        }
    }

    @BindingAdapter("profile:favouriteListener")
    public static void setCheckboxClickListener(CheckBox checkBox, CompoundButton.OnCheckedChangeListener listener) {
        // The listener is passed through as is; a null value removes any earlier one.
        checkBox.setOnCheckedChangeListener(listener);
    }

    /**
     * Shows a cropped snapshot of the profile image behind the toolbar once the profile info
     * scrolls up under it. The toolbarImageShown flag makes the show step run once per crossing, and
     * "update" limits the costly snapshot to once per refresh.
     */
    public static class AppbarOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * True means the next crossing must take a new snapshot; refresh sets it back to true.
         */
        private boolean update = true;
        private final ProfileFragmentBinding binding;
        /**
         * Computed on the first snapshot and reused afterwards, including after refresh.
         */
        private Rect screenshotFrame;
        /**
         * Set while the info is under the toolbar, so the show step runs once per crossing instead
         * of on every offset.
         */
        private boolean toolbarImageShown;

        private AppbarOffsetChangeListener(ProfileFragmentBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            View toolbarHolder = binding.toolbarInclude.toolbarContainer;
            int[] toolbarHolderRectAbsPosition = new int[2];
            toolbarHolder.getLocationOnScreen(toolbarHolderRectAbsPosition);

            int[] profileInfoAbsolutePosition = new int[2];
            binding.linearLayoutProfileInfo.getLocationOnScreen(profileInfoAbsolutePosition);

            float y = profileInfoAbsolutePosition[1];
            float toolbarBottom = toolbarHolderRectAbsPosition[1] + toolbarHolder.getHeight();

            // Example: a toolbar at y 24 with height 56 ends at 80; info at y 70 counts as
            // scrolled under it and the snapshot is shown.
            if (y <= toolbarBottom) {
                // The snapshot and title are shown only on the first offset of a crossing.
                if (!toolbarImageShown) {
                    toolbarImageShown = true;
                    binding.toolbarInclude.fakeImageView.setVisibility(View.VISIBLE);
                    binding.toolbarInclude.toolbarTitle.setVisibility(View.VISIBLE);
                    if (update) {
                        // With a zero-height image no snapshot is taken and update stays true;
                        // since the shown flag is set, the next try waits for the info to leave
                        // the toolbar or for refresh.
                        if (binding.profileImage.getHeight() > 0) {
                            int[] profileImageAbsolutePosition = new int[2];
                            binding.profileImage.getLocationOnScreen(profileImageAbsolutePosition);

                            // The frame is the toolbar's area in the image's own coordinates:
                            // toolbar top 24 and image top -100 give top 124 and, with height 56,
                            // bottom 180.
                            int top = toolbarHolderRectAbsPosition[1] - profileImageAbsolutePosition[1];
                            int bottom = top + toolbarHolder.getHeight();

                            // Left uses the toolbar's screen x directly, which matches image
                            // coordinates only while the image starts at the left screen edge.
                            int left = toolbarHolderRectAbsPosition[0];
                            int right = left + toolbarHolder.getWidth();

                            if (screenshotFrame == null) {
                                screenshotFrame = new Rect(left, top, right, bottom);
                            }

                            BitmapDrawable appbarBitmapDrawable = getBitmapDrawable(screenshotFrame);
                            binding.toolbarInclude.fakeImageView.setImageDrawable(appbarBitmapDrawable);
                            // Later crossings reuse the drawable already set on the fake image
                            // until refresh.
                            update = false;
                        }
                    }
                }
            } else {
                // Once the info is below the toolbar the snapshot and title are hidden and the
                // next crossing shows them again.
                toolbarImageShown = false;
                binding.toolbarInclude.fakeImageView.setVisibility(View.INVISIBLE);
                binding.toolbarInclude.toolbarTitle.setVisibility(View.GONE);
            }
        }

        /**
         * The frame must lie inside the image, as Bitmap.createBitmap rejects a region outside its
         * source.
         */
        private BitmapDrawable getBitmapDrawable(Rect screenshotFrame) {
            Bitmap b = drawImageViewToBitmap(binding.profileImage);
            Bitmap bitmap = Bitmap.createBitmap(b, screenshotFrame.left, screenshotFrame.top, screenshotFrame.right - screenshotFrame.left, screenshotFrame.bottom - screenshotFrame.top);
            Context context = binding.appBar.getContext();
            Resources resources = context.getResources();
            return new BitmapDrawable(resources, bitmap);
        }

        @NonNull
        private Bitmap drawImageViewToBitmap(ImageView imageView) {
            // Draws the view at its current size and state, so the result holds whatever image the
            // view shows now.
            Bitmap b = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            imageView.draw(c);
            return b;
        }

        /**
         * Clearing both flags lets the next offset callback that finds the info under the toolbar
         * take a fresh snapshot; the current offset is then passed to syncOffset.
         */
        public void refresh() {
            update = true;
            toolbarImageShown = false;

            int currentOffset = binding.appBar.getCurrentOffset();
            binding.appBar.syncOffset(currentOffset);
        }
    }
    //endregion

    //region fields visibility handlers

    @BindingAdapter({"profile:isMyProfile", "profile:visibility"})
    public static void setVisibilityByInt(View view, boolean isMyProfile, ObservableField<Integer> value) {
        // Own profiles always show the field; for others a value of 0 hides it, for example a
        // stored 0 gives GONE.
        view.setVisibility(isMyProfile || value != null && value.get() != 0 ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"profile:isMyProfile", "profile:visibility"})
    public static void setVisibiltyByList(View view, boolean isMyProfile, List<?> value) {
        // For other users an empty or null list hides the view.
        view.setVisibility(isMyProfile || value != null && !value.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"profile:isMyProfile", "profile:visibility"})
    public static void setVisibilityByString(View view, boolean isMyProfile, ObservableField<String> value) {
        // Null, a null string and an empty string all hide the view for other users.
        view.setVisibility(isMyProfile || value != null && value.get() != null && value.get()
                .length() != 0 ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"profile:isMyProfile", "profile:artKey", "profile:visibility"})
    public static void setVisibilityByArt(View view, boolean isMyProfile, BodyArt bodyArt, ObservableArrayList<BodyArt> value) {
        // Each view stands for one body art item and is shown for other users only when their list
        // contains it.
        view.setVisibility(isMyProfile || value != null && !value.isEmpty() && value.contains(bodyArt) ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"profile:isMyProfile", "profile:visibility"})
    public static void setVisibiltyByCountryModel(View view, boolean isMyProfile, ObservableField<CountryModel> value) {
        setVisibilityBase(view, isMyProfile, value);
    }

    @BindingAdapter({"profile:isMyProfile", "profile:visibility"})
    public static void setVisibiltyByHairColor(View view, boolean isMyProfile, ObservableField<HairColor> value) {
        setVisibilityBase(view, isMyProfile, value);
    }

    @BindingAdapter({"profile:isMyProfile", "profile:visibility"})
    public static void setVisibilityCity(View view, boolean isMyProfile, ObservableField<LocationPojo> value) {
        setVisibilityBase(view, isMyProfile, value);
    }

    @BindingAdapter({"profile:isMyProfile", "profile:visibility"})
    public static void setVisibiltyByEyeColor(View view, boolean isMyProfile, ObservableField<EyeColor> value) {
        setVisibilityBase(view, isMyProfile, value);
    }

    /**
     * Shared rule for single-value fields: on other profiles the view is hidden while the value is
     * null.
     */
    public static void setVisibilityBase(View view, boolean isMyProfile, ObservableField<?> value) {
        view.setVisibility(isMyProfile || value != null && value.get() != null ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"profile:userRole"})
    public static void setVisibilityByClub(View view, UserRole userRole) {
        // Only club profiles are changed; other roles keep the view's current visibility.
        if (userRole == UserRole.CLUB) {
            view.setVisibility(View.GONE);
        }
    }
    //endregion

    //region login checks
    @BindingAdapter({"profile:disableIfNotLogged"})
    public static void disableViewIfNotLoggedIn(View view, RequestLoginProperty requestLoginProperty) {
        // Logged-in users and a null property leave the view as it is.
        if (requestLoginProperty != null && !requestLoginProperty.isLoggedIn()) {
            view.setEnabled(false);
            // When the property allows asking for login, the view stays enabled but opens the
            // login dialog instead of acting; otherwise it stays disabled.
            if (requestLoginProperty.requestLogin()) {
                view.setEnabled(true);
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The dialog opens on the finger lift only, so one tap opens it once.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            LoginActivity.LoginRequestDialog loginRequestDialog = new LoginActivity.LoginRequestDialog(view.getContext());
                            loginRequestDialog.show();
                        }
                        // Every touch event is consumed, so the view's own click and check
                        // handling never runs.
                        return true;
                    }
                });
            }
        }
    }
    //endregion

    //region profile status binding(online, offline, approved)
    @BindingAdapter({"profile:online"})
    public static void setProfileOnline(TextView textView, ObservableField<Boolean> online) {
        Context context = textView.getContext();
        int textColor;
        // A null field counts as offline.
        if (online == null || !online.get()) {
            textView.setText(context.getString(R.string.profileStatusOffline));
            textColor = ResourceUtils.getColor(context, R.color.colorProfileSwitchOff);
        } else {
            textView.setText(context.getString(R.string.profileStatusOnline));
            textColor = ResourceUtils.getColor(context, R.color.colorProfileSwitchOn);
        }
        textView.setTextColor(textColor);
    }

    @BindingAdapter({"profile:approved"})
    public static void setPictureApproved(ImageView imageView, PictureState pictureState) {
        if (pictureState == PictureState.PENDING) {
        }
    }
    //endregion

}
