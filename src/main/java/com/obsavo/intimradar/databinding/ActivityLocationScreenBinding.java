/*
 * Binds the location screen layout to three variables: a screen model whose address fills the
 * current-address label, a search text-field model whose address field fills the search box, and
 * an item-click callback for that box. Each setter or observed change sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits, then refreshes only
 * the views whose inputs are marked. Observation runs through three registration slots: slot 0
 * holds the model's address, slot 1 the text-field model's address field and slot 2 the text-field
 * model itself. Instances come from the inflate and bind factories, which check the root view's
 * layout tag.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.binding.bindables.BindableAddress;
import com.obsavo.intimradar.ui.binding.bindingadapters.SearchBarBindingAdapters;
import com.obsavo.intimradar.ui.binding.bindingmodels.LocationScreenBindingModel;
import com.obsavo.intimradar.ui.binding.bindingmodels.SearchBarTextFieldModel;

public class ActivityLocationScreenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the array built by
     * mapBindings, so the marker image lands in slot 3 and the toolbar in slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageViewLocatinoScreenMarker, 3);
        sViewsWithIds.put(R.id.toolbarLocationScreen, 4);
    }

    private final RelativeLayout rootLayout;
    public final android.widget.AutoCompleteTextView autoCompleteTextViewSearch;
    public final android.widget.ImageView imageViewLocatinoScreenMarker;
    public final android.widget.TextView textViewLocationScreenCurrentAddress;
    public final Toolbar toolbarLocationScreen;
    private LocationScreenBindingModel mModel;
    private AdapterView.OnItemClickListener mItemClickedCallback;
    private SearchBarTextFieldModel mTextFieldModel;
    // status bit map
    private long mDirtyFlags = -1;

    public ActivityLocationScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed registration slots that onFieldChange switches over.
        super(bindingComponent, root, 3);
        // Collects 5 views: slot 0 is the root, slots 1 and 2 are found by their binding tags, and
        // slots 3 and 4 by the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.autoCompleteTextViewSearch = (android.widget.AutoCompleteTextView) bindings[1];
        // Tagged views have their binding tag cleared once captured, while views found by id keep
        // their tags.
        this.autoCompleteTextViewSearch.setTag(null);
        this.imageViewLocatinoScreenMarker = (android.widget.ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewLocationScreenCurrentAddress = (android.widget.TextView) bindings[2];
        this.textViewLocationScreenCurrentAddress.setTag(null);
        this.toolbarLocationScreen = (Toolbar) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit, and each executeBindings mask (0x29, 0x26, 0x30)
            // includes it, so all three view groups update.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 36, 30 and 60 select the model, the click callback and the text-field
        // model. Any other id returns false and changes nothing, and a value of the wrong type
        // fails the cast.
        if (36 == variableId) {
            setModel((LocationScreenBindingModel) variable);
        }
        else if (30 == variableId) {
            setItemClickedCallback((AdapterView.OnItemClickListener) variable);
        }
        else if (60 == variableId) {
            setTextFieldModel((SearchBarTextFieldModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(LocationScreenBindingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only a dirty bit is set here and the model object is not registered, so its changes
            // are seen only through the address registered in slot 0 during executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public LocationScreenBindingModel getModel() {
        return mModel;
    }
    public void setItemClickedCallback(AdapterView.OnItemClickListener ItemClickedCallback) {
        this.mItemClickedCallback = ItemClickedCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public AdapterView.OnItemClickListener getItemClickedCallback() {
        return mItemClickedCallback;
    }
    public void setTextFieldModel(SearchBarTextFieldModel TextFieldModel) {
        // Registers the text-field model in slot 2 so its property changes come back through
        // onFieldChange; passing a new object replaces the old registration.
        updateRegistration(2, TextFieldModel);
        this.mTextFieldModel = TextFieldModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public SearchBarTextFieldModel getTextFieldModel() {
        return mTextFieldModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class a rebind is needed, and false ignores the notice.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressModel((BindableAddress) object, fieldId);
            case 1 :
                return onChangeAddressTextF((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTextFieldMod((SearchBarTextFieldModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressModel(BindableAddress AddressModel, int fieldId) {
        // fieldId 0 is the catch-all notice for the whole object, so any change to the watched
        // address marks the label dirty with 0x1.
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
    private boolean onChangeAddressTextF(ObservableField<String> AddressTextF, int fieldId) {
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
    private boolean onChangeTextFieldMod(SearchBarTextFieldModel TextFieldModel, int fieldId) {
        // A catch-all change (0) marks the whole text-field model with 0x4, while property 5 sets
        // only 0x2. Either one hits mask 0x26 and refreshes the search text, and neither touches
        // the address label.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 5: {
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textFieldModelAddressGet = null;
        BindableAddress modelAddress = null;
        LocationScreenBindingModel model = mModel;
        android.widget.AdapterView.OnItemClickListener itemClickedCallback = mItemClickedCallback;
        SearchBarTextFieldModel textFieldModel = mTextFieldModel;
        ObservableField<String> textFieldModelAddress = null;

        // 0x29 joins the full-refresh bit 0x20, the model bit 0x8 and the address bit 0x1. For
        // example, setModel gives 0x8, and 0x8 & 0x29 is nonzero, so the address is reread and
        // re-registered.
        if ((dirtyFlags & 0x29L) != 0) {



                if (model != null) {
                    // read model.address
                    modelAddress = model.getAddress();
                }
            // Registering a null modelAddress drops the watch on the previous address, so an old address
            // object stops marking this binding dirty.
            updateRegistration(0, modelAddress);


        }
        // 0x26 joins 0x20, the text-field model bit 0x4 and its address-field bit 0x2.
        if ((dirtyFlags & 0x26L) != 0) {



                if (textFieldModel != null) {
                    // read textFieldModel.address
                    textFieldModelAddress = textFieldModel.getAddress();
                }
            // Moves slot 1 to the current address field, so a later set on that field marks 0x2; a
            // null field removes the watch.
            updateRegistration(1, textFieldModelAddress);


                // Stays null when either the model or its field is null, and the search box text
                // is then set to null.
                if (textFieldModelAddress != null) {
                    // read textFieldModel.address.get()
                    textFieldModelAddressGet = textFieldModelAddress.get();
                }
        }
        // 0x30 is the full-refresh bit plus the callback bit 0x10. The callback is passed on even
        // when it is null.
        if ((dirtyFlags & 0x30L) != 0) {

            SearchBarBindingAdapters.setOnItemClickedListener(this.autoCompleteTextViewSearch, itemClickedCallback);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Uses the value read above, so a field change alone (0x2) updates the box without
            // touching the click listener or the label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteTextViewSearch, textFieldModelAddressGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Sets the label on each 0x29 pass; the modelAddress passed to the converter may be null when
            // no binding model is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLocationScreenCurrentAddress, BindableAddress.convertBindableToString(modelAddress));
        }
    }

    public static ActivityLocationScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLocationScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLocationScreenBinding) DataBindingUtil.inflate(inflater, R.layout.activity_location_screen, root, attachToRoot, bindingComponent);
    }
    public static ActivityLocationScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLocationScreenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_location_screen, null, false), bindingComponent);
    }
    public static ActivityLocationScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLocationScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with
        // no tag, throws a RuntimeException naming the tag found.
        if (!"layout/activity_location_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLocationScreenBinding(bindingComponent, view);
    }
}
