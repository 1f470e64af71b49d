/*
 * Runs the selfie step of sign-up: on creation it asks the server for an account validation code
 * and shows the returned token in the bound model. The user then photographs themselves with the
 * camera app and the picture is uploaded. A selfie click checks camera permission, creates a file
 * URI and launches the camera; a successful capture uploads straight away, and the Done button
 * uploads again when the model holds a preview bitmap. imageUri and lastImageUri are shared by
 * these steps and kept in the instance state so they survive recreation. A successful upload marks
 * the selfie as uploaded and starts the main screen.
 */
package com.obsavo.intimradar.activities.login;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.MultipartRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.request.UserAwareRequest;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.endpoints.validation.GetValidationCodeResponseListener;
import com.obsavo.intimradar.communication.user.endpoints.validation.ValidationEndpoint;
import com.obsavo.intimradar.communication.user.response.AccountValidationResponse;
import com.obsavo.intimradar.communication.user.response.UserValidationImageResponse;
import com.obsavo.intimradar.databinding.ActivitySelfieScreenBinding;
import com.obsavo.intimradar.file.FileManager;
import com.obsavo.intimradar.permissions.PermissionManager;
import com.obsavo.intimradar.ui.ErrorDialog;
import com.obsavo.intimradar.ui.binding.bindingmodels.SelfieScreenModel;
import com.obsavo.intimradar.ui.binding.callbacks.SelfieScreenOnClick;
import com.obsavo.intimradar.util.ActivityUtils;
import com.google.inject.Inject;

import java.io.File;

import roboguice.activity.RoboActivity;

import rx.functions.Action1;

