/*
 * Header/footer wrapper for the comments list: sets a minimum footer height from a dimension
 * resource and supplies the empty-state text and icon for the footer. It reports the list's
 * content height to the base class as the summed height of comment rows that are currently laid
 * out. The base class receives the comments adapter and the same layout manager this class keeps.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.comments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.fragments.RecyclerViewDimensionInfoProvider;
import com.obsavo.intimradar.ui.fragments.ToolbarDimensionInfoProvider;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.BaseProfileRecyclerViewHeaderFooterAdapter;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.FooterProfileRecyclerViewModel;
import com.obsavo.intimradar.util.ResourceUtils;

public class CommentsProfileRecyclerViewHeaderFooterAdapter extends BaseProfileRecyclerViewHeaderFooterAdapter {

    private Context context;
    /**
     * The same manager handed to super; used to look up laid-out rows by position.
     */
    private RecyclerView.LayoutManager layoutManager;

    public CommentsProfileRecyclerViewHeaderFooterAdapter(Context context, CommentsRecyclerViewAdapter commentsAdapter, LinearLayoutManager layoutManager, RecyclerViewDimensionInfoProvider recyclerViewDimensionProvider, ToolbarDimensionInfoProvider toolbarDimensionInfoProvider) {
        super(commentsAdapter, layoutManager, recyclerViewDimensionProvider, toolbarDimensionInfoProvider);
        this.context = context;
        this.layoutManager = layoutManager;

        FooterParams footerParams = new FooterParams();
        // The dimension is truncated to whole pixels by the int cast.
        int itemMinHeight = (int) ResourceUtils.getDimension(context, R.dimen.profilePagerFragmentsFooterMinSize);
        footerParams.setMinHeight(itemMinHeight);
        setFooterParams(footerParams);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.onCreateFooterViewHolder(inflater, parent);
    }

    @Override
    protected int getRecyclerViewContentHeight(RecyclerViewDimensionInfoProvider recyclerViewDimensionProvider) {
        int recyclerViewContentHeight = 0;

        // The count includes the header and footer; with 5 items (header, three comments, footer)
        // the loop sums positions 1 to 3.
        int itemCount = layoutManager.getItemCount();

        // Skip the header (first) and footer (last) positions
        for (int i = 1; i < itemCount - 1; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            // Rows scrolled out of layout have no view and add nothing, so the sum covers only
            // attached comment rows.
            if (itemView == null) continue;
            int itemHeight = itemView.getHeight();
            recyclerViewContentHeight += itemHeight;
        }

        return recyclerViewContentHeight;
    }

    @Override
    public FooterProfileRecyclerViewModel getFooterModel() {
        // A new empty-state model is built on each call.
        return new FooterProfileRecyclerViewModel(R.string.profileCommentsNoCommentsText, R.drawable.comments_empty_state_icon, context);
    }
}
