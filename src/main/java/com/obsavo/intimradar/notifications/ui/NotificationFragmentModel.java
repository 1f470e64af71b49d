/*
 * Holds the data-binding state for a notifications screen: two booleans, loading and
 * has-notifications, decide the visibility of an empty-state label and of a loading indicator.
 * Every setter ends in updateVisibility, so both visibility ints are recomputed whichever input
 * changed.
 */
package com.obsavo.intimradar.notifications.ui;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.view.View;

public class NotificationFragmentModel {

    /**
     * Starts GONE and matches updateVisibility's result for the default flags.
     */
    private ObservableInt noNotificationsLabelVisibility = new ObservableInt(View.GONE);

    /**
     * Starts VISIBLE although isLoading starts false, so it only agrees with updateVisibility once
     * some setter has run.
     */
    private ObservableInt loadingIndicatorVisibility = new ObservableInt(View.VISIBLE);

    private ObservableBoolean isLoading = new ObservableBoolean();

    private ObservableBoolean hasNotifications = new ObservableBoolean();

    public ObservableBoolean getHasNotifications() {
        return hasNotifications;
    }

    public void setHasNotifications(boolean hasNotifications) {
        this.hasNotifications.set(hasNotifications);
        updateVisibility();
    }

    private void updateVisibility() {
        // The label shows only when nothing is loading and there are no notifications; for
        // example, loading true with no notifications gives GONE.
        int labelVisibility = hasNotifications.get() || isLoading.get() ? View.GONE : View.VISIBLE;
        noNotificationsLabelVisibility.set(labelVisibility);

        int indicatorVisibility = isLoading.get() ? View.VISIBLE : View.GONE;
        loadingIndicatorVisibility.set(indicatorVisibility);
    }

    /**
     * Swaps the instance, so an object taken earlier from getHasNotifications no longer follows
     * the model.
     */
    public void setHasNotifications(ObservableBoolean hasNotifications) {
        this.hasNotifications = hasNotifications;
        updateVisibility();
    }

    public ObservableInt getNoNotificationsLabelVisibility() {
        return noNotificationsLabelVisibility;
    }

    /**
     * The new observable's value is overwritten at once, because updateVisibility sets it from the
     * two flags.
     */
    public void setNoNotificationsLabelVisibility(ObservableInt noNotificationsLabelVisibility) {
        this.noNotificationsLabelVisibility = noNotificationsLabelVisibility;
        updateVisibility();
    }

    public ObservableBoolean getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(ObservableBoolean isLoading) {
        this.isLoading = isLoading;
        updateVisibility();
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading.set(isLoading);
        updateVisibility();
    }

    public ObservableInt getLoadingIndicatorVisibility() {
        return loadingIndicatorVisibility;
    }

    public void setLoadingIndicatorVisibility(ObservableInt loadingIndicatorVisibility) {
        this.loadingIndicatorVisibility = loadingIndicatorVisibility;
        updateVisibility();
    }
}