public class SelfieScreenActivity extends RoboActivity implements SelfieScreenOnClick,
    GetValidationCodeResponseListener.GetValidationCodeCallback {

  /**
   * Request code passed to startActivityForResult so onActivityResult can tell the camera result
   * apart from other results.
   */
  private static final int REQUEST_CODE_TAKE_PICTURE = 1;
  private static final String KEY_SELFIE_URI = "selfieUri";
  private static final String KEY_LAST_SELFIE_URI = "oldSelfieUri";

  private final String TAG = getClass().getSimpleName();
  @Inject
  private RequestManager requestManager;
  @Inject
  private ValidationEndpoint validationEndpoint;
  @Inject
  private UserAuthorizationService userAuthorizationService;
  /**
   * File URI the camera app writes the current photo to; null until the first capture is started.
   */
  private Uri imageUri;
  /**
   * URI of the photo from before the current attempt, copied back into imageUri when the camera is
   * cancelled.
   */
  private Uri lastImageUri;
  private ActivitySelfieScreenBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_selfie_screen);
    binding.setSelfie(new SelfieScreenModel());
    binding.setClickHandler(this);

    if (savedInstanceState != null) {
      imageUri = savedInstanceState.getParcelable(KEY_SELFIE_URI);
      lastImageUri = savedInstanceState.getParcelable(KEY_LAST_SELFIE_URI);
      // Restores the preview from the saved file; decodeFile yields null if the file cannot be
      // decoded, for example an empty file, which leaves no preview.
      if (imageUri != null) {
        binding.getSelfie().imageBitmap.set(BitmapFactory.decodeFile(imageUri.getPath()));
      }
    }

    // The same listener serves as success and error listener and routes the result to
    // onValidationCodeGet or onGetValidationCodeError; the request runs on every onCreate,
    // including recreation after rotation.
    GetValidationCodeResponseListener listener = new GetValidationCodeResponseListener(this);
    UserAwareRequest request =
        validationEndpoint.getAccountValidationRequest(listener, listener);
    requestManager.execute(request, false);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both URIs are saved because the activity may be destroyed while the camera app is in front;
    // without them the result would arrive with imageUri null and nothing would upload.
    outState.putParcelable(KEY_SELFIE_URI, imageUri);
    outState.putParcelable(KEY_LAST_SELFIE_URI, lastImageUri);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case REQUEST_CODE_TAKE_PICTURE:
        switch (resultCode) {
          case RESULT_OK:
            // The upload starts as soon as the camera reports success, using the file it wrote to
            // imageUri.
            uploadImage();
            break;
          case RESULT_CANCELED:
            // Rolls the URI back past the file created for the cancelled attempt: after photo A, a
            // cancelled attempt at B sets imageUri back to A; on a first attempt lastImageUri is
            // null, so imageUri becomes null.
            imageUri = lastImageUri;
            break;
          default:
            break;
        }
    }
  }

  public void uploadImage() {
    ContentResolver cr = this.getContentResolver();
    // Notifies content observers registered for the photo URI that its content changed.
    cr.notifyChange(imageUri, null);

    try {
      UserValidationImage userValidationImage = new UserValidationImage();
      userValidationImage.uploadImage(imageUri);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onSelfieClicked(View view) {
    takePictureEnsured();
  }

  private void takePictureEnsured() {
    // The callback receives the permission result, and takePicture runs only when it is true.
    PermissionManager.ensureCameraPermission(this, new Action1<Boolean>() {
      @Override
      public void call(Boolean hasPermission) {
        if (hasPermission) {
          takePicture();
        }
      }
    });
  }

  @Override
  public void onDoneClicked(View view) {
    // Uploads only when the model holds a preview bitmap, which onCreate sets when restoring a
    // saved imageUri.
    if (binding.getSelfie().imageBitmap.get() != null) {
      UserValidationImage userValidationImage = new UserValidationImage();
      userValidationImage.uploadImage(imageUri);
    }
  }

  @Override
  public void onValidationCodeGet(AccountValidationResponse validationResponse) {
    Log.d(TAG, validationResponse.toString());

    String code = validationResponse.getToken();
    // A null token leaves the code already shown unchanged.
    if (code != null) {
      binding.getSelfie().verificationCode.set(code);
    }
  }

  @Override
  public void onGetValidationCodeError(ErrorResponse error) {
    Log.e(TAG, error.getMessage(this));

    // The request is not retried here; the dialog only reports the message.
    new ErrorDialog(this)
        .setMessage(error.getMessage(this))
        .show();
  }

  private void finishWithSuccess() {
    // Records the upload on the authorization service before navigating away.
    userAuthorizationService.setSelfieUploaded(true);
    ActivityUtils.startMainAfterLogin(this);
  }

  private void takePicture() {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    // Keeps the current photo as the fallback before a new file is made; a null imageUri leaves
    // the older fallback in place.
    if (imageUri != null) {
      lastImageUri = imageUri;
    }
    imageUri = createImageUri();
    if (imageUri != null) {
      intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
      startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
    }
  }

  private Uri createImageUri() {
    // Prefers the app-specific external Pictures directory, then the first non-null entry of
    // getExternalFilesDirs, and finally the shared public Pictures directory.
    File imageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    if (imageDirectory == null) {
      File[] dirs = getExternalFilesDirs(Environment.DIRECTORY_PICTURES);
      for (File file : dirs) {
        if (file != null) {
          imageDirectory = file;
          break;
        }
      }
    }
    if (imageDirectory == null) {
      imageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }
    // The new file gets the app name as prefix and a .png suffix in the chosen directory; its file
    // URI becomes the camera's output target.
    File tempFile = FileManager.createFile(getString(R.string.app_name), ".png", imageDirectory);

    return Uri.fromFile(tempFile);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
    switch (requestCode) {
      case PermissionManager.PERMISSIONS_REQUEST_CAMERA: {
        // Handles the system answer to the camera permission request; an empty grantResults, as
        // when the request is interrupted, takes no picture.
        if (grantResults.length > 0 &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          takePicture();
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // Back navigation is disabled on this screen
    return;
  }

  /**
   * Uploads one image as a multipart request with the part name "file" and finishes the screen on
   * success, or shows the error message on failure; a null URI sends nothing.
   */
  private class UserValidationImage implements ErrorListener, Response.Listener<UserValidationImageResponse> {

    /**
     * A null URI, such as after a cancelled first capture, sends nothing and shows no message.
     */
    public void uploadImage(Uri uri) {
      if (uri != null) {
        MultipartRequest<UserValidationImageResponse> multipartRequest =
            validationEndpoint.getValidationImageRequest(this, this, uri, "file");

        // The request runs behind a progress dialog showing the upload message.
        requestManager.executeWithDialog(multipartRequest, false, R.string.uploadImageProgressMessage);
      }
    }

    @Override
    public void onErrorResponse(ErrorResponse error) {
      new ErrorDialog(SelfieScreenActivity.this)
          .setMessage(error.getMessage(SelfieScreenActivity.this))
          .show();
    }

    @Override
    public void onResponse(UserValidationImageResponse response) {
      Log.d(TAG, "response id: " + response.getId());
      // Success completes the screen through finishWithSuccess; the response id is only logged.
      finishWithSuccess();
    }
  }
}
