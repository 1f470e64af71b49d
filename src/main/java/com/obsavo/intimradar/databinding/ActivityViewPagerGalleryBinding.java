/*
 * Connects the gallery viewer layout to an observable page-counter string and a navigation
 * listener. setPageCounter registers the ObservableField in slot 0, so both a new field and set
 * calls on the existing one set dirty bit 0x1; setNavigationListener sets bit 0x2. executeBindings
 * takes and clears the mask, shows the counter text and passes the field to the ViewPager adapter
 * method. It also wires the previous and next images to the listener's onPreviousClick and
 * onNextClick through two reusable listener objects. Binding starts from inflate or bind, which
 * check the root's layout tag.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.galleryviewer.GalleryViewPagerNavigationListener;

public class ActivityViewPagerGalleryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is mapped by id, to slot 5. Slots 0 to 4 hold the root, the ViewPager, the
     * previous image, the counter text and the next image, all found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarGalleryViewer, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.ImageView mboundView4;
    public final android.support.v7.widget.Toolbar toolbarGalleryViewer;
    public final android.support.v4.view.ViewPager viewPagerGallery;
    // variables
    private android.databinding.ObservableField<String> mPageCounter;
    private GalleryViewPagerNavigationListener mNavigationListener;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;

    public ActivityViewPagerGalleryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, for the page counter field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbarGalleryViewer = (android.support.v7.widget.Toolbar) bindings[5];
        this.viewPagerGallery = (android.support.v4.view.ViewPager) bindings[1];
        this.viewPagerGallery.setTag(null);
        setRootTag(root);
        // invalidateAll sets the end flag 0x4, which is in both masks 0x5 and 0x6, so the first
        // bind sets the text, the pager and both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 47 and 37 are the ids of the page counter and the navigation listener; other ids
            // return false without changing state.
            if (47 == variableId) {
                setPageCounter((android.databinding.ObservableField<String>) variable);
            }
            else if (37 == variableId) {
                setNavigationListener((GalleryViewPagerNavigationListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setPageCounter(android.databinding.ObservableField<String> PageCounter) {
        // The watch is registered here rather than in executeBindings, because the variable is
        // itself the observable. A new field replaces the old watch, and null drops it.
        updateRegistration(0, PageCounter);
        this.mPageCounter = PageCounter;
        synchronized(this) {
            // Bit 0x1 drives the text and pager branch, which tests mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public android.databinding.ObservableField<String> getPageCounter() {
        return mPageCounter;
    }
    public void setNavigationListener(GalleryViewPagerNavigationListener NavigationListener) {
        this.mNavigationListener = NavigationListener;
        synchronized(this) {
            // Bit 0x2 drives only the click-listener branch, which tests mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public GalleryViewPagerNavigationListener getNavigationListener() {
        return mNavigationListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the page counter registered in setPageCounter; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePageCounter((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageCounter(android.databinding.ObservableField<java.lang.String> PageCounter, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind. So a set call on the page counter rewrites the text and re-runs the pager update
        // on the next pass.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so updates made during the bind set bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageCounterGet = null;
        android.databinding.ObservableField<java.lang.String> pageCounter = mPageCounter;
        com.obsavo.intimradar.activities.galleryviewer.GalleryViewPagerNavigationListener navigationListener = mNavigationListener;
        android.view.View.OnClickListener navigationListenerOnNextClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener navigationListenerOnPreviousClickAndroidViewViewOnClickListener = null;

        // 0x5 means the counter changed or a full refresh. Example: onChangePageCounter sets 0x1,
        // and 0x1 & 0x6 = 0, so the click listeners are not touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null field leaves the text null.
                if (pageCounter != null) {
                    // read pageCounter.get()
                    pageCounterGet = pageCounter.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // With no listener both click listeners stay null, and the images' handlers are
                // cleared below.
                if (navigationListener != null) {
                    // read navigationListener::onPreviousClick
                    if (mAndroidViewViewOnCl == null) {
                        mAndroidViewViewOnCl = new OnClickListenerImpl();
                    }
                    // setValue returns the reused object itself for a non-null listener. The two
                    // listener classes call different methods on the same navigation listener.
                    navigationListenerOnPreviousClickAndroidViewViewOnClickListener = mAndroidViewViewOnCl.setValue(navigationListener);
                    // read navigationListener::onNextClick
                    if (mAndroidViewViewOnCl1 == null) {
                        mAndroidViewViewOnCl1 = new OnClickListenerImpl1();
                    }
                    navigationListenerOnNextClickAndroidViewViewOnClickListener = mAndroidViewViewOnCl1.setValue(navigationListener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The previous image at slot 2 and the next image at slot 4 get their listeners
            // together, because both depend only on bit 0x2.
            this.mboundView2.setOnClickListener(navigationListenerOnPreviousClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(navigationListenerOnNextClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, pageCounterGet);
            // The observable itself, not its string, goes to the ViewPager adapter method, and it
            // may be null.
            com.obsavo.intimradar.ui.binding.bindingadapters.GalleryViewPagerBindingAdapters.updateViewPagerPageCounter(this.viewPagerGallery, pageCounter);
        }
    }

    public static ActivityViewPagerGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityViewPagerGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it.
        return (ActivityViewPagerGalleryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_view_pager_gallery, root, attachToRoot, bindingComponent);
    }
    public static ActivityViewPagerGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityViewPagerGalleryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached.
        return bind(inflater.inflate(R.layout.activity_view_pager_gallery, null, false), bindingComponent);
    }
    public static ActivityViewPagerGalleryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityViewPagerGalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view raises a
        // RuntimeException.
        if (!"layout/activity_view_pager_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViewPagerGalleryBinding(bindingComponent, view);
    }

    /**
     * Holds the current navigation listener and forwards each click, with the clicked view, to its
     * onPreviousClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obsavo.intimradar.activities.galleryviewer.GalleryViewPagerNavigationListener value;
        public OnClickListenerImpl setValue(com.obsavo.intimradar.activities.galleryviewer.GalleryViewPagerNavigationListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPreviousClick(arg0)
;        }
    }
    /**
     * Same as OnClickListenerImpl, but forwards the click to onNextClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obsavo.intimradar.activities.galleryviewer.GalleryViewPagerNavigationListener value;
        public OnClickListenerImpl1 setValue(com.obsavo.intimradar.activities.galleryviewer.GalleryViewPagerNavigationListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClick(arg0)
;        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageCounter
        flag 1 (0x2L): navigationListener
        flag 2 (0x4L): end
        flag mapping end*/
}
