/*
 * Runs the user's own gallery: it lists their pictures, uploads new ones and reacts to edits made
 * in the full-screen viewer. An upload starts from the button row, asks for camera permission,
 * opens an EasyImage chooser and sends the picked file as a multipart request. The returned
 * picture goes to the top of the grid. A picture tap opens GalleryViewPagerActivity with the whole
 * list, and its result either replaces the parent profile's picture or removes a deleted picture.
 * The fragment itself acts as the adapter's listeners and as the upload request's success and
 * error listeners.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.galleryviewer.GalleryViewPagerActivity;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.MultipartRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.PicturesPageQueryParam;
import com.obsavo.intimradar.communication.user.endpoints.gallery.GalleryEndpoint;
import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.communication.user.response.pictures.Pictures;
import com.obsavo.intimradar.permissions.PermissionManager;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.base.BaseProfileFragment;
import com.google.inject.Inject;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;

import rx.functions.Action1;

public class MyGalleryViewPagerFragment extends BaseGalleryProfileViewPagerFragment
    implements OnUploadImageClickListener, EasyImage.Callbacks, Response.Listener<Picture>,
        ErrorListener, OnPictureClickListener {

  private final int REQ_CODE_VIEWER = 12;

  private MyGalleryRecyclerViewAdapter galleryAdapter;

  @Inject private GalleryEndpoint galleryEndpoint;

  @Inject private RequestManager requestManager;

  @Override
  protected GalleryRecyclerViewAdapter getRecyclerViewAdapter() {
    // Kept in a field so uploads, deletions and viewer launches reach the same adapter; this
    // fragment serves as both of its listeners.
    galleryAdapter = new MyGalleryRecyclerViewAdapter(this, this);
    return galleryAdapter;
  }

  @Override
  public JacksonRequest<?, Pictures> getPicturesRequest(ProfileUser user,
      PicturesPageQueryParam picturesPageQueryParam, ErrorListener errorListener,
      Response.Listener<Pictures> picturesListener) {
    // The user argument is unused here; only the page parameters and the listeners reach the
    // endpoint.
    return galleryEndpoint.getMyImagesRequest(picturesPageQueryParam, errorListener, picturesListener);
  }

  @Override public void onUploadImageClick(View view) {
    PermissionManager.ensureCameraPermission(getActivity(), new Action1<Boolean>() {
      @Override public void call(Boolean granted) {
        // Nothing happens when permission is denied.
        if (granted) {
          EasyImage.openChooserWithGallery(MyGalleryViewPagerFragment.this, null, 1);
        }
      }
    });
  }

  @Override public void onPictureClick(int position) {
    Intent galleryIntent = new Intent(getContext(), GalleryViewPagerActivity.class);
    final List<Picture> data = galleryAdapter.getData();
    // The list is passed whole as an Intent extra, which requires it to be Serializable; otherwise
    // this throws IllegalStateException.
    if (!(data instanceof Serializable)) {
      throw new IllegalStateException("Adapter data must be Serializable.");
    }
    galleryIntent.putExtra("EXTRA_PICTURES_DATA",
        (Serializable) data);
    galleryIntent.putExtra("EXTRA_PICTURE_POSITION", position);
    galleryIntent.putExtra("EXTRA_IS_MY_PROFILE", true);
    startActivityForResult(galleryIntent, REQ_CODE_VIEWER);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQ_CODE_VIEWER:
        onGalleryViewerResult(resultCode, data);
        break;
      case 7460:
        // Image-picker results are handed to EasyImage, which calls back onImagePicked,
        // onImagePickerError or onCanceled.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), this);
        break;
      default:
        break;
    }
  }

  private void onGalleryViewerResult(int resultCode, Intent data) {
    // The parent must be a BaseProfileFragment; the profile picture field of its bound user is
    // updated so the profile view reflects changes made in the viewer.
    BaseProfileFragment profileUserFragment = (BaseProfileFragment) getParentFragment();
    final ObservableField<Picture> profilePicture = profileUserFragment.getBinding().getUser().getProfilePicture();
    switch (resultCode) {
      case 1:
        // Result 1 carries a user whose profile picture replaces the current one.
        BaseUser newProfileUser = (BaseUser) data.getSerializableExtra("EXTRA_CHANGED_PROFILE_PICTURE");
        profilePicture.set(newProfileUser.getProfilePicture().get());
        break;
      case 2:
        // Result 2 carries a deleted picture; if that picture was also the profile picture, the
        // profile picture field is cleared.
        Picture deletedProfilePicture = (Picture) data.getSerializableExtra("EXTRA_DELETED_PICTURE");
        galleryAdapter.removeItem(deletedProfilePicture, false);
        if (profilePicture.get() != null && profilePicture.get().equals(deletedProfilePicture)) {
          profilePicture.set(null);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    Log.e(TAG, e.getMessage());
    e.printStackTrace();
  }

  @Override
  public void onImagePicked(final File file, EasyImage.ImageSource source, int type) {
    MultipartRequest<Picture> uploadImageRequest =
        galleryEndpoint.getUploadImageRequest(this, this, Uri.fromFile(file));
    // Shows a progress dialog with the upload message while the request runs.
    requestManager.executeWithDialog(uploadImageRequest, false, R.string.uploadImageProgressMessage);
  }

  @Override
  public void onCanceled(EasyImage.ImageSource source, int type) {
    if (source == EasyImage.ImageSource.CAMERA) {
      // A cancelled camera capture can leave a file behind, which is deleted here.
      final File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getActivity());
      if (photoFile != null) photoFile.delete();
    }
  }

  @Override
  public void onResponse(Picture response) {
    // Inserts the uploaded picture at the top of the grid, then shows a toast confirming the
    // upload.
    galleryAdapter.addItemTop(response, false);
    Toast.makeText(getContext(), getContext().getString(R.string.toastImageUploaded), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onErrorResponse(ErrorResponse error) {
    Log.e(TAG, error.getMessage(getContext()));
  }

  public void addPicture(Picture picture) {
    // Duplicates are detected by equals, so a picture already in the adapter is not added twice.
    if (!galleryAdapter.getData().contains(picture)) {
      galleryAdapter.addItemTop(picture);
    }
  }
}
