/*
 * Spaces the items of a two-span staggered grid in the gallery picker. The column comes from the
 * span index rather than from position parity, because a staggered grid places items by height.
 * The row edge comes from the position: positions 0 and 1 get the outer top spacing, and only the
 * last position gets the outer bottom spacing. With any other layout manager the offsets are left
 * unchanged.
 */
package com.obsavo.intimradar.ui.recyclerview.itemdecorator;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.util.ResourceUtils;

/**
 * The recyclerView's item decorator for the gallery picker.
 */
public class GalleryPickerItemDecorator extends RecyclerView.ItemDecoration {

    final int middleSPacing;
    final int itemTopBottomSpacing;
    final int itemLeftRightSpacing;
    final int topAndBottomSpacing;

    /**
     * Reads the four spacings from dimension resources; the int casts drop any fraction of a
     * pixel.
     */
    public GalleryPickerItemDecorator(Context context) {
        itemTopBottomSpacing = (int)ResourceUtils.getDimension(context, R.dimen.profileGalleryItemTopAndBottomSpace);
        itemLeftRightSpacing = (int)ResourceUtils.getDimension(context, R.dimen.profileGalleryLeftAndRightSpace);
        topAndBottomSpacing = (int)ResourceUtils.getDimension(context, R.dimen.profileGalleryTopAndBottomSpace);
        middleSPacing = (int)ResourceUtils.getDimension(context, R.dimen.profileGalleryMiddleSpace);
    }

    /**
     * Takes the four spacings directly as pixel values.
     */
    public GalleryPickerItemDecorator(int middleSPacing, int itemTopBottomSpacing, int itemLeftRightSpacing, int topAndBottomSpacing) {
        this.middleSPacing = middleSPacing;
        this.itemTopBottomSpacing = itemTopBottomSpacing;
        this.itemLeftRightSpacing = itemLeftRightSpacing;
        this.topAndBottomSpacing = topAndBottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Positions at or beyond the item count get the default offsets from super.
        if (position < parent.getAdapter().getItemCount()) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                // A staggered grid's children carry its LayoutParams, and this cast reads the span
                // index from them.
                final StaggeredGridLayoutManager.LayoutParams lp
                        = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

                // Span 0 gets the full outer spacing on the left and half the middle spacing on
                // the right; the other span mirrors this, so the two columns are one middle
                // spacing apart.
                if (lp.getSpanIndex() == 0) {
                    outRect.left = itemLeftRightSpacing;
                    outRect.right = middleSPacing / 2;
                } else {
                    outRect.left = middleSPacing / 2;
                    outRect.right = itemLeftRightSpacing;
                }
                if (position == 0 || position == 1) {
                    outRect.top = topAndBottomSpacing;
                    outRect.bottom = itemTopBottomSpacing / 2;
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.top = itemTopBottomSpacing / 2;
                    outRect.bottom = topAndBottomSpacing;
                } else {
                    outRect.top = itemTopBottomSpacing / 2;
                    outRect.bottom = itemTopBottomSpacing / 2;
                }
            }

        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    public int getMiddleSPacing() {
        return middleSPacing;
    }

    public int getItemTopBottomSpacing() {
        return itemTopBottomSpacing;
    }

    public int getItemLeftRightSpacing() {
        return itemLeftRightSpacing;
    }

    public int getTopAndBottomSpacing() {
        return topAndBottomSpacing;
    }
}
