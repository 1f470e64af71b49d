/*
 * Base for profile pager pages that build their view through data binding and can queue work until
 * that binding exists. Subclasses inflate through onCreateViewBinding, and onCreateView returns
 * the binding's root. Runnables added with postBindingAction are drained in onViewCreated. Later,
 * notifyPostBindingActionsChanged drains them only if the view already carries a binding.
 * onOffsetChanged keeps the app bar offset in step with the scroll target each subclass supplies.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.DataAvailableCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;
import me.henrytao.smoothappbarlayout.base.Utils;

public abstract class BaseProfilePagerFragment extends AbstractObservableFragment implements DataAvailableCallback {

    public static final String BUNDLE_PROFILE_USER = "ProfileUser";

    /**
     * Actions waiting for the binding; each is run once and then removed, so a drained action
     * never runs again.
     */
    private List<Runnable> postBindingActionList = new ArrayList<>();

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final, so every subclass is forced through onCreateViewBinding and the fragment's view
        // is always the binding's root.
        return onCreateViewBinding(inflater, container, savedInstanceState).getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so queued actions see a created, bound view.
        runPostBindingActions();
    }

    protected abstract ViewDataBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int getFragmentTitle();

    public abstract int getTitleId();

    public abstract View getScrollTarget();

    public abstract View getHeader();

    public abstract void scrollScrollingView(int toolbarHeight, int headerY, int dragAmount);

    public void postBindingAction(Runnable action) {
        postBindingActionList.add(action);
    }

    public void notifyPostBindingActionsChanged() {
        ViewDataBinding binding = DataBindingUtil.findBinding(getView());
        // A null binding means the view is not bound yet; the actions stay queued until
        // onViewCreated drains them.
        if (binding != null) {
            runPostBindingActions();
        }
    }

    /**
     * Each action is removed only after it returns, so one that throws stays queued and the ones
     * behind it wait for the next drain.
     */
    private synchronized void runPostBindingActions() {
        Iterator<Runnable> iterator = postBindingActionList.iterator();
        while (iterator.hasNext()) {
            Runnable action = iterator.next();
            action.run();
            iterator.remove();
        }
    }

    @Override
    public boolean onOffsetChanged(SmoothAppBarLayout smoothAppBarLayout, View target, int verticalOffset) {
        // The library call aligns the app bar with this page's own scroll target rather than the
        // view that reported the offset.
        return Utils.syncOffset(smoothAppBarLayout, target, verticalOffset, getScrollTarget());
    }

    public abstract void onDataAvailable(ProfileUser profileUser);
}
