/*
 * Binds one gallery page whose root view is a TouchImageView and loads a Picture's hdpi URL into
 * it. setPicture stores the picture, sets a dirty bit and requests a rebind. executeBindings reads
 * the URL and passes it to BindingAdapters.loadPicture. The picture is not observed, so changes
 * inside a Picture show only after setPicture is called again or the binding is invalidated.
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

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters;
import com.obsavo.intimradar.ui.customviews.TouchImageView;

public class GalleryImageBinding extends android.databinding.ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  public final com.obsavo.intimradar.ui.customviews.TouchImageView touchImageViewGallery;
  private Picture mPicture;

  public GalleryImageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 observable slots: the picture is a plain field.
    super(bindingComponent, root, 0);
    // One view: the root is itself the image view, at index 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.touchImageViewGallery = (com.obsavo.intimradar.ui.customviews.TouchImageView) bindings[0];
    this.touchImageViewGallery.setTag(null);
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
        // 50 is the only variable id accepted; any other id returns false.
        case 50 :
          setPicture((Picture) variable);
          break;
        default:
          variableSet = false;
          break;
    }
    return variableSet;
  }

  public void setPicture(@Nullable Picture Picture) {
    this.mPicture = Picture;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Nullable
  public Picture getPicture() {
    return mPicture;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty switch: nothing is observed, so field changes never mark this binding dirty.
    switch (localFieldId) {
    }
    return false;
  }

  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps bits set during the load for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Picture picture = mPicture;
    String pictureHdpiUrl = null;

    // 0x3 covers the picture and the full refresh. Example: after setPicture, dirtyFlags is 0x1,
    // 0x1 & 0x3 is 1, so the URL is read and loaded again.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null picture the URL stays null and loadPicture receives null; what happens then
        // depends on BindingAdapters.
        if (picture != null) {
          // read picture.hdpiUrl
          pictureHdpiUrl = picture.getHdpiUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters.loadPicture(this.touchImageViewGallery, pictureHdpiUrl);
    }
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (GalleryImageBinding) DataBindingUtil.inflate(inflater, R.layout.gallery_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.gallery_image, null, false), bindingComponent);
  }

  @NonNull
  public static GalleryImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this page's layout tag, otherwise the call throws.
    if (!"layout/gallery_image_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new GalleryImageBinding(bindingComponent, view);
  }

  /**
   * All bits start set; the constructor's invalidateAll then replaces this value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): picture
      flag 1 (0x2L): null
    flag mapping end*/
}
