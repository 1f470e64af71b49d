/*
 * The signed-in user's own profile screen, which shows onboarding once, changes the profile
 * picture and switches the account on or off. For the picture, a tap asks for storage and camera
 * permission and opens a chooser. onActivityResult either takes a picture the user already
 * uploaded or passes the result to EasyImage, whose onImagePicked uploads the file.
 * onImageUploaded then makes that picture the profile picture. For the account, the switch goes
 * through onCheckedChanged, an optional confirmation and a PUT request. The reply's enabled value
 * is stored, or on error the switch is reset to the stored value. Returning from settings reloads
 * the user.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.my;

import android.Manifest;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.GalleryPickerActivity;
import com.obsavo.intimradar.activities.myaccount.settings.SettingsActivity;
import com.obsavo.intimradar.activities.onboarding.OnBoardingActivity;
import com.obsavo.intimradar.activities.onboarding.OnBoardingPreferenceManager;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.MultipartRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.body.SetEnabledRequestModel;
import com.obsavo.intimradar.communication.user.endpoints.gallery.GalleryEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.gallery.SetProfileImageResponseListener;
import com.obsavo.intimradar.communication.user.endpoints.gallery.UploadImageResponseListener;
import com.obsavo.intimradar.communication.user.endpoints.payment.PaymentEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.user.EnabledRequestResponseListener;
import com.obsavo.intimradar.communication.user.endpoints.user.UserEndpoint;
import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.databinding.ProfileFragmentBinding;
import com.obsavo.intimradar.permissions.PermissionManager;
import com.obsavo.intimradar.ui.dialog.payment.PaymentDialog;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfilePagerAdapter;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.BaseProfileAboutFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.my.MyAboutFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.base.BaseProfileFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.BaseCommentsProfileFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.MyCommentsFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.BaseGalleryProfileViewPagerFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.MyGalleryViewPagerFragment;
import com.obsavo.intimradar.ui.toast.ToastMessage;
import com.github.torrefen.materialanimatedswitch.MaterialAnimatedSwitch;
import com.google.inject.Inject;

import java.io.File;

import pl.aprilapps.easyphotopicker.EasyImage;

import rx.functions.Action1;

public class MyProfileFragment extends BaseProfileFragment implements ChangeProfilePictureClickListener,
        EasyImage.Callbacks, SetProfileImageResponseListener.SetProfileImageResponseCallback,
        UploadImageResponseListener.OnImageUploadResponseListener, ActivateAccountClickListener,
        MaterialAnimatedSwitch.OnCheckedChangeListener, EnabledRequestResponseListener.OnSetEnabledResponseCallback {

    /**
     * This request code is matched in onActivityResult and must differ from the chooser's 7460
     * handled there.
     */
    private static final int REQ_CODE_SETTINGS = 2845;

    @Inject
    private GalleryEndpoint galleryEndpoint;

    @Inject
    private UserEndpoint userEndpoint;

    @Inject
    private RequestManager requestManager;

    @Inject
    private OnBoardingPreferenceManager onBoardingPreferenceManager;

    @Inject
    private PaymentEndpoint paymentEndpoint;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ProfileFragmentBinding binding = getBinding();

        // The fragment listens to its own switch, so setChecked calls made in this class can also
        // reach onCheckedChanged, which ignores values equal to the stored enabled state.
        binding.headerMyProfile.switchAccountOnOff.setOnCheckedChangeListener(this);

        binding.toolbarInclude.settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any return from settings, whatever the result code, makes onActivityResult call
                // getUser to reload the profile.
                startActivityForResult(new Intent(getActivity(), SettingsActivity.class), REQ_CODE_SETTINGS);
            }
        });

        binding.setChangeProfilePictureClickListener(this);
        binding.setActivateClickListener(this);
    }

    @Override
    protected void deliverData(ProfileUser user) {
        super.deliverData(user);

        // The flag is set right after starting onboarding, so later data deliveries skip it. The
        // user's name must be present because get() is called on it.
        if (!onBoardingPreferenceManager.hasOnBoardingBeenShown()) {

            Intent intent = new Intent(getContext(), OnBoardingActivity.class);
            intent.putExtra("name_extra", user.getName().get());
            startActivity(intent);

            onBoardingPreferenceManager.setOnBoardingShown(true);
        }
    }

    @Override
    protected BaseProfileAboutFragment createAboutFragment() {
        return new MyAboutFragment();
    }

    @Override
    protected BaseCommentsProfileFragment createCommentsFragment() {
        return new MyCommentsFragment();
    }

    @Override
    protected BaseGalleryProfileViewPagerFragment createGalleryFragment() {
        return new MyGalleryViewPagerFragment();
    }

    @Override
    protected JacksonRequest<?, ProfileUser> getUserRequest(Response.Listener<ProfileUser> responseListener, ErrorListener errorListener) {
        // Unlike the gallery request for other users, no user id is passed here.
        return userEndpoint.getUserRequest(responseListener, errorListener);
    }

    @Override
    protected boolean isMyProfile() {
        return true;
    }

    @Override
    public void onResponse(ProfileUser response) {
        super.onResponse(response);

        // Only a true enabled value moves the switch; a false value leaves it as it is.
        if (response.getEnabled().get()) {
            getBinding().headerMyProfile.switchAccountOnOff.setChecked(true, false);
        }
    }

    @Override
    public void onChangeProfilePictureClick(View view) {

        // This is an explicit intent for GalleryPickerActivity, handed to EasyImage's chooser so
        // already uploaded pictures can be picked too.
        final Intent menuChooserIntent = new Intent();
        ComponentName galleryPickerComponent = new ComponentName(getContext(), GalleryPickerActivity.class);
        menuChooserIntent.setComponent(galleryPickerComponent);
        // The chooser opens only when both permissions are granted; a denial ends the action
        // silently.
        PermissionManager.ensurePermissions(getActivity(), getString(R.string.request_permission_upload_picture_description), new Action1<Boolean>() {
            @Override
            public void call(Boolean permissionsGranted) {
                if (permissionsGranted) {
                    EasyImage.openChooserWithGallery(MyProfileFragment.this, null, 1, menuChooserIntent);
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {

        // One listener object serves as both the success and error listener, and the outcome
        // arrives in onImageUploaded or onImageUploadError.
        UploadImageResponseListener listener = new UploadImageResponseListener(this);
        MultipartRequest<Picture> request = galleryEndpoint.getUploadImageRequest(listener, listener, Uri.fromFile(imageFile));
        requestManager.executeWithDialog(request, false, R.string.uploadImageProgressMessage);
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
        // String.valueOf turns a null message into the text "null", so Log.e always gets a string.
        Log.e("ProfileFragment", String.valueOf(e.getMessage()));
        e.printStackTrace();
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
        // Only a canceled camera capture can leave a file behind, so the photo EasyImage kept is
        // deleted; canceling a gallery pick needs no cleanup.
        if (source == EasyImage.ImageSource.CAMERA) {
            File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getActivity());
            if (photoFile != null) {
                photoFile.delete();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQ_CODE_SETTINGS:
                getUser();
                break;
            // Result of the image chooser: either a picture from the own gallery or one for EasyImage
            case 7460:

                // A picture returned by the own-gallery picker is set directly, and the break
                // inside the if leaves the switch without calling EasyImage. If there is no data
                // or no picture extra, the result falls through to EasyImage.
                if (data != null) {
                    Picture picture = (Picture) data.getSerializableExtra("picked_picture");
                    if (picture != null) {
                        setProfilePicture(picture);
                        break;
                    }
                }
                // EasyImage reports back through onImagePicked, onImagePickerError or onCanceled
                // on this fragment.
                EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), this);
                break;
            default:
                break;
        }
    }

    /**
     * This method is used both for pictures picked from the own gallery and for freshly uploaded
     * ones. Its reply reaches onProfilePictureSet or onProfilePictureSetError.
     */
    private void setProfilePicture(Picture picture) {
        SetProfileImageResponseListener listener = new SetProfileImageResponseListener(this);
        JacksonRequest<?, BaseUser> request = galleryEndpoint.getSetProfileImageRequest(picture, listener, listener);
        requestManager.execute(request, false);
    }

    @Override
    public void onProfilePictureSet(BaseUser user) {
        // The picture from the server's reply is used, not the one sent in the request.
        setUserProfilePicture(user.getProfilePicture().get());
        // The gallery tab is fetched by its pager index, and the instanceof check also skips a
        // null entry, so the picture is added only when that tab is a MyGalleryViewPagerFragment.
        Fragment fragment = getProfileFragments().get(ProfilePagerAdapter.GALLERY);
        if (fragment instanceof MyGalleryViewPagerFragment) {
            ((MyGalleryViewPagerFragment) fragment).addPicture(user.getProfilePicture().get());
        }
    }

    private void setUserProfilePicture(Picture picture) {
        // This changes the profile picture on the user object held by the binding, so views bound
        // to it follow.
        getBinding().getUser().getProfilePicture().set(picture);
    }

    @Override
    public void onProfilePictureSetError(ErrorResponse error) {
        // A failure to set the picture is only logged.
        Log.e("ProfileFragment", error.getMessage(getContext()));
    }

    @Override
    public void onImageUploaded(Picture response) {
        // The upload and the set-profile request run in sequence, the second starting only after
        // the first succeeds.
        setProfilePicture(response);
    }

    @Override
    public void onImageUploadError(ErrorResponse error) {
        Log.e("ProfileFragment", error.getMessage(getContext()));
    }

    @Override
    public void onActivateClick(View view) {
        // Activation opens the payment dialog; no request is sent from here.
        PaymentDialog dialog = new PaymentDialog(getContext());
        dialog.createDialog();
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        // For example, after onResponse checks the switch for an enabled user, stored true equals
        // isChecked true, so nothing is sent again.
        if (isChecked == getBinding().getUser().getEnabled().get()) {
            return;
        }
        // Turning the account off needs confirmation, while turning it on sends the request at
        // once.
        if (!isChecked) {
            ensureDisable();
        } else {
            executeSetEnabledRequest(isChecked);
        }
    }

    private void ensureDisable() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialogDisableProfileTitle)
                .setMessage(R.string.dialogDisableProfileMessage)
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Answering no puts the switch back on. The stored value is still true, so
                        // onCheckedChanged returns early here.
                        getBinding().headerMyProfile.switchAccountOnOff.setChecked(true, true);
                    }
                })
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored enabled value changes only when the reply reaches
                        // onSetEnabled.
                        executeSetEnabledRequest(false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Dismissing the dialog without answering is treated like answering no.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        getBinding().headerMyProfile.switchAccountOnOff.setChecked(true, true);
                    }
                })
                .show();
    }

    private void executeSetEnabledRequest(boolean isChecked) {
        // One listener serves as both the success and error listener, and results arrive in
        // onSetEnabled or onSetEnabledError.
        EnabledRequestResponseListener listener = new EnabledRequestResponseListener(this);
        JacksonRequest<SetEnabledRequestModel, SetEnabledRequestModel> request =
                userEndpoint.getPutEnabledRequest(new SetEnabledRequestModel(isChecked), listener, listener);
        requestManager.execute(request, false);
    }

    @Override
    public void onSetEnabled(SetEnabledRequestModel model) {
        // The stored state follows only the server's reply; a failed request puts the switch back
        // to the stored state.
        getBinding().getUser().getEnabled().set(model.isEnabled());

        // A toast appears only when the account is enabled; disabling shows none.
        if (model.isEnabled()) {
            ToastMessage.makeMessage(getContext(), getContext().getString(R.string.toastProfileSetEnabled), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSetEnabledError(ErrorResponse error) {
        Log.e("ProfileFragment", error.getMessage(getContext()));
        // For example, if the stored value is true, the user confirms off and the request fails,
        // the switch is set back to true. onCheckedChanged then sees equal values and sends
        // nothing, so no request loop starts.
        getBinding().headerMyProfile.switchAccountOnOff.setChecked(getBinding().getUser().getEnabled().get(), true);
        showNetworkErrorDialog(error.getMessage(getContext()));
    }
}
