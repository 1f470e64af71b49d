// Stand-in for the transitiongolib library (com.onebit.enterprayz.transitiongolib), with only what this app
// calls: ActivityTransitionBuilder.getBuilder(activity).transit(...).fromView(...).build().launch(intent[, code]).
// It starts the activity; there is no shared-element animation.
package com.onebit.enterprayz.transitiongolib.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

public class ActivityTransitionLauncher {

    private final Activity activity;

    private ActivityTransitionLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launch(Intent intent) {
        activity.startActivity(intent);
    }

    /** Started from the activity, so the result arrives in the activity's onActivityResult. */
    public void launch(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static class ActivityTransitionBuilder {

        private final Activity activity;

        private ActivityTransitionBuilder(Activity activity) {
            this.activity = activity;
        }

        public static ActivityTransitionBuilder getBuilder(Activity activity) {
            return new ActivityTransitionBuilder(activity);
        }

        public ActivityTransitionBuilder transit(String transitionName, View fromView) {
            return this;
        }

        public ActivityTransitionBuilder transit(String transitionName, Bitmap bitmap) {
            return this;
        }

        public ActivityTransitionBuilder fromView(View fromView) {
            return this;
        }

        /**
         * The transit and fromView arguments are all dropped, so launch adds nothing to the
         * intent.
         */
        public ActivityTransitionLauncher build() {
            return new ActivityTransitionLauncher(activity);
        }
    }
}
