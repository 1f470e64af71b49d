/*
 * Spaces the photo items of a profile gallery laid out in a two-span staggered grid, and skips the
 * first and last adapter positions. Photos get the same offsets as in the picker decorator,
 * shifted by one position. The column comes from the span index, positions 1 and 2 get the outer
 * top spacing, and the second-to-last position gets the outer bottom spacing.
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
 * Item decorator for the recyclerView, which is present in the
 * gallery view of the user's profile.
 */
public class GalleryProfileItemDecorator extends RecyclerView.ItemDecoration {

    final int middleSPacing;
    final int itemTopBottomSpacing;
    final int itemLeftRightSpacing;
    final int topAndBottomSpacing;

    /**
     * Uses the same dimension resources as the picker decorator, so both galleries share spacing;
     * the int casts drop fractions.
     */
    public GalleryProfileItemDecorator(Context context) {
        itemTopBottomSpacing = (int)ResourceUtils.getDimension(context, R.dimen.profileGalleryItemTopAndBottomSpace);
        itemLeftRightSpacing = (int)ResourceUtils.getDimension(context, R.dimen.profileGalleryLeftAndRightSpace);
        topAndBottomSpacing = (int)ResourceUtils.getDimension(context, R.dimen.profileGalleryTopAndBottomSpace);
        middleSPacing = (int)ResourceUtils.getDimension(context, R.dimen.profileGalleryMiddleSpace);
    }

    /**
     * Takes the four spacings directly as pixel values.
     */
    public GalleryProfileItemDecorator(int middleSPacing, int itemTopBottomSpacing, int itemLeftRightSpacing, int topAndBottomSpacing) {
        this.middleSPacing = middleSPacing;
        this.itemTopBottomSpacing = itemTopBottomSpacing;
        this.itemLeftRightSpacing = itemLeftRightSpacing;
        this.topAndBottomSpacing = topAndBottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with 10 items: positions 1 to 8 are photos, 1 and 2 get the outer top spacing, 8
        // gets the outer bottom spacing, and 0 and 9 fall through to super.
        int position = parent.getChildAdapterPosition(view);

        // The first and the last adapter items (header and footer) get the default offsets
        if (position > 0 && position < parent.getAdapter().getItemCount() - 1) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                // The cast relies on the staggered grid giving its children its own LayoutParams,
                // which carry the span index.
                final StaggeredGridLayoutManager.LayoutParams lp
                        = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

                // Span 0 gets the full outer spacing on the left and half the middle spacing on
                // the right; the other span mirrors this, so two neighbours are one full middle
                // spacing apart.
                if (lp.getSpanIndex() == 0) {
                    outRect.left = itemLeftRightSpacing;
                    outRect.right = middleSPacing / 2;
                } else {
                    outRect.left = middleSPacing / 2;
                    outRect.right = itemLeftRightSpacing;
                }
                if (position == 1 || position == 2) {
                    outRect.top = topAndBottomSpacing;
                    outRect.bottom = itemTopBottomSpacing / 2;
                } else if (position == parent.getAdapter().getItemCount() - 2) {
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
