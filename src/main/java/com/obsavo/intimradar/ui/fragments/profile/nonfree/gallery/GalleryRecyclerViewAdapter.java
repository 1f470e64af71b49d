/*
 * Binds gallery pictures into grid cells and reports taps to a listener as picture indices. Each
 * cell's click handler is attached once, when its holder is created, and reads the holder's
 * position only at tap time, so recycled cells report where they currently sit.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.databinding.ProfileGalleryListItemBinding;
import com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter;

public class GalleryRecyclerViewAdapter
    extends BaseRecyclerViewAdapter<Picture, ViewDataBinding>{

  private OnPictureClickListener onPictureClickListener;

  public GalleryRecyclerViewAdapter(OnPictureClickListener onPictureClickListener) {
    this.onPictureClickListener = onPictureClickListener;
  }

  @Override protected int getLayoutId(int viewType) {
    return R.layout.profile_gallery_list_item;
  }

  @Override
  public ItemBindingHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemBindingHolder<ViewDataBinding> bindingHolder = super.onCreateViewHolder(parent, viewType);
    bindingHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onPictureClick(bindingHolder);
      }
    });
    return bindingHolder;
  }

  protected void onPictureClick(ItemBindingHolder<ViewDataBinding> bindingHolder) {
    // Subtracts one for the header row at position 0 of the wrapping adapter, so the first picture
    // reports index 0.
    onPictureClickListener.onPictureClick(bindingHolder.getAdapterPosition() - 1);
  }

  @Override
  public void onBindViewHolder(ItemBindingHolder<ViewDataBinding> holder, int position) {
    final Picture item = getItem(position);

    final ViewDataBinding binding = holder.getBinding();
    if (binding instanceof ProfileGalleryListItemBinding) {
      View view = binding.getRoot();
      // Cells are set back to a single column because the header and footer use full-span params;
      // the cast assumes a StaggeredGridLayoutManager parent.
      StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
      params.setFullSpan(false);
      view.setLayoutParams(params);

      ((ProfileGalleryListItemBinding) binding).setPicture(item);
      binding.executePendingBindings();
    }
  }

}
