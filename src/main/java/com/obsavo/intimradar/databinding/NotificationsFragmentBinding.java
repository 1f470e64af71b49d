/*
 * Binds the notifications screen layout to a page listener, an adapter, a page provider (bit
 * 0x40), a layout manager and a screen model. The model supplies two ObservableInt visibilities.
 * executeBindings registers them in slots 0 and 1, and their changes mark bits 0x1 and 0x2. Each
 * setter marks its own bit, and invalidateAll sets 0x80. executeBindings takes and clears the bits
 * under the lock and updates the progress bar, the empty-list label and the RecyclerView only
 * where a matching bit is set. Instances come from the static inflate and bind methods, which
 * check the root's layout tag.
 */
package com.obsavo.intimradar.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.notifications.ui.NotificationFragmentModel;
import com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter;
import com.obsavo.intimradar.ui.pageablerecyclerview.PageProvider;
import com.obsavo.intimradar.ui.pageablerecyclerview.RecyclerViewPageListener;

public class NotificationsFragmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The app bar and toolbar are found by id, not by tag, and land at entries 4 and 5 of the
     * mapBindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarNotifications, 4);
        sViewsWithIds.put(R.id.toolbarNotifications, 5);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarNotifications;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewNotifications;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbarNotifications;
    // variables
    @Nullable
    private PageProvider mPageProvider;
    /**
     * Dirty bit 0x8.
     */
    @Nullable
    private com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter mAdapter;
    /**
     * Dirty bit 0x10; the model itself isn't observed, so only setNotificationsModel makes its
     * getters be read again.
     */
    @Nullable
    private NotificationFragmentModel mNotificationsModel;
    /**
     * Dirty bit 0x4.
     */
    @Nullable
    private RecyclerViewPageListener mPageListener;
    /**
     * Dirty bit 0x20.
     */
    @Nullable
    private android.support.v7.widget.RecyclerView.LayoutManager mLayoutManager;

    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the label-visibility ObservableInt and slot 1 the loading-visibility one; a
        // true return asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNoNotificationsLabelVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeLoadingIndicatorVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Any change of the label visibility sets 0x1, which reruns only the label block.
     */
    private boolean onChangeNoNotificationsLabelVisibility(android.databinding.ObservableInt NoNotificationsLabelVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Any change of the loading visibility sets 0x2, which reruns only the progress bar block.
     */
    private boolean onChangeLoadingIndicatorVisibility(android.databinding.ObservableInt LoadingIndicatorVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits atomically, so a change made during this pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt noNotificationsLabelVisibility = null;
        // Both visibilities default to 0, which View treats as VISIBLE, when the model or its
        // observable is null.
        int noNotificationsLabelVisibilityGet = 0;
        com.obsavo.intimradar.ui.pageablerecyclerview.RecyclerViewPageListener pageListener = mPageListener;
        com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter adapter = mAdapter;
        android.databinding.ObservableInt loadingIndicatorVisibility = null;
        int notificationsModelLoadingIndicatorVisibilityGet = 0;
        com.obsavo.intimradar.notifications.ui.NotificationFragmentModel notificationsModel = mNotificationsModel;
        com.obsavo.intimradar.ui.pageablerecyclerview.PageProvider pageProvider = mPageProvider;
        android.support.v7.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;

        // 0x93 is the union of the two inner masks, so the model is read only when one of its
        // fields, the model itself or a full refresh is pending.
        if ((dirtyFlags & 0x93L) != 0) {

            if ((dirtyFlags & 0x91L) != 0) {

                if (notificationsModel != null) {
                    // read notificationsModel.noNotificationsLabelVisibility
                    noNotificationsLabelVisibility = notificationsModel.getNoNotificationsLabelVisibility();
                }
                // Points slot 0 at the current observable, or empties the slot when it is null, so
                // later set calls on it reach onChangeNoNotificationsLabelVisibility.
                updateRegistration(0, noNotificationsLabelVisibility);


                if (noNotificationsLabelVisibility != null) {
                    // read notificationsModel.noNotificationsLabelVisibility.get()
                    noNotificationsLabelVisibilityGet = noNotificationsLabelVisibility.get();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {


                    if (notificationsModel != null) {
                        // read notificationsModel.loadingIndicatorVisibility
                        loadingIndicatorVisibility = notificationsModel.getLoadingIndicatorVisibility();
                    }
                    // Does the same for slot 1 and the loading observable.
                    updateRegistration(1, loadingIndicatorVisibility);


                    if (loadingIndicatorVisibility != null) {
                        // read notificationsModel.loadingIndicatorVisibility.get()
                        notificationsModelLoadingIndicatorVisibilityGet = loadingIndicatorVisibility.get();
                    }
            }
        }
        // Mask 0x92 is bits 0x2, 0x10 or 0x80.
        if ((dirtyFlags & 0x92L) != 0) {

            this.progressBar.setVisibility(notificationsModelLoadingIndicatorVisibilityGet);
        }
        // Fixed size is applied only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            com.obsavo.intimradar.ui.pageablerecyclerview.RecyclerViewBindingAdapters.setHasFixedSize(this.recyclerViewNotifications, true);
        }
        // Mask 0xa0 is bits 0x20 or 0x80; a null layout manager is passed on unchanged.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.obsavo.intimradar.ui.pageablerecyclerview.RecyclerViewBindingAdapters.setLayoutManager(this.recyclerViewNotifications, layoutManager);
        }
        // 0xcc is 0x4, 0x8, 0x40 and 0x80, so changing the listener, the adapter or the provider
        // reinstalls all three together. Example: setAdapter(a) leaves 0x8; 0x8 & 0xcc is nonzero,
        // so setPageListener receives the current listener, a and the current provider. 0x8 & 0x93
        // and 0x8 & 0xa0 are zero, so the visibilities and the layout manager are not touched.
        if ((dirtyFlags & 0xccL) != 0) {

            com.obsavo.intimradar.ui.pageablerecyclerview.RecyclerViewBindingAdapters.setPageListener(this.recyclerViewNotifications, pageListener, adapter, pageProvider);
        }
        // Mask 0x91 is bits 0x1, 0x10 or 0x80.
        if ((dirtyFlags & 0x91L) != 0) {

            this.textView.setVisibility(noNotificationsLabelVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 2 observable slots to the base class and maps 6 views. The tagged views at 0 to 3 are
     * untagged; the two found by id are not. mDirtyFlags starts with every bit set until
     * invalidateAll narrows it to 0x80.
     */
    public NotificationsFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBarNotifications = (android.support.design.widget.AppBarLayout) bindings[4];
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.recyclerViewNotifications = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerViewNotifications.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        this.toolbarNotifications = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than ORing it in; the refresh still covers everything because 0x80 is in
     * every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each variable id to its setter; an unknown id returns false, and a wrong type fails
        // at the cast.
        boolean variableSet = true;
            if (48 == variableId) {
                setPageListener((RecyclerViewPageListener) variable);
            }
            else if (4 == variableId) {
                setAdapter((BaseRecyclerViewAdapter) variable);
            }
            else if (39 == variableId) {
                setNotificationsModel((NotificationFragmentModel) variable);
            }
            else if (31 == variableId) {
                setLayoutManager((RecyclerView.LayoutManager) variable);
            }
            else if (49 == variableId) {
                setPageProvider((PageProvider) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Marks 0x4, which reruns only the page-listener block, and announces id 48.
     */
    public void setPageListener(@Nullable RecyclerViewPageListener PageListener) {
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public RecyclerViewPageListener getPageListener() {
        return mPageListener;
    }
    public void setAdapter(@Nullable BaseRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public BaseRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }
    /**
     * Marks 0x10, which makes both visibility observables be fetched and registered again from the
     * new model.
     */
    public void setNotificationsModel(@Nullable NotificationFragmentModel NotificationsModel) {
        this.mNotificationsModel = NotificationsModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public NotificationFragmentModel getNotificationsModel() {
        return mNotificationsModel;
    }
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }
    /**
     * Marks 0x40, which reinstalls the page listener together with the current adapter.
     */
    public void setPageProvider(@Nullable PageProvider PageProvider) {
        this.mPageProvider = PageProvider;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Nullable
    public PageProvider getPageProvider() {
        return mPageProvider;
    }

    @NonNull
    public static NotificationsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates notifications_fragment under the given parent and returns its
        // binding.
        return android.databinding.DataBindingUtil.<NotificationsFragmentBinding>inflate(inflater, com.obsavo.intimradar.R.layout.notifications_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then leaves the tag check to bind.
        return bind(inflater.inflate(com.obsavo.intimradar.R.layout.notifications_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static NotificationsFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationsFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view without this layout's root tag, so the binding is only built over
        // notifications_fragment.
        if (!"layout/notifications_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationsFragmentBinding(bindingComponent, view);
    }

}
