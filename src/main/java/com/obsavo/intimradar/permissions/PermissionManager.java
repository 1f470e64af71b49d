/*
 * Static helpers that check and request runtime permissions through RxPermissions or
 * ActivityCompat. The ensure methods run the callback with true at once when everything is
 * granted. Otherwise they pick between a rationale dialog, the system request and a dialog
 * pointing to app settings. The choice uses a per-permission flag in the "PermissionManager"
 * preferences file. The flag is written by PermissionRequestDescriptionDialog.show and read by the
 * ensure methods.
 */
package com.obsavo.intimradar.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.obsavo.intimradar.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class PermissionManager {

    public static final int PERMISSIONS_REQUEST_CAMERA = 3;

    private static final String SHARED_PREF_PERMISSION_MANAGER = "PermissionManager";

    /**
     * Appended to a permission name to form its preference key; PERMISSION_DIALOG_SHOWED in the
     * dialog holds the same text, so writer and reader use equal keys.
     */
    public static final String PERMISSION_PREF_KEY_SUFFIX = "PermissionDialogShowed";

    private static final String TAG = "PermissionManager";


    public static boolean permissionGranted(String permission, Context context) {
        return RxPermissions.getInstance(context).isGranted(permission);
    }

    /**
     * Still shows the system request; only the Boolean result is thrown away.
     */
    public static void requestPermissions(Activity activity, String... permissions) {
        requestPermissions(activity, new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Result is ignored
            }
        }, permissions);
    }

    /**
     * RxPermissions runs the request and passes its Boolean result to the subscriber.
     */
    public static void requestPermissions(Activity activity, @NonNull Action1<? super Boolean> requestPermissionSubscriber, String... permissions) {
        RxPermissions rxPermissions = RxPermissions.getInstance(activity);

        rxPermissions
                .request(permissions).subscribe(requestPermissionSubscriber);
    }

    /**
     * Goes through ActivityCompat instead, so the outcome comes back to the activity's
     * onRequestPermissionsResult under requestCode rather than to a callback.
     */
    public static void requestPermission(Activity activity, final int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Returns true only if every permission not yet granted wants a rationale; stops at the first
     * that does not. An empty array, or one with every permission granted, returns false.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        boolean showRationals = false;

        for (String permission : permissions) {
            // A granted permission never wants a rationale, so it does not take part.
            if (permissionGranted(permission, activity)) {
                continue;
            }
            showRationals = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if(!showRationals) {
                break;
            }
        }

        return showRationals;
    }

    public static void ensurePermissions(final Activity activity, String message, final Action1<? super Boolean> callback, final String... permissions) {

        final RxPermissions rxPermissions = RxPermissions.getInstance(activity);

        // Ends true only if every permission is granted; an empty array leaves it false and falls
        // through to the request path.
        boolean allPermissionsGranted = false;
        for (String permission : permissions) {
            allPermissionsGranted = rxPermissions.isGranted(permission);
            if (!allPermissionsGranted) {
                break;
            }
        }
        if (allPermissionsGranted) {
            callback.call(true);
        } else {
            // getSimpleName gives "PermissionManager", the same file name the dialog writes to, so
            // the flags written there are read here.
            final SharedPreferences sharedPref = activity.getSharedPreferences(PermissionManager.class.getSimpleName(), Context.MODE_PRIVATE);

            // When the system wants no rationale, a set flag means the rationale dialog was shown
            // before. The code then treats the refusal as lasting and sends the user to settings
            // instead of requesting again.
            if (!shouldShowRequestPermissionRationale(activity, permissions)) {
                Log.i(TAG, "DO NOT request permission rationale");
                boolean permissionDialogShowed = false;

                for(String permission : permissions) {
                    final String permissionPrefKey = permission + PERMISSION_PREF_KEY_SUFFIX;
                    permissionDialogShowed = sharedPref.getBoolean(permissionPrefKey, false);
                    if(permissionDialogShowed) {
                        // The break shows the settings dialog at most once, even if several
                        // permissions have the flag; the callback is not called on this path.
                        showGoToSettingsDialog(activity, message);
                        break;
                    }
                }

                // Requests only when no permission had the flag; the callback then gets the
                // request result.
                if(!permissionDialogShowed) {
                    requestPermissions(activity, callback, permissions);
                }

            } else {
                Log.i(TAG, "request permission rationale");
                // Showing the dialog saves the flag for every listed permission, and a request
                // follows only if the user picks the positive button.
                new PermissionRequestDescriptionDialog(activity, message, new PermissionRequestDescriptionDialog.OnClickListener() {
                    @Override
                    public void shouldRequestPermission(boolean requestPermission) {
                        if(requestPermission) {
                            requestPermissions(activity, callback, permissions);
                        }
                    }
                }, permissions).show();
            }
        }
    }

    /**
     * Same decision as ensurePermissions, reduced to one permission, so no loop is needed over
     * grants, rationale or the saved flag.
     */
    public static void ensurePermission(final Activity activity, String message, final String permission, final Action1<? super Boolean> callback) {

        final RxPermissions rxPermissions = RxPermissions.getInstance(activity);

        if (rxPermissions.isGranted(permission)) {
            callback.call(true);
        } else {
            final SharedPreferences sharedPref = activity.getSharedPreferences(PermissionManager.class.getSimpleName(), Context.MODE_PRIVATE);

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                Log.i(TAG, "request permission rationale");
                new PermissionRequestDescriptionDialog(activity, message, new PermissionRequestDescriptionDialog.OnClickListener() {
                    @Override
                    public void shouldRequestPermission(boolean requestPermission) {
                        if(requestPermission) {
                            requestPermissions(activity, callback, permission);
                        }
                    }
                }, permission).show();
            } else {
                Log.i(TAG, "DO NOT request permission rationale");
                final String permissionPrefKey = permission + PERMISSION_PREF_KEY_SUFFIX;
                boolean permissionDialogShowed = sharedPref.getBoolean(permissionPrefKey, false);
                if(permissionDialogShowed) {
                    showGoToSettingsDialog(activity, message);
                } else {
                    requestPermissions(activity, callback, permission);
                }
            }
        }
    }

    /**
     * Passes the camera permission and a description string from resources to ensurePermission.
     */
    public static void ensureCameraPermission(Activity activity, final Action1<? super Boolean> callback) {
        final String permissionDescription = activity.getString(R.string.request_permission_camera_description);
        ensurePermission(activity, permissionDescription, Manifest.permission.CAMERA, callback);
    }

    /**
     * Alert builder that explains why a permission is needed; each show also records that the
     * explanation was seen, which later sends a refused permission to the settings dialog.
     */
    public static class PermissionRequestDescriptionDialog extends android.support.v7.app.AlertDialog.Builder implements DialogInterface.OnClickListener {

        private static final String PERMISSION_DIALOG_SHOWED = "PermissionDialogShowed";

        private Activity activity;
        private String[] permissions;
        private OnClickListener clickListener;

        public PermissionRequestDescriptionDialog(Activity activity, String requestDescription, OnClickListener clickListener, String... permission) {
            super(activity);
            this.activity = activity;
            this.permissions = permission;
            this.clickListener = clickListener;

            setMessage(requestDescription);
            setPositiveButton(activity.getString(R.string.permission_dialog_button_text_retry), this);
            setNegativeButton(activity.getString(R.string.permission_dialog_button_text_dismiss), this);
        }

        @Override
        public AlertDialog show() {
            SharedPreferences sharedPreferences = activity.getSharedPreferences(SHARED_PREF_PERMISSION_MANAGER, Context.MODE_PRIVATE);

            // save that request permission dialog has been shown
            for(String permission : permissions) {
                // Writes one key per permission, each as permission name plus the suffix, for
                // example CAMERA's name followed by PermissionDialogShowed.
                sharedPreferences.edit()
                        .putBoolean(String.format("%s%s", permission, PERMISSION_DIALOG_SHOWED), true)
                        .apply();
            }

            return super.show();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Any other button, such as a neutral one, is ignored and the listener is not called.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    clickListener.shouldRequestPermission(true);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    // A negative answer reaches the listener as false, and the ensure methods then
                    // skip the request and never call the callback.
                    clickListener.shouldRequestPermission(false);
                    break;
            }
        }

        public interface OnClickListener {
            void shouldRequestPermission(boolean requestPermission);
        }
    }

    /**
     * Offers to open this app's system details page, where the user can change its permissions by
     * hand.
     */
    public static void showGoToSettingsDialog(final Context context, String message) {
        new android.support.v7.app.AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.open_settings_caps), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: scheme URI tells the settings screen which app to show.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel_caps), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
