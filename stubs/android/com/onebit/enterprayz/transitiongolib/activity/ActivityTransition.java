// Stand-in for the transitiongolib library (com.onebit.enterprayz.transitiongolib), with only what this app
// calls: ActivityTransition.with(intent).transit(name, view).duration(ms).listener(l).start(bundle).
// There is no animation: start() tells the listener at once that the transition started and ended.
package com.onebit.enterprayz.transitiongolib.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class ActivityTransition {

    private int duration;
    private Animator.AnimatorListener listener;

    private ActivityTransition() {
    }

    public static ActivityTransition with(Intent intent) {
        return new ActivityTransition();
    }

    /**
     * The name and view are ignored here; the library animates the view.
     */
    public ActivityTransition transit(String transitionName, View toView) {
        return this;
    }

    public ActivityTransition duration(int duration) {
        this.duration = duration;
        return this;
    }

    public ActivityTransition listener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void start(Bundle savedInstanceState) {
        if (listener != null) {
            Animator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
            listener.onAnimationStart(animator);
            listener.onAnimationEnd(animator);
        }
    }
}
