/*
 * Extends the gallery adapter with an upload button as the first row, ahead of the pictures. The
 * button takes inner position 0, so the item count grows by one and picture positions are shifted
 * down by one when binding. The button's binding receives the upload listener. Taps on pictures
 * are reported with both the header and the button subtracted.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.databinding.ProfileGalleryUploadButtonBinding;
import com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter;

public class MyGalleryRecyclerViewAdapter extends GalleryRecyclerViewAdapter {

  /**
   * Also checked by the header/footer wrapper, which hands this type back to this adapter for
   * creation.
   */
  public static final int VIEW_TYPE_UPLOAD_BUTTON = -1;

  private OnUploadImageClickListener uploadImageClickListener;

  private OnPictureClickListener onPictureClickListener;

  public MyGalleryRecyclerViewAdapter(OnUploadImageClickListener uploadImageClickListener,
      OnPictureClickListener pictureClickListener) {
    super(pictureClickListener);
    this.uploadImageClickListener = uploadImageClickListener;
    this.onPictureClickListener = pictureClickListener;
  }

  @Override public int getItemCount() {
    return super.getItemCount() + 1;
  }

  @Override
  protected int getLayoutId(int viewType) {
    return viewType == VIEW_TYPE_UPLOAD_BUTTON ? R.layout.profile_gallery_upload_button :
        super.getLayoutId(viewType);
  }

  @Override
  public int getItemViewType(int position) {
    return position == 0 ? VIEW_TYPE_UPLOAD_BUTTON : super.getItemViewType(position);
  }

  @Override
  public ItemBindingHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemBindingHolder<ViewDataBinding> holder;
    if (viewType == VIEW_TYPE_UPLOAD_BUTTON) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      int layoutId = getLayoutId(viewType);
      ViewDataBinding binding =
          DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
      // Only the upload-button binding has an upload listener setter, so the listener is wired
      // only when the binding is of that type.
      if (binding instanceof ProfileGalleryUploadButtonBinding) {
        ((ProfileGalleryUploadButtonBinding) binding).setUploadClickListener(uploadImageClickListener);
      }
      holder = new ItemBindingHolder<>(binding);
    } else {
      holder = super.onCreateViewHolder(parent, viewType);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(ItemBindingHolder<ViewDataBinding> holder, int position) {
    // The button has no data to bind; for example, inner position 3 binds picture 2.
    if (getItemViewType(position) != VIEW_TYPE_UPLOAD_BUTTON) {
      super.onBindViewHolder(holder, position - 1);
    }
  }

  @Override
  protected void onPictureClick(ItemBindingHolder<ViewDataBinding> bindingHolder) {
    // Minus two, for the header row at 0 and the upload button at 1, so the first picture at
    // adapter position 2 reports 0.
    onPictureClickListener.onPictureClick(bindingHolder.getAdapterPosition() - 2);
  }
}
