/*
 * Binds one drop-down row of an auto-complete list, made of a LinearLayout root and one TextView,
 * to a SearchBarDropDownItemModel, and shows that model's address as text. Setters and change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits under the lock and pushes the text to the view. The model is observed in slot
 * 0 and the BindableAddress read from it in slot 1, so a change to either one, or a new model,
 * marks the row dirty again.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.binding.bindables.BindableAddress;
import com.obsavo.intimradar.ui.binding.bindingmodels.SearchBarDropDownItemModel;

public class AutoCompleteSingleRowBinding extends android.databinding.ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  public final android.widget.TextView textViewAutoCompleteSingleRow;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private SearchBarDropDownItemModel mDropDownItemModel;

  public AutoCompleteSingleRowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of observable slots this binding tracks: slot 0 for the model and slot 1
    // for its address.
    super(bindingComponent, root, 2);
    // mapBindings returns the 2 tagged views by index, 0 for the root LinearLayout and 1 for the
    // TextView, so no id table is needed.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewAutoCompleteSingleRow = (android.widget.TextView) bindings[1];
    this.textViewAutoCompleteSingleRow.setTag(null);
    // Stores this binding on the root view so DataBindingUtil can find it again from that view.
    setRootTag(root);
    // Marks the row dirty so the first rebind sets the text even if no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is flag 2 in the mapping at the end of the class; executeBindings masks with 0x7, so
      // this bit alone forces a full refresh.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including bits from setters not yet flushed;
      // executeBindings resets the field to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
        // 18 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows the variable is not part of this layout.
        case 18 :
          setDropDownItemModel((SearchBarDropDownItemModel) variable);
          break;
        default:
          variableSet = false;
          break;
    }
    return variableSet;
  }

  public void setDropDownItemModel(@Nullable SearchBarDropDownItemModel DropDownItemModel) {
    // Observes the new model in slot 0 before storing it, so its later changes reach
    // onFieldChange; the previous model stops being observed, and null observes nothing.
    updateRegistration(0, DropDownItemModel);
    this.mDropDownItemModel = DropDownItemModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Nullable
  public SearchBarDropDownItemModel getDropDownItemModel() {
    return mDropDownItemModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 for the model, 1 for the address
    // picked up in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeDropDownItem((SearchBarDropDownItemModel) object, fieldId);
      case 1 :
        return onChangeAddressBinda((BindableAddress) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDropDownItem(SearchBarDropDownItemModel DropDownItemModel, int fieldId) {
    switch (fieldId) {
      // Only field id 0 sets flag 0; any other id returns false and leaves the flags alone.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeAddressBinda(BindableAddress AddressBinda, int fieldId) {
    switch (fieldId) {
      // Same rule for the address: field id 0 sets flag 1 (0x2), other ids are ignored.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means changes that arrive while the views are updated
      // set fresh bits for the next pass and are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchBarDropDownItemModel dropDownItemModel = mDropDownItemModel;
    BindableAddress addressBindableDropD = null;

    // 0x7 covers the model, its address and the full-refresh bit. Example: an address change sets
    // 0x2, 0x2 & 0x7 is 2, so the text is rebuilt.
    if ((dirtyFlags & 0x7L) != 0) {

        if (dropDownItemModel != null) {
          // read dropDownItemModel.addressBindable
          addressBindableDropD = dropDownItemModel.getAddressBindable();
        }
        // Moves the slot 1 observation to the address the model holds now; with a null model, null
        // is registered and the old address stops being observed.
        updateRegistration(1, addressBindableDropD);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With a null model, null is passed to convertBindableToString, so the text for that case is
      // decided by BindableAddress.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAutoCompleteSingleRow, BindableAddress.convertBindableToString(addressBindableDropD));
    }
  }

  @NonNull
  public static AutoCompleteSingleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutoCompleteSingleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (AutoCompleteSingleRowBinding) DataBindingUtil.inflate(inflater, R.layout.auto_complete_single_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AutoCompleteSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutoCompleteSingleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind so the layout tag is
    // still checked.
    return bind(inflater.inflate(R.layout.auto_complete_single_row, null, false), bindingComponent);
  }

  @NonNull
  public static AutoCompleteSingleRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutoCompleteSingleRowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this row's layout tag; a view from another layout throws here instead of
    // being cast wrongly.
    if (!"layout/auto_complete_single_row_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AutoCompleteSingleRowBinding(bindingComponent, view);
  }

  /**
   * All bits start set; the constructor's invalidateAll then replaces this value with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dropDownItemModel
      flag 1 (0x2L): dropDownItemModel.addressBindable
      flag 2 (0x4L): null
    flag mapping end*/
}
