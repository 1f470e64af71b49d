/*
 * Binds the discover screen: a RelativeLayout root with a toolbar, a tab layout, a view pager and
 * a location alert row whose text view gets underlined. The only variable is a
 * DiscoverFragmentClickListener; setting it flags a rebind. executeBindings wraps the listener in
 * a reused OnClickListenerImpl that forwards clicks on the alert row to onLocationAlertClick.
 * Nothing is observed, so onFieldChange never schedules work, and the underline is applied only on
 * a full refresh.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.fragments.discover.DiscoverFragmentClickListener;

public class DiscoverFragmentBinding extends android.databinding.ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps the ids of views that have no binding expression to their index in the bindings array;
    // indexes 0 to 2 are the tagged views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.discoverToolbar, 3);
    sViewsWithIds.put(R.id.linearLayoutPager, 4);
    sViewsWithIds.put(R.id.tabLayoutViewPager, 5);
    sViewsWithIds.put(R.id.viewPagerDiscover, 6);
  }
  @NonNull
  public final android.support.v7.widget.Toolbar discoverToolbar;
  @NonNull
  public final android.widget.LinearLayout linearLayoutLocationAlert;
  @NonNull
  public final android.widget.LinearLayout linearLayoutPager;
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  public final android.widget.TextView textViewLocationAlertActivateMe;
  @NonNull
  public final android.support.design.widget.TabLayout tabLayoutViewPager;
  @NonNull
  public final android.support.v4.view.ViewPager viewPagerDiscover;
  private DiscoverFragmentClickListener mClickListener;
  private OnClickListenerImpl mAndroidViewViewOnCl;

  public DiscoverFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 observable slots: the listener is a plain field and is not watched for changes.
    super(bindingComponent, root, 0);
    // 7 views in all: 0 root, 1 alert row, 2 alert text, and 3 to 6 located through sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.discoverToolbar = (android.support.v7.widget.Toolbar) bindings[3];
    this.linearLayoutLocationAlert = (android.widget.LinearLayout) bindings[1];
    this.linearLayoutLocationAlert.setTag(null);
    this.linearLayoutPager = (android.widget.LinearLayout) bindings[4];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabLayoutViewPager = (android.support.design.widget.TabLayout) bindings[5];
    this.textViewLocationAlertActivateMe = (android.widget.TextView) bindings[2];
    this.textViewLocationAlertActivateMe.setTag(null);
    this.viewPagerDiscover = (android.support.v4.view.ViewPager) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is flag 1, the full-refresh bit, which also triggers the underline in executeBindings.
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
        // 12 is the only variable id accepted; any other id returns false.
        case 12 :
          setClickListener((DiscoverFragmentClickListener) variable);
          break;
        default:
          variableSet = false;
          break;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable DiscoverFragmentClickListener ClickListener) {
    // No updateRegistration here, so only a new call to this setter changes the click wiring.
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Nullable
  public DiscoverFragmentClickListener getClickListener() {
    return mClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty switch: with no observed slots, a field change never marks this binding dirty.
    switch (localFieldId) {
    }
    return false;
  }

  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener androidViewViewOnCli = null;
    DiscoverFragmentClickListener clickListener = mClickListener;

    if ((dirtyFlags & 0x3L) != 0) {

        // The wrapper is created once and reused, with setValue swapping in the current listener;
        // with a null listener the local stays null and the row's click handler is cleared.
        if (clickListener != null) {
          // read clickListener::onLocationAlertClick
          androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(clickListener));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.linearLayoutLocationAlert.setOnClickListener(androidViewViewOnCli);
    }
    // Only the full-refresh bit gets here. Example: setClickListener sets 0x1, and 0x1 & 0x2 is 0,
    // so the underline is not reapplied on a listener change.
    if ((dirtyFlags & 0x2L) != 0) {

      this.textViewLocationAlertActivateMe.setPaintFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);
    }
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (DiscoverFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.discover_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.discover_fragment, null, false), bindingComponent);
  }

  @NonNull
  public static DiscoverFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this screen's layout tag, otherwise the call throws.
    if (!"layout/discover_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DiscoverFragmentBinding(bindingComponent, view);
  }

  /**
   * Adapts DiscoverFragmentClickListener to View.OnClickListener; each binding keeps one instance
   * and points it at its current listener.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private DiscoverFragmentClickListener value;
    public OnClickListenerImpl setValue(DiscoverFragmentClickListener value) {
      this.value = value;
      // Returning null for a null listener lets the caller clear the click handler in the same
      // expression.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view through; value is non-null whenever this instance is installed,
      // since setValue returns null otherwise.
      this.value.onLocationAlertClick(arg0); 
    }
  }
  /**
   * All bits start set; the constructor's invalidateAll then replaces this value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
