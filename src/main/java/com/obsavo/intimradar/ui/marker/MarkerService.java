/*
 * Produces marker bitmaps by laying out inflated views off-screen and painting them onto canvases.
 * One data-bound marker layout is reused for every user marker: each call measures it, binds the
 * user, may load the profile picture with Picasso, positions the badge and draws the root into a
 * new square bitmap. A separately inflated cluster layout is redrawn with a count for cluster
 * icons. Because the same views are rebound each time, a bitmap shows whatever was bound last
 * before drawing. Two binding adapters set the circle's border and the badge icon from the user's
 * top flag and role.
 */
package com.obsavo.intimradar.ui.marker;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.marker.response.UserClusterItem;
import com.obsavo.intimradar.communication.user.response.UserRole;
import com.obsavo.intimradar.databinding.CustomMarkerBinding;
import com.obsavo.intimradar.ui.fragments.ImageCircledCallback;
import com.obsavo.intimradar.ui.fragments.ImagesCircledCallback;
import com.obsavo.intimradar.ui.fragments.PicassoTargetAdapter;
import com.obsavo.intimradar.util.DimensionUtils;
import com.obsavo.intimradar.util.ResourceUtils;
import com.obsavo.intimradar.util.ViewUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class MarkerService {

    public static final int MARKER_BORDER_WIDTH_DP = 2;
    private Context context;
    /**
     * Shared by every circleImage call that takes no binding; its view tree is re-measured and
     * redrawn on each use.
     */
    private CustomMarkerBinding markerBinding;
    // Holds strong references to pending Picasso targets until their bitmaps are loaded.
    private List<Target> picassoTargets = new ArrayList<>();
    /**
     * Inflated against a throwaway FrameLayout parent so the root keeps its layout params, whose
     * fixed size getClusterMarker checks.
     */
    private LinearLayout linearLayoutCluster;
    private TextView textViewCluster;

    @Inject
    public MarkerService(Context context) {
        this.context = context;

        if (markerBinding != null) {
            markerBinding.unbind();
        }

        markerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_marker, null, false);

        linearLayoutCluster = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.custom_cluster, new FrameLayout(context), false);
        textViewCluster = (TextView) linearLayoutCluster.findViewById(R.id.textViewMapClusterSize);
    }

    /**
     * The cluster layout's root must declare a positive exact width and height, or
     * IllegalStateException is thrown. The view is then measured at exactly that size and drawn
     * into an ARGB_8888 bitmap.
     */
    public Bitmap getClusterMarker(int clusterSize) {
        textViewCluster.setText(String.valueOf(clusterSize));
        ViewGroup.LayoutParams linearLayoutClusterLayoutParams = linearLayoutCluster.getLayoutParams();

        if (linearLayoutClusterLayoutParams.width <= 0 || linearLayoutClusterLayoutParams.height <= 0) {
            throw new IllegalStateException("Cluster marker layout should have exact size.");
        }

        int widthSpec = View.MeasureSpec.makeMeasureSpec(linearLayoutClusterLayoutParams.width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(linearLayoutClusterLayoutParams.height, View.MeasureSpec.EXACTLY);

        linearLayoutCluster.measure(widthSpec, heightSpec);

        int width = linearLayoutCluster.getMeasuredWidth();
        int height = linearLayoutCluster.getMeasuredHeight();

        linearLayoutCluster.layout(0, 0, width, width);
        Bitmap clusterMarkerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clusterMarkerBitmap);
        linearLayoutCluster.draw(canvas);

        return clusterMarkerBitmap;
    }

    public void circleImages(final List<UserClusterItem> users, final ImagesCircledCallback callback) {

        // Bitmaps are collected in completion order, not input order. The callback fires once,
        // when their count equals the number of users, so an empty list never triggers it.
        final List<Bitmap> bitmapList = new ArrayList<>();

        for (final UserClusterItem user : users) {
            circleImage(user, new ImageCircledCallback() {
                @Override
                public void onCircled(Bitmap bitmap) {
                    bitmapList.add(bitmap);

                    if (bitmapList.size() == users.size()) {
                        callback.onCircled(bitmapList);
                    }
                }
            });
        }
    }

    public void circleImage(UserClusterItem userClusterItem, @Nullable ImageCircledCallback callback) {
        circleImage(userClusterItem, markerBinding, callback);
    }

    /**
     * Measures the layout unconstrained and uses the image view's measured width for both sides,
     * giving a square bitmap. With a profile picture the draw waits for Picasso, which falls back
     * to the role icon on error. Without one, the role icon is set and the callback runs before
     * this method returns.
     */
    public void circleImage(final UserClusterItem userClusterItem, final CustomMarkerBinding markerBinding,
                            @Nullable final ImageCircledCallback callback) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        markerBinding.getRoot().measure(widthSpec, heightSpec);

        final int width = markerBinding.circularImageViewMarker.getMeasuredWidth();
        final int height = markerBinding.circularImageViewMarker.getMeasuredWidth();
        markerBinding.getRoot().layout(0, 0, width, height);

        // Sets the loaded bitmap, redraws the marker, then drops itself from picassoTargets.
        Target picassoTarget = new PicassoTargetAdapter() {
            @Override
            public synchronized void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                markerBinding.circularImageViewMarker.setImageBitmap(bitmap);

                setupMarker(userClusterItem, width, height, callback, markerBinding);
                picassoTargets.remove(this);
            }
        };

        if (userClusterItem.getProfilePicture().get() != null) {
            picassoTargets.add(picassoTarget);
            Picasso.with(context).load(userClusterItem.getProfilePicture().get().getThumbnailUrl())
                    .error(userClusterItem.getRole().get().getIconResId()).into(picassoTarget);
        } else {
            ViewUtils.setImageDrawable(markerBinding.circularImageViewMarker, userClusterItem.getRole().get().getIconResId());
            setupMarker(userClusterItem, width, width, callback, markerBinding);
        }
    }

    /**
     * Synchronous variant: draws the given icon resource with the user's border and badge and
     * returns the bitmap at once, with no picture loading.
     */
    public Bitmap circleImage(int iconResId, UserClusterItem userClusterItem) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        markerBinding.getRoot().measure(widthSpec, heightSpec);

        final int width = markerBinding.circularImageViewMarker.getMeasuredWidth();
        final int height = markerBinding.circularImageViewMarker.getMeasuredWidth();
        markerBinding.getRoot().layout(0, 0, width, height);

        ViewUtils.setImageDrawable(markerBinding.circularImageViewMarker, iconResId);
        setupMarker(userClusterItem, width, height, markerBinding);
        return drawMarker(width, height);
    }

    /**
     * Binds the user and places the badge, then draws only if a callback is given and hands it the
     * bitmap.
     */
    private void setupMarker(UserClusterItem userClusterItem, int width, int height,
                             @Nullable ImageCircledCallback callback, CustomMarkerBinding markerBinding) {
        addUserIconAndBorder(markerBinding, userClusterItem, width);

        if (callback != null) {
            drawMarker(callback, width, height);
        }
    }

    private Bitmap setupMarker(UserClusterItem userClusterItem, int width, int height, CustomMarkerBinding markerBinding) {
        addUserIconAndBorder(markerBinding, userClusterItem, width);
        return drawMarker(width, height);
    }

    private void drawMarker(ImageCircledCallback callback, int width, int height) {
        Bitmap circledCroppedBitmap = drawMarker(width, height);
        callback.onCircled(circledCroppedBitmap);
    }

    /**
     * Paints the root of the instance's markerBinding field onto a new ARGB_8888 bitmap of the
     * given size.
     */
    private Bitmap drawMarker(int width, int height) {
        Bitmap circledCroppedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circledCroppedBitmap);
        markerBinding.getRoot().draw(canvas);
        return circledCroppedBitmap;
    }

    private void addUserIconAndBorder(CustomMarkerBinding markerBinding, UserClusterItem userClusterItem, int width) {

        markerBinding.setUser(userClusterItem);
        markerBinding.executePendingBindings();

        // Only top users and club users have their badge moved to the lower-left edge of the
        // circle.
        if (userClusterItem.getTop().get() ||
                (userClusterItem.getRole().get() != null &&
                        userClusterItem.getRole().get().equals(UserRole.CLUB))) {

            alignBottomLeft(markerBinding.imageViewCustomMarkerTopUser, width);
        }
    }

    /**
     * Puts the view's top-left corner on the circle 15 degrees below the leftward horizontal.
     * Example: width 100 gives radius 50, x = 50 − 50·cos15° ≈ 1.7 and y = 50 + 50·sin15° ≈ 62.9.
     * Integer division means width 101 also gives radius 50.
     */
    private void alignBottomLeft(View icon, int width) {
        float radius = width / 2;
        double angle = Math.toRadians(15);
        float x = (float) (radius - Math.cos(angle) * radius);
        float y = (float) (radius + Math.sin(angle) * radius);

        icon.setX(x);
        icon.setY(y);
    }

    @BindingAdapter({"marker:border"})
    public static void setMarkerImageViewBorderParams(CircularImageView circularImageView, UserClusterItem user) {
        Context context = circularImageView.getContext();
        int borderWidth = DimensionUtils.dpToPx(MARKER_BORDER_WIDTH_DP, context);

        if (user != null) {
            if (user.getTop().get()) {
                circularImageView.setBorderColor(ResourceUtils.getColor(context, R.color.colorMapTopUserBorder));
            } else if (user.getRole() != null) {
                if (user.getRole().get().equals(UserRole.CLUB)) {
                    circularImageView.setBorderColor(ResourceUtils.getColor(context, R.color.colorMapClubUserBorder));
                } else {
                    borderWidth = 0;
                }
            } else {
                borderWidth = 0;
            }

            circularImageView.setBorderWidth(borderWidth);
        }
    }

    @BindingAdapter({"marker:labelIcon"})
    public static void setMarkerLabelIcon(ImageView topUserIcon, UserClusterItem user) {

        if (user != null) {
            if (user.getTop().get()) {
                topUserIcon.setImageResource(R.drawable.top_account_map);
                topUserIcon.setVisibility(View.VISIBLE);
            } else if (user.getRole() != null) {
                if (user.getRole().get().equals(UserRole.CLUB)) {
                    topUserIcon.setImageResource(R.drawable.club_icon_map);
                    topUserIcon.setVisibility(View.VISIBLE);
                } else {
                    topUserIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                topUserIcon.setVisibility(View.INVISIBLE);
            }
        }
    }
}
