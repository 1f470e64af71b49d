/*
 * Sets the margins of items in a two-column accounts list and takes the column from position
 * parity. Even positions sit on the left with the full outer spacing on the left and half the
 * spacing on the right; odd positions mirror this.
 */
package com.obsavo.intimradar.ui.recyclerview.itemdecorator;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.util.ResourceUtils;

/**
 * The spacing decorator for the accounts recycler view.
 */

public class AccountsRecyclerItemDecorator extends RecyclerView.ItemDecoration {

    final int middleSPacing;
    final int itemTopBottomSpacing;
    final int itemLeftRightSpacing;
    final int topAndBottomSpacing;

    public AccountsRecyclerItemDecorator(Context context) {
        itemTopBottomSpacing = (int)ResourceUtils.getDimension(context, R.dimen.accountsRecyclerItemTopAndBottomSpace);
        itemLeftRightSpacing = (int)ResourceUtils.getDimension(context, R.dimen.accountsRecyclerLeftAndRightSpace);
        topAndBottomSpacing = (int)ResourceUtils.getDimension(context, R.dimen.accountsRecyclerTopAndBottomSpace);
        middleSPacing = (int)ResourceUtils.getDimension(context, R.dimen.accountsRecyclerMiddleSpace);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Vertically, the first two positions get the outer spacing on top, the last two get it at
        // the bottom, and all others get half the item spacing on each side, so neighbouring rows
        // add up to one full spacing. The first test wins: with 3 items, position 1 takes the top
        // branch and only position 2 takes the bottom one.
        int adapterPosition = parent.getChildAdapterPosition(view);
        int adapterItemCount = parent.getAdapter().getItemCount();

        if (adapterPosition < 2) {
            outRect.top = topAndBottomSpacing;
            outRect.bottom = itemTopBottomSpacing / 2;
        } else if (adapterPosition >= adapterItemCount - 2) {
            outRect.top = itemTopBottomSpacing / 2;
            outRect.bottom = topAndBottomSpacing;
        } else {
            outRect.top = itemTopBottomSpacing / 2;
            outRect.bottom = itemTopBottomSpacing / 2;
        }

        if (adapterPosition % 2 == 0) {
            outRect.left = itemLeftRightSpacing;
            outRect.right = itemLeftRightSpacing / 2;
        } else {
            outRect.left = itemLeftRightSpacing / 2;
            outRect.right = itemLeftRightSpacing;
        }
    }
}
