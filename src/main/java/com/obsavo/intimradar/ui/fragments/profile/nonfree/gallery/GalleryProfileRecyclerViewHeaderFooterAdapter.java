/*
 * Wraps a gallery picture adapter with full-width header and footer rows for a two-column
 * staggered grid, and measures how tall the laid-out pictures are. Position 0 is the header and
 * the last position is the footer; everything between comes from the wrapped adapter. The upload
 * button's view type is created by the wrapped adapter, while all other types go to the base
 * wrapper. The footer model carries a no-photos text and a camera icon.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.fragments.RecyclerViewDimensionInfoProvider;
import com.obsavo.intimradar.ui.fragments.ToolbarDimensionInfoProvider;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.BaseProfileRecyclerViewHeaderFooterAdapter;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.FooterProfileRecyclerViewModel;

public class GalleryProfileRecyclerViewHeaderFooterAdapter
    extends BaseProfileRecyclerViewHeaderFooterAdapter {

  private static final String TAG = "GalleryHFAdapter";

  private final Context context;

  private final GalleryRecyclerViewAdapter baseAdapter;

  private final StaggeredGridLayoutManager layoutManager;

  /**
   * Twice the item decorator's vertical spacing; half of it is added below the lowest picture when
   * measuring.
   */
  private final float topAndBottomSpacing;

  public GalleryProfileRecyclerViewHeaderFooterAdapter(Context context,
      GalleryRecyclerViewAdapter adapter,
      StaggeredGridLayoutManager layoutManager,
      RecyclerViewDimensionInfoProvider dimensionInfoProvider,
      ToolbarDimensionInfoProvider toolbarProvider,
      float topAndBottomSpacing) {
    super(adapter, layoutManager, dimensionInfoProvider, toolbarProvider);
    this.context = context;
    this.layoutManager = layoutManager;
    this.topAndBottomSpacing = topAndBottomSpacing;
    baseAdapter = adapter;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The upload-button type is handed to the wrapped adapter, which inflates the button layout,
    // instead of the base wrapper.
    return viewType == MyGalleryRecyclerViewAdapter.VIEW_TYPE_UPLOAD_BUTTON ?
        baseAdapter.onCreateViewHolder(parent, viewType) :
        super.onCreateViewHolder(parent, viewType);
  }

  @Override
  protected int getRecyclerViewContentHeight(RecyclerViewDimensionInfoProvider provider) {
    final View firstChild = layoutManager.findViewByPosition(1); //Skip header
    final int itemCount = layoutManager.getItemCount();
    int contentHeight = 0;
    // Returns 0 when position 1 has no attached view.
    if (firstChild != null) {
      final float firstChildYPosition = firstChild.getY();
      float maxChildBottom = 0;
      // Columns end at different heights, so the lowest bottom among attached item views is taken;
      // detached positions are skipped.
      for(int i = 1; i < itemCount - 1; i++) { //First is header, last is footer
        final View child = layoutManager.findViewByPosition(i);
        if (child != null) {
          final int height = child.getHeight();
          final float currentBottom = child.getY() + height;
          if (currentBottom > maxChildBottom) {
            maxChildBottom = currentBottom;
          }
        }
      }
      if (maxChildBottom > 0) {
        // For example, a first item at y=100, a lowest bottom at 900 and a spacing of 16 give 900
        // - 100 + 8 = 808 pixels.
        contentHeight = (int) (maxChildBottom - firstChildYPosition + topAndBottomSpacing / 2);
      } else {
        contentHeight = 0;
      }
    }
    return contentHeight;
  }

  @Override
  protected void setHeaderViewLayoutParams(View header) {
    super.setHeaderViewLayoutParams(header);
    ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
    // Only a staggered-grid child can span both columns; other params are left as the base class
    // set them.
    if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
      ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
      header.setLayoutParams(layoutParams);
    }
  }

  @Override
  protected void setFooterViewLayoutParams(View footer) {
    super.setFooterViewLayoutParams(footer);
    ViewGroup.LayoutParams layoutParams = footer.getLayoutParams();
    if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
      ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
      footer.setLayoutParams(layoutParams);
    }
  }

  @Override
  public FooterProfileRecyclerViewModel getFooterModel() {
    return new FooterProfileRecyclerViewModel(
        R.string.profileGalleryNoPhotosText,
        R.drawable.camera_empty_state_icon, context);
  }

}
