/*
 * Binds a map marker view, a LinearLayout root holding a CircularImageView and an ImageView, to a
 * UserClusterItem. setUser and the user's own change callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings then passes both views and the user to MarkerService, which sets the
 * image border and the top-user label icon. Because the user is observed in slot 0, a change
 * reported by the user object redraws the marker without calling setUser again.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.marker.response.UserClusterItem;
import com.obsavo.intimradar.ui.marker.MarkerService;
import com.mikhaellopez.circularimageview.CircularImageView;

public class CustomMarkerBinding extends android.databinding.ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  public final com.mikhaellopez.circularimageview.CircularImageView circularImageViewMarker;
  @NonNull
  public final android.widget.ImageView imageViewCustomMarkerTopUser;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private UserClusterItem mUser;

  public CustomMarkerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable slot, used for the user.
    super(bindingComponent, root, 1);
    // 3 tagged views: index 0 is the root, 1 the circular image, 2 the label icon.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.circularImageViewMarker = (com.mikhaellopez.circularimageview.CircularImageView) bindings[1];
    this.circularImageViewMarker.setTag(null);
    this.imageViewCustomMarkerTopUser = (android.widget.ImageView) bindings[2];
    this.imageViewCustomMarkerTopUser.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is flag 1, the full-refresh bit; the 0x3 mask in executeBindings includes it.
      mDirtyFlags = 0x2L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
        // 63 is the only variable id accepted; any other id returns false.
        case 63 :
          setUser((UserClusterItem) variable);
          break;
        default:
          variableSet = false;
          break;
    }
    return variableSet;
  }

  public void setUser(@Nullable UserClusterItem User) {
    // Observes the new user in slot 0 and drops the observation of the previous one before the
    // field is replaced.
    updateRegistration(0, User);
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that variable 63 changed, after the dirty bit is set.
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  @Nullable
  public UserClusterItem getUser() {
    return mUser;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUser((UserClusterItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUser(UserClusterItem User, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the marker dirty; any other id returns false and no rebind follows.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step keeps bits set during the view update for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserClusterItem user = mUser;
    // Both views are redrawn together for a user change or a full refresh. Example: setUser sets
    // 0x1, 0x1 & 0x3 is 1, so both MarkerService calls run. A null user is passed on unchanged.
    if ((dirtyFlags & 0x3L) != 0) {

      com.obsavo.intimradar.ui.marker.MarkerService.setMarkerImageViewBorderParams(this.circularImageViewMarker, user);
      com.obsavo.intimradar.ui.marker.MarkerService.setMarkerLabelIcon(this.imageViewCustomMarkerTopUser, user);
    }
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (CustomMarkerBinding) DataBindingUtil.inflate(inflater, R.layout.custom_marker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.custom_marker, null, false), bindingComponent);
  }

  @NonNull
  public static CustomMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomMarkerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this marker's layout tag, otherwise the call throws before any binding
    // is built.
    if (!"layout/custom_marker_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CustomMarkerBinding(bindingComponent, view);
  }

  /**
   * All bits start set; the constructor's invalidateAll then replaces this value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): user
      flag 1 (0x2L): null
    flag mapping end*/
}
