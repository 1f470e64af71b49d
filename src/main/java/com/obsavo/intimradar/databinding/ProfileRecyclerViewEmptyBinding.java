/*
 * Binds the empty-list footer layout, a root LinearLayout holding one TextView, to a
 * FooterProfileRecyclerViewModel. setFooter stores the model and flags it dirty. executeBindings
 * then reads the model's label drawable and two observable ints, label visibility and label text
 * resource id, and writes them to the TextView. Both ints are registered as observed slots, so
 * their changes set their own dirty bits through onFieldChange and refresh only the matching
 * property without a new setFooter call.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.FooterProfileRecyclerViewModel;

public class ProfileRecyclerViewEmptyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; both bound views are found through binding tags.
        sViewsWithIds = null;
    }


    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    private FooterProfileRecyclerViewModel mFooter;
    /**
     * Pending-work bits are 0x1 for the visibility int, 0x2 for the text id int, 0x4 for a
     * replaced footer and 0x8 for a full refresh. The masks 0xd and 0xe each join one int bit to
     * the footer and refresh bits.
     */
    private long mDirtyFlags = -1L;

    public ProfileRecyclerViewEmptyBinding(final DataBindingComponent bindingComponent, final View root) {
        // Two observed slots: 0 holds the label visibility int and 1 holds the label text id int.
        super(bindingComponent, root, 2);

        // Finds the two tagged views by index; their tags are cleared right after.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        mboundView0 = ((LinearLayout) bindings[0]);
        mboundView0.setTag(null);
        mboundView1 = ((TextView) bindings[1]);
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone lies inside every mask that executeBindings tests, so it forces all three
            // view properties to be rewritten.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(final int variableId, final Object variable) {
        // Accepts only the footer variable id and returns false for any other id, leaving state
        // unchanged.
        switch (variableId) {
            case 23:
                setFooter((FooterProfileRecyclerViewModel) variable);
                return true;
        }
        return false;
    }

    public void setFooter(final FooterProfileRecyclerViewModel footter) {
        this.mFooter = footter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public FooterProfileRecyclerViewModel getFooter() {
        return mFooter;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean updated;
        switch (localFieldId) {
            case 0:
                // Slot numbers follow the updateRegistration calls in executeBindings.
                updated = onChangeLabelVisible((ObservableInt) object, fieldId);
                break;
            case 1:
                updated = onChangeLabelTextIdF((ObservableInt) object, fieldId);
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    /**
     * A field id 0 change of the visibility int sets 0x1, which re-reads and reapplies only the
     * visibility.
     */
    private boolean onChangeLabelVisible(final ObservableInt LabelVisible, final int fieldId) {
        boolean updated;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                updated = true;
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    /**
     * A field id 0 change of the text id int sets 0x2, which re-reads and reapplies only the text.
     */
    private boolean onChangeLabelTextIdF(final ObservableInt LabelTextIdF, final int fieldId) {
        boolean updated;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                updated = true;
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock, so changes made during this pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        Drawable footterLabelDrawable = null;
        final FooterProfileRecyclerViewModel footter = mFooter;
        int footterLabelVisibleGet = 0;
        int footterLabelTextIdGet = 0;
        ObservableInt footterLabelVisible = null;
        ObservableInt footterLabelTextId = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // The drawable is not observed, so it is re-read only when the footer is replaced or
            // on a full refresh (0xc), never for the int bits alone.
            if ((dirtyFlags & 0xcL) != 0) {
                if (footter != null) {
                    footterLabelDrawable = footter.getLabelDrawable();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (footter != null) {
                    footterLabelVisible = footter.getLabelVisible();
                }
                // Re-registering moves observation to the current model's int. With a null footer
                // or field, observation stops and the value stays 0, which setVisibility treats as
                // VISIBLE.
                updateRegistration(0, footterLabelVisible);
                if (footterLabelVisible != null) {
                    footterLabelVisibleGet = footterLabelVisible.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (footter != null) {
                    footterLabelTextId = footter.getLabelTextId();
                }
                // Same pattern for the text id. For example, with only bit 0x2 set, dirtyFlags &
                // 0xe is nonzero while & 0xd and & 0xc are zero, so only the text is rewritten.
                updateRegistration(1, footterLabelTextId);
                if (footterLabelTextId != null) {
                    footterLabelTextIdGet = footterLabelTextId.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.mboundView1, footterLabelDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(footterLabelVisibleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setText with an int treats the value as a string resource id, so the model's field
            // holds a resource id, not a number to display.
            this.mboundView1.setText(footterLabelTextIdGet);
        }
    }

    public static ProfileRecyclerViewEmptyBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileRecyclerViewEmptyBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProfileRecyclerViewEmptyBinding>inflate(inflater, R.layout.profile_recycler_view_empty, root, attachToRoot, bindingComponent);
    }

    public static ProfileRecyclerViewEmptyBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileRecyclerViewEmptyBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.profile_recycler_view_empty, null, false), bindingComponent);
    }

    public static ProfileRecyclerViewEmptyBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileRecyclerViewEmptyBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Accepts only views inflated from this layout, whose root carries this layout's binding
        // tag, and throws a RuntimeException otherwise.
        if (!"layout/profile_recycler_view_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileRecyclerViewEmptyBinding(bindingComponent, view);
    }

}
