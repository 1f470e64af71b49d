/*
 * Binds the map screen layout to a location-button handler, a search-bar text model and an
 * item-click listener. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a
 * rebind. Change notices from the model or its address field do the same through onFieldChange.
 * executeBindings takes and clears those bits under the lock and updates only the affected parts
 * of the search field and image button. Bit 0x10, set by invalidateAll, forces every block to run.
 * Instances come from the static inflate and bind methods, which require the root view to carry
 * this layout's tag.
 */
package com.obsavo.intimradar.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.binding.bindingmodels.SearchBarTextFieldModel;
import com.obsavo.intimradar.ui.binding.callbacks.MapScreenLocationButtonClickHandler;

public class MapFragmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its index in the array
     * that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.radialMenuAnchor, 5);
    }
    // views
    @NonNull
    public final android.widget.AutoCompleteTextView autoCompleteTextViewSearch;
    @NonNull
    public final android.widget.ImageView imageButton;
    @NonNull
    public final com.obsavo.intimradar.ui.customviews.CustomMapView mapView;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.view.View radialMenuAnchor;
    // variables
    @Nullable
    private MapScreenLocationButtonClickHandler mLocationButton;
    /**
     * Watched in observable slot 1 from setTextFieldModel, so replacing it or receiving its
     * notices marks bits 0x2 or 0x1; the location handler uses bit 0x4.
     */
    @Nullable
    private SearchBarTextFieldModel mTextFieldModel;
    /**
     * Marks bit 0x8 when set, so only the item-click block reruns for it.
     */
    @Nullable
    private AdapterView.OnItemClickListener mItemClickedCallback;
    // listeners
    private OnClickListenerImpl mOnClickListener;

    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by registration slot: slot 0 is the address field registered in
        // executeBindings, slot 1 is the text model registered in setTextFieldModel. Returning
        // true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressTextField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTextFieldModel((com.obsavo.intimradar.ui.binding.bindingmodels.SearchBarTextFieldModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notice with fieldId 0 sets bit 0x1, which reruns the text block so the new string is read
     * and shown.
     */
    private boolean onChangeAddressTextField(android.databinding.ObservableField<java.lang.String> AddressTextField, int fieldId) {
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
     * fieldId 0 sets 0x2, the same bit as replacing the model; fieldId 5 sets only 0x1. Both fall
     * inside mask 0x13, so either way the address is read again. Any other id is ignored and
     * returns false.
     */
    private boolean onChangeTextFieldModel(com.obsavo.intimradar.ui.binding.bindingmodels.SearchBarTextFieldModel TextFieldModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 5: {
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
        // Copies and clears the pending bits in one locked step, so a change that arrives while
        // bindings run sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> addressTextField = null;
        java.lang.String addressTextFieldGet = null;
        // Each variable is read once into a local, so the whole pass works from one set of values
        // even if a setter runs in between.
        com.obsavo.intimradar.ui.binding.callbacks.MapScreenLocationButtonClickHandler locationButton = mLocationButton;
        com.obsavo.intimradar.ui.binding.bindingmodels.SearchBarTextFieldModel textFieldModelValue = mTextFieldModel;
        android.widget.AdapterView.OnItemClickListener itemClickedCallback = mItemClickedCallback;
        android.view.View.OnClickListener locationButtonImageButtonAndroidViewViewOnClickListener = null;

        // Mask 0x14 is bits 0x4 or 0x10. Example: setLocationButton(h) leaves the flags at 0x4;
        // 0x4 & 0x14 is nonzero, so the cached listener takes h, while 0x4 & 0x13 is zero and the
        // text is left alone. With a null handler the listener stays null.
        if (((dirtyFlags & 0x14L) != 0) && (locationButton != null)) {
            // read locationButton::onLocationClick
            locationButtonImageButtonAndroidViewViewOnClickListener = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(locationButton));
        }
        // Mask 0x13 covers the address field (0x1), the model (0x2) and a full refresh (0x10).
        if ((dirtyFlags & 0x13L) != 0) {

                if (textFieldModelValue != null) {
                    // read textFieldModel.address
                    addressTextField = textFieldModelValue.getAddress();
                }
                // Re-points slot 0 at the current address field, or drops the slot when there is
                // none, so later edits to that field reach onChangeAddressTextField.
                updateRegistration(0, addressTextField);


                // With no model or no address field the text stays null, and the search field is
                // set from null.
                if (addressTextField != null) {
                    // read textFieldModel.address.get()
                    addressTextFieldGet = addressTextField.get();
                }
        }
        // Mask 0x18 is bits 0x8 or 0x10; a null callback is passed through unchanged.
        if ((dirtyFlags & 0x18L) != 0) {

            com.obsavo.intimradar.ui.binding.bindingadapters.SearchBarBindingAdapters.setOnItemClickedListener(this.autoCompleteTextViewSearch, itemClickedCallback);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteTextViewSearch, addressTextFieldGet);
        }
        // Fixed settings applied only on a full refresh, since only invalidateAll sets 0x10.
        if ((dirtyFlags & 0x10L) != 0) {

            com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters.clearTextOntab(this.autoCompleteTextViewSearch, true);
            com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters.setBelowTransperantStatusBar(this.relativeLayout, true);
        }
        // Installs the listener built above, or null when there is no handler, which clears the
        // button's click listener.
        if ((dirtyFlags & 0x14L) != 0) {

            this.imageButton.setOnClickListener(locationButtonImageButtonAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that each click is forwarded to; setValue swaps it on every rebind that
         * touches the button.
         */
        private MapScreenLocationButtonClickHandler value;
        /**
         * Returns null for a null handler, so the button gets no listener at all; otherwise it
         * returns this same instance.
         */
        public OnClickListenerImpl setValue(MapScreenLocationButtonClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLocationClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 2 passed up is the number of observable slots that onFieldChange handles. mapBindings
     * fills 6 entries from the root. The tagged views at 0 to 3 have their tags cleared, while
     * mapView and radialMenuAnchor, found by id, keep theirs. mDirtyFlags starts with every bit
     * set until invalidateAll narrows it to 0x10 and schedules the first full bind.
     */
    public MapFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.autoCompleteTextViewSearch = (android.widget.AutoCompleteTextView) bindings[2];
        this.autoCompleteTextViewSearch.setTag(null);
        this.imageButton = (android.widget.ImageView) bindings[3];
        this.imageButton.setTag(null);
        this.mapView = (com.obsavo.intimradar.ui.customviews.CustomMapView) bindings[4];
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.radialMenuAnchor = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than ORing it in; every block still runs because 0x10 is part of every
     * mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Maps a variable id to its setter; an unknown id returns false and changes nothing. A
        // wrong object type fails with ClassCastException at the cast.
        boolean variableSet = true;
            if (33 == variableId) {
                setLocationButton((MapScreenLocationButtonClickHandler) variable);
            }
            else if (60 == variableId) {
                setTextFieldModel((SearchBarTextFieldModel) variable);
            }
            else if (30 == variableId) {
                setItemClickedCallback((AdapterView.OnItemClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Announces id 33, the same id that setVariable accepts for this variable.
     */
    public void setLocationButton(@Nullable MapScreenLocationButtonClickHandler LocationButton) {
        this.mLocationButton = LocationButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public MapScreenLocationButtonClickHandler getLocationButton() {
        return mLocationButton;
    }
    /**
     * Registers the new model in slot 1 before storing it, so its own notices reach
     * onChangeTextFieldModel; a null model leaves the slot empty.
     */
    public void setTextFieldModel(@Nullable SearchBarTextFieldModel TextFieldModel) {
        updateRegistration(1, TextFieldModel);
        this.mTextFieldModel = TextFieldModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Nullable
    public SearchBarTextFieldModel getTextFieldModel() {
        return mTextFieldModel;
    }
    public void setItemClickedCallback(@Nullable AdapterView.OnItemClickListener ItemClickedCallback) {
        this.mItemClickedCallback = ItemClickedCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public AdapterView.OnItemClickListener getItemClickedCallback() {
        return mItemClickedCallback;
    }

    @NonNull
    public static MapFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates map_fragment under the given parent and returns the binding for
        // its root.
        return android.databinding.DataBindingUtil.<MapFragmentBinding>inflate(inflater, com.obsavo.intimradar.R.layout.map_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MapFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then leaves the tag check to bind.
        return bind(inflater.inflate(com.obsavo.intimradar.R.layout.map_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static MapFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view that doesn't carry this layout's root tag, so a binding is only ever
        // built over map_fragment; the exception message includes the tag found.
        if (!"layout/map_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapFragmentBinding(bindingComponent, view);
    }

}
