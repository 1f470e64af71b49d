/*
 * Binds the accounts_recyclerview_fragment layout, a grid RecyclerView and an empty-state label
 * TextView under a RelativeLayout, to its variables. Each setter stores its variable, sets its own
 * bit in mDirtyFlags, notifies the property and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes only the affected values to the views. The label's
 * visibility comes from an ObservableInt watched as local field 0, so a change to it marks bit 0x1
 * through onFieldChange and reruns only the visibility step. Page listener, adapter and page
 * provider are accepted but ignored.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.fragments.accounts.AccountsEmptyStateLabelModel;
import com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter;
import com.obsavo.intimradar.ui.pageablerecyclerview.PageProvider;
import com.obsavo.intimradar.ui.pageablerecyclerview.PageableRecyclerViewManager;
import com.obsavo.intimradar.ui.pageablerecyclerview.RecyclerViewBindingAdapters;
import com.obsavo.intimradar.ui.pageablerecyclerview.RecyclerViewPageListener;

public class AccountsRecyclerviewFragmentBinding extends ViewDataBinding {

    /**
     * Both are null: the layout has no included layouts and no views located by id alone, so all
     * three views come from their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout linearLayoutTopGirlsFragment;
    public final RecyclerView recyclerViewAccountsGrid;
    public final TextView textViewAccountsEmptyStateLabel;
    // variables
    private AccountsEmptyStateLabelModel mEmptyStateLabel;
    private RecyclerView.LayoutManager mLayoutManager;
    private PageableRecyclerViewManager mScrollListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AccountsRecyclerviewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable-field slot, used as local field 0 by the label's
        // visibility ObservableInt.
        super(bindingComponent, root, 1);
        // Fills an array of the three tagged views by binding position; the casts below rely on
        // that order: 0 is the root, 1 the label, 2 the grid.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.linearLayoutTopGirlsFragment = (RelativeLayout) bindings[0];
        this.linearLayoutTopGirlsFragment.setTag(null);
        this.recyclerViewAccountsGrid = (RecyclerView) bindings[2];
        this.recyclerViewAccountsGrid.setTag(null);
        this.textViewAccountsEmptyStateLabel = (TextView) bindings[1];
        this.textViewAccountsEmptyStateLabel.setTag(null);

        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit: each mask tested in executeBindings (0xa1, 0xa0, 0x90,
            // 0x82, 0x80) includes it, so one pass rewrites every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 4, 48 and 49 return true without storing anything, so setting them changes no view;
        // any id not listed returns false.
        switch (variableId) {
            // Variables that are accepted but not bound to any view
            case 4 :
            case 48 :
            case 49 :
                break;
            case 55 :
                setScrollListener((PageableRecyclerViewManager) variable);
                break;
            case 31 :
                setLayoutManager((RecyclerView.LayoutManager) variable);
                break;
            case 19 :
                setEmptyStateLabel((AccountsEmptyStateLabelModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Page listener, adapter and page provider setters discard their argument, and their getters
     * always return null.
     */
    public void setPageListener(RecyclerViewPageListener PageListener) {
    }

    public RecyclerViewPageListener getPageListener() {
        return null;
    }

    public void setAdapter(BaseRecyclerViewAdapter Adapter) {
    }

    public BaseRecyclerViewAdapter getAdapter() {
        return null;
    }

    public void setPageProvider(PageProvider PageProvider) {
    }

    public PageProvider getPageProvider() {
        return null;
    }

    public void setScrollListener(PageableRecyclerViewManager ScrollListener) {
        this.mScrollListener = ScrollListener;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the scroll listener step (mask 0x82).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public PageableRecyclerViewManager getScrollListener() {
        return mScrollListener;
    }

    public void setLayoutManager(RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x10 limits the next pass to the layout manager step (mask 0x90).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public void setEmptyStateLabel(AccountsEmptyStateLabelModel EmptyStateLabel) {
        this.mEmptyStateLabel = EmptyStateLabel;
        synchronized(this) {
            // Bit 0x20 reruns every label step: text, top drawable and visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public AccountsEmptyStateLabelModel getEmptyStateLabel() {
        return mEmptyStateLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the visibility ObservableInt, is observed; changes on any other id
        // report no change and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibilityEm((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibilityEm(ObservableInt VisibilityEm, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the value as a whole changed; setting 0x1 reruns only the visibility
            // step, and returning true makes the base class request a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means bits set by a setter during this
        // pass are not lost: they trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageableRecyclerViewManager scrollListener = mScrollListener;
        boolean emptyStateLabelNull = false;
        Drawable emptyStateLabelDrawableIdEmptyStateTextViewAccountsEmptyStateLabelAndroidDrawableNull = null;
        ObservableInt emptyStateLabelVisibility = null;
        int labelVisibility = 0;
        Drawable emptyStateLabelDrawableId = null;
        int emptyStateLabelVisibilityGet = 0;
        String textViewAccountsEmptyStateLabelEmptyStateText = null;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        AccountsEmptyStateLabelModel emptyStateLabel = mEmptyStateLabel;

        // Label work runs when the model changed (0x20), its visibility changed (0x1) or on a full
        // rebind (0x80).
        if ((dirtyFlags & 0xa1L) != 0) {
            emptyStateLabelNull = emptyStateLabel == null;
            // Bits 0x100/0x200 and 0x400/0x800 exist only within this pass and record whether the
            // model was null, so later steps read its fields only when 0x100 or 0x400 is set.
            // Example: flags 0x1 with a non-null model skip this branch and set only 0x400,
            // refreshing visibility without touching text.
            if ((dirtyFlags & 0xa0L) != 0) {
                if (emptyStateLabelNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (emptyStateLabelNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xa0L) != 0 && emptyStateLabel != null) {
                // read emptyStateLabel.text
                textViewAccountsEmptyStateLabelEmptyStateText = emptyStateLabel.getText();
            }
        }
        // Re-registering field 0 each visibility pass moves observation to the model's current
        // ObservableInt; with a null one, nothing is observed and the value stays 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x400L) != 0) {
            if (emptyStateLabel != null) {
                // read emptyStateLabel.visibility
                emptyStateLabelVisibility = emptyStateLabel.getVisibility();
            }
            updateRegistration(0, emptyStateLabelVisibility);

            if (emptyStateLabelVisibility != null) {
                // read emptyStateLabel.visibility.get()
                emptyStateLabelVisibilityGet = emptyStateLabelVisibility.get();
            }
        }
        if ((dirtyFlags & 0x100L) != 0 && emptyStateLabel != null) {
            // read emptyStateLabel.drawableId
            emptyStateLabelDrawableId = emptyStateLabel.getDrawableId();
        }
        // With a null model, the top drawable is cleared and the text is left null too.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read emptyStateLabel == null ? null : emptyStateLabel.drawableId
            emptyStateLabelDrawableIdEmptyStateTextViewAccountsEmptyStateLabelAndroidDrawableNull = ((emptyStateLabelNull) ? (null) : (emptyStateLabelDrawableId));
        }
        // A null model hides the label with View.GONE; otherwise the observed int is used as
        // given.
        if ((dirtyFlags & 0xa1L) != 0) {
            // read emptyStateLabel == null ? View#GONE : emptyStateLabel.visibility.get()
            labelVisibility = ((emptyStateLabelNull) ? (View.GONE) : (emptyStateLabelVisibilityGet));
        }
        // Fixed size is applied only on a full rebind, never after a single setter call.
        if ((dirtyFlags & 0x80L) != 0) {
            RecyclerViewBindingAdapters.setHasFixedSize(this.recyclerViewAccountsGrid, true);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            RecyclerViewBindingAdapters.setLayoutManager(this.recyclerViewAccountsGrid, layoutManager);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            RecyclerViewBindingAdapters.setScrollListener(this.recyclerViewAccountsGrid, scrollListener);
        }
        // Text and drawable follow the model alone, so visibility-only updates (0x1) leave them
        // untouched.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.textViewAccountsEmptyStateLabel, textViewAccountsEmptyStateLabelEmptyStateText);
            TextViewBindingAdapter.setDrawableTop(this.textViewAccountsEmptyStateLabel, emptyStateLabelDrawableIdEmptyStateTextViewAccountsEmptyStateLabelAndroidDrawableNull);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.textViewAccountsEmptyStateLabel.setVisibility(labelVisibility);
        }
    }

    /**
     * Inflates the view and will get added to the view hierarchy.
     */
    public static AccountsRecyclerviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and will get added to the view hierarchy. The
     * DataBindingComponent is used to handle binding adapters.
     */
    public static AccountsRecyclerviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AccountsRecyclerviewFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.accounts_recyclerview_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the view but will not get attached to the view hierarchy.
     */
    public static AccountsRecyclerviewFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view but will not get attached to the view hierarchy. The
     * DataBindingComponent is used to handle binding adapters.
     */
    public static AccountsRecyclerviewFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.accounts_recyclerview_fragment, null, false), bindingComponent);
    }

    public static AccountsRecyclerviewFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The DataBindingComponent is used to handle binding adapters.
     */
    public static AccountsRecyclerviewFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag can be bound; any other view throws, naming
        // the tag it found.
        if (!"layout/accounts_recyclerview_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountsRecyclerviewFragmentBinding(bindingComponent, view);
    }
}
