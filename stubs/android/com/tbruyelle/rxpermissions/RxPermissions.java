// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions), with only what this app calls:
// getInstance(Context), isGranted(String) and request(String...). The platform is asked through a hidden,
// view-less fragment; its onRequestPermissionsResult emits the answer. The answer is read back with
// checkSelfPermission, so the platform's grant state decides (the same as the grant results on a device;
// under Robolectric, ShadowApplication.grantPermissions / denyPermissions).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissions";

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    /**
     * This makes a new object on each call, while the library's getInstance returns one shared
     * instance.
     */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits true once every permission is granted, false otherwise. When all are granted already
     * (or there is no activity to ask from) the answer is emitted at once.
     */
    public Observable<Boolean> request(String... permissions) {
        // Without an activity, nothing is asked here and the current state is emitted; the library
        // asks through its own activity.
        if (allGranted(context, permissions) || !(context instanceof Activity)) {
            return Observable.just(allGranted(context, permissions));
        }
        return getFragment((Activity) context).request(permissions);
    }

    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static PermissionsFragment getFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Asks the platform for the permissions and hands the answer to the waiting subscribers.
     */
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<String[]> pendingPermissions = new SparseArray<>();
        private final SparseArray<AsyncSubject<Boolean>> pending = new SparseArray<>();
        private int nextRequestCode = 0;

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        Observable<Boolean> request(String[] permissions) {
            AsyncSubject<Boolean> subject = AsyncSubject.create();
            int requestCode = nextRequestCode++;
            pendingPermissions.put(requestCode, permissions);
            pending.put(requestCode, subject);
            requestPermissions(permissions, requestCode);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            AsyncSubject<Boolean> subject = pending.get(requestCode);
            if (subject != null) {
                String[] asked = pendingPermissions.get(requestCode);
                pendingPermissions.remove(requestCode);
                pending.remove(requestCode);
                subject.onNext(allGranted(getActivity(), asked));
                subject.onCompleted();
            }
        }
    }
}
