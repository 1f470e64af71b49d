/*
 * Fills one comment row from a CommentListItemViewModel and a swipeEnabled flag. Each setter
 * stores its value, sets its dirty bit and calls requestRebind. executeBindings later snapshots
 * and clears the bits, then updates only the views whose inputs changed. A change inside the model
 * shows only after setCommentsModel or invalidateAll is called again. Bit 0x4 makes every view
 * update, and invalidateAll uses it for the first pass.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.obsavo.intimradar.ui.binding.bindingadapters.NotificationBindingAdapters;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.CommentListItemViewModel;

import java.util.Date;

/**
 * Binds one comment row to a CommentListItemViewModel: avatar, author, relative time and text.
 * The delete control is shown only while swipeEnabled is true; its click is set by the adapter.
 */
public class ProfileCommentsListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CircularImageView imageViewCommentsAvatar;
    private final RelativeLayout mboundView0;
    public final TextView textViewCommentsAuthor;
    public final TextView textViewCommentsDelete;
    public final TextView textViewCommentsText;
    public final TextView textViewCommentsTime;
    // variables
    private boolean mSwipeEnabled;
    private CommentListItemViewModel mCommentsModel;
    /* flag mapping
        flag 0 (0x1L): swipeEnabled
        flag 1 (0x2L): commentsModel
        flag 2 (0x4L): end
    flag mapping end*/
    private long mDirtyFlags = -1;

    public ProfileCommentsListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: the model is read only when it is set.
        super(bindingComponent, root, 0);
        // Six slots: the root in 0 and the five tagged child views in 1 to 5, in the order cast
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageViewCommentsAvatar = (CircularImageView) bindings[1];
        this.imageViewCommentsAvatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewCommentsAuthor = (TextView) bindings[2];
        this.textViewCommentsAuthor.setTag(null);
        this.textViewCommentsDelete = (TextView) bindings[5];
        this.textViewCommentsDelete.setTag(null);
        this.textViewCommentsText = (TextView) bindings[4];
        this.textViewCommentsText.setTag(null);
        this.textViewCommentsTime = (TextView) bindings[3];
        this.textViewCommentsTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the end bit is set, and since both mask checks in executeBindings include 0x4,
            // every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The value must be a non-null Boolean, because it is cast and unboxed.
            case 58:
                setSwipeEnabled((Boolean) variable);
                return true;
            case 15:
                setCommentsModel((CommentListItemViewModel) variable);
                return true;
            default:
                // Any other id is not a variable of this layout, so it is refused.
                return false;
        }
    }

    /**
     * Marks only the delete control as dirty; the model-driven views are left alone on the next
     * pass.
     */
    public void setSwipeEnabled(boolean SwipeEnabled) {
        this.mSwipeEnabled = SwipeEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding under the same id that setVariable uses for this
        // flag.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * A null model is accepted; the next pass then passes null to every model-driven adapter.
     */
    public void setCommentsModel(CommentListItemViewModel CommentsModel) {
        this.mCommentsModel = CommentsModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a setter called while views are being
        // updated sets its bit for a following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean swipeEnabled = mSwipeEnabled;
        CommentListItemViewModel commentsModel = mCommentsModel;
        // The default 0 equals View.VISIBLE, but the value is only applied when the 0x5 check
        // holds, and in that case it has been recomputed.
        int swipeEnabledViewVISIBLEViewGONE = 0;
        String commentsModelImageUrl = null;
        String commentsModelText = null;
        String commentsModelAuthorFullName = null;
        Date commentsModelTimeCreated = null;

        // 0x5 = swipeEnabled 0x1 | end 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after setSwipeEnabled(false) alone the flags are 0x1, so 0x1 & 0x5 is
            // nonzero and the delete control becomes GONE, while 0x1 & 0x6 is 0 and the text views
            // are not touched.
            swipeEnabledViewVISIBLEViewGONE = swipeEnabled ? View.VISIBLE : View.GONE;
        }
        // 0x6 = commentsModel 0x2 | end 0x4. A null model leaves every value null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (commentsModel != null) {
                commentsModelImageUrl = commentsModel.getImageUrl();
                commentsModelText = commentsModel.getText();
                commentsModelAuthorFullName = commentsModel.getAuthorFullName();
                commentsModelTimeCreated = commentsModel.getTimeCreated();
            }
        }

        // Views are updated only after all values are computed, using the same masks as above.
        if ((dirtyFlags & 0x5L) != 0) {
            this.textViewCommentsDelete.setVisibility(swipeEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The author's name drives the letter avatar when there is no picture URL.
            NotificationBindingAdapters.setAvatar(this.imageViewCommentsAvatar, commentsModelAuthorFullName, commentsModelImageUrl);
            TextViewBindingAdapter.setText(this.textViewCommentsAuthor, commentsModelAuthorFullName);
            NotificationBindingAdapters.setNotificationTime(this.textViewCommentsTime, commentsModelTimeCreated);
            TextViewBindingAdapter.setText(this.textViewCommentsText, commentsModelText);
        }
    }

    /**
     * Throws for a view whose tag is missing or names another layout.
     */
    public static ProfileCommentsListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/profile_comments_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileCommentsListItemBinding(bindingComponent, view);
    }
}
