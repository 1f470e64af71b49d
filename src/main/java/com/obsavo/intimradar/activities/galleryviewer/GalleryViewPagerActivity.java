/*
 * Shows a list of pictures from the intent in a pager, with previous and next buttons and an up
 * arrow that closes the screen. On the user's own profile the toolbar gets one options item that
 * opens a popup with two actions for the picture on screen. Each action sends a request through
 * the injected RequestManager, and the listener it builds reports back to this activity. Success
 * sets result code 1 or 2 with the new user or the deleted picture and finishes; failure logs the
 * error, shows a dialog and keeps the screen open.
 */
package com.obsavo.intimradar.activities.galleryviewer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.BaseActivity;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.endpoints.gallery.DeleteImageResponseListener;
import com.obsavo.intimradar.communication.user.endpoints.gallery.GalleryEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.gallery.SetProfileImageResponseListener;
import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.databinding.ActivityViewPagerGalleryBinding;
import com.obsavo.intimradar.databinding.GalleryViewPopupWindowBinding;
import com.obsavo.intimradar.ui.ErrorDialog;
import com.obsavo.intimradar.ui.adapter.GalleryViewPagerAdapter;
import com.google.inject.Inject;

import java.util.List;

/**
 * Pictures full screen, swiped or stepped through. On the user's own profile a menu makes the
 * shown picture the profile picture (result 1) or deletes it (result 2).
 */
public class GalleryViewPagerActivity extends BaseActivity implements GalleryViewPagerNavigationListener,
        SetProfileImageResponseListener.SetProfileImageResponseCallback, DeleteImageResponseListener.DeleteImageResponseCallback {

    private static final String TAG = "GalleryViewPager";
    /**
     * Id of the single options item; onOptionsItemSelected matches on it and passes every other id
     * to the superclass.
     */
    private static final int MENU_ITEM_OPTIONS = Menu.FIRST;

    /**
     * Builds the set-profile-picture and delete requests that the popup actions send.
     */
    @Inject
    private GalleryEndpoint galleryEndpoint;
    @Inject
    private RequestManager requestManager;
    private ActivityViewPagerGalleryBinding binding;
    private GalleryViewPagerAdapter adapter;
    /**
     * Read once in onCreate; it only decides whether onCreateOptionsMenu adds the options item.
     */
    private boolean isMyProfile;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_pager_gallery);
        // A missing extra reads as false, so the menu stays empty.
        isMyProfile = getIntent().getBooleanExtra("EXTRA_IS_MY_PROFILE", false);
        // The page counter binding reads the adapter's count, so the adapter goes in first.
        adapter = new GalleryViewPagerAdapter((List<Picture>) getIntent().getSerializableExtra("EXTRA_PICTURES_DATA"));
        binding.viewPagerGallery.setAdapter(adapter);
        // Called after setAdapter because ViewPager ignores setCurrentItem while it has no
        // adapter. A missing extra opens the first page.
        binding.viewPagerGallery.setCurrentItem(getIntent().getIntExtra("EXTRA_PICTURE_POSITION", 0));
        binding.setNavigationListener(this);
        setSupportActionBar(binding.toolbarGalleryViewer);
        // An empty title leaves the toolbar with only the up arrow and, on the own profile, the
        // options item.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarGalleryViewer.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setting a result, so the caller gets the default
                // RESULT_CANCELED.
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isMyProfile) {
            menu.add(Menu.NONE, MENU_ITEM_OPTIONS, Menu.NONE, R.string.galleryViewerOptions)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // Returning true shows the menu even when it has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ITEM_OPTIONS) {
            showOptions();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates a new popup each time the options item is chosen.
     */
    private void showOptions() {
        GalleryViewPopupWindowBinding popupBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.gallery_view_popup_window, null, false);
        // The last argument makes the popup focusable, so it takes key input such as back.
        final PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The picture is captured when the popup opens, so both actions apply to the page shown at
        // that moment.
        final Picture picture = adapter.getItem(binding.viewPagerGallery.getCurrentItem());
        popupBinding.textViewPopupSetProfilePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the popup does not stay open while the request runs. The
                // listener calls onProfilePictureSet or onProfilePictureSetError on this activity.
                popupWindow.dismiss();
                SetProfileImageResponseListener listener = new SetProfileImageResponseListener(GalleryViewPagerActivity.this);
                // The same listener object fills both listener arguments of the request.
                requestManager.execute(galleryEndpoint.getSetProfileImageRequest(picture, listener, listener), true);
            }
        });
        popupBinding.textViewPopupDeletePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DeleteImageResponseListener listener = new DeleteImageResponseListener(GalleryViewPagerActivity.this);
                // Reports back through onImageDeleted or onImageDeleteFailed.
                requestManager.execute(galleryEndpoint.getDeleteImageRequest(picture, listener, listener), true);
            }
        });
        popupWindow.showAsDropDown(binding.toolbarGalleryViewer, 0, 0, android.view.Gravity.END);
    }

    @Override
    public void onPreviousClick(View view) {
        // On the first page this asks for index -1; ViewPager clamps it to 0, so nothing moves.
        binding.viewPagerGallery.setCurrentItem(binding.viewPagerGallery.getCurrentItem() - 1);
    }

    @Override
    public void onNextClick(View view) {
        // On the last page the index past the end is clamped back, so nothing moves.
        binding.viewPagerGallery.setCurrentItem(binding.viewPagerGallery.getCurrentItem() + 1);
    }

    @Override
    public void onProfilePictureSet(BaseUser user) {
        // Code 1 with the updated user; the caller tells the two outcomes apart by the code.
        setResult(1, new Intent().putExtra("EXTRA_CHANGED_PROFILE_PICTURE", user));
        finish();
    }

    @Override
    public void onImageDeleted(Picture deletedPicture) {
        // Code 2 with the deleted picture. The screen closes rather than removing the page from
        // the pager.
        setResult(2, new Intent().putExtra("EXTRA_DELETED_PICTURE", deletedPicture));
        finish();
    }

    @Override
    public void onProfilePictureSetError(ErrorResponse errorResponse) {
        showError(errorResponse);
    }

    @Override
    public void onImageDeleteFailed(ErrorResponse errorResponse) {
        showError(errorResponse);
    }

    /**
     * Both error callbacks end here. The screen stays open, so the user can pick an action again
     * from the menu.
     */
    private void showError(ErrorResponse errorResponse) {
        Log.e(TAG, errorResponse.getMessage(this));
        new ErrorDialog(this).setMessage(errorResponse.getMessage(this)).show();
    }
}
