/*
 * Binds each comment to a list row: author thumbnail, text, author name and creation time. Each
 * row also gets the swipe flag and a delete control that hands the row's holder to the listener.
 * The insert and remove overrides also refresh the position just past the last comment.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.comments;

import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.comments.Comment;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.databinding.ProfileCommentsListItemBinding;
import com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter;

import java.util.Date;

public class CommentsRecyclerViewAdapter extends BaseRecyclerViewAdapter<Comment, ProfileCommentsListItemBinding> {

    private OnItemDeleteClickListener onItemDeleteClickListener;

    /**
     * Copied into every row binding; the comments fragment passes true only for the user's own
     * profile.
     */
    private boolean swipeEnabled;

    public CommentsRecyclerViewAdapter(OnItemDeleteClickListener onItemDeleteClickListener, boolean swipeEnabled) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.profile_comments_list_item;
    }

    @Override
    public void onBindViewHolder(final ItemBindingHolder<ProfileCommentsListItemBinding> holder, final int position) {
        Comment comment = getItem(position);
        ProfileCommentsListItemBinding binding = holder.getBinding();
        binding.setSwipeEnabled(swipeEnabled);

        // The author and picture wrappers are unwrapped with get(); a missing picture gives a null
        // image URL.
        Picture profilePicture = comment.getAuthor().get().getProfilePicture().get();
        String imageUrl = profilePicture == null ? null : profilePicture.getThumbnailUrl();
        String text = comment.getText().get();
        String authorFullName = comment.getAuthor().get().getName().get();
        Date timeCreated = comment.getTimeCreated().get();

        CommentListItemViewModel commentsModel = new CommentListItemViewModel(
                imageUrl,
                text,
                authorFullName,
                timeCreated
        );

        binding.setCommentsModel(commentsModel);

        // Replaced on every bind, so a recycled holder never keeps an old listener; the holder is
        // passed so the receiver reads the current position at click time.
        binding.textViewCommentsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onItemDeleteClickListener.onDeleteClick(holder);
            }
        });

    }

    @Override
    public void notifyElementInserted(final int position) {
        super.notifyElementInserted(position);
        // With three comments, this refreshes position 3, one past the last comment.
        notifyItemChanged(getData().size());
    }

    @Override
    public void notifyElementRemoved(final int position) {
        super.notifyElementRemoved(position);
        notifyItemChanged(getData().size());
    }

    /**
     * Implemented by the comments fragment, which turns the holder's position into a delete
     * request.
     */
    public interface OnItemDeleteClickListener {
        void onDeleteClick(ItemBindingHolder<ProfileCommentsListItemBinding> itemBinding);
    }
}
