/*
 * Binds the profile comments screen: a recycler view of comments, a comment edit box and a send
 * view, all driven by variables set on the binding. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, and
 * re-applies only the views whose bits are set. Changes inside the view model's comment text
 * arrive through onFieldChange and set bit 0x1. invalidateAll sets bit 0x100, which every branch
 * of executeBindings checks, so the first bind after construction applies everything.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.login.RequestLoginProperty;
import com.obsavo.intimradar.ui.binding.bindables.BindableString;
import com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters;
import com.obsavo.intimradar.ui.binding.bindingadapters.EditTextChangedNotifier;
import com.obsavo.intimradar.ui.customviews.TouchInterceptRecyclerView;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.BaseProfileRecyclerViewHeaderFooterAdapter;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.CommentsViewModel;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.OnSendClick;
import com.obsavo.intimradar.ui.pageablerecyclerview.PageProvider;
import com.obsavo.intimradar.ui.pageablerecyclerview.RecyclerViewBindingAdapters;
import com.obsavo.intimradar.ui.pageablerecyclerview.RecyclerViewPageListener;

/**
 * Instances come from the static inflate and bind factories, which all finish in the constructor
 * through either DataBindingUtil or bind.
 */
public class ProfileCommentsFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id that carries no binding expression to its slot in the array from mapBindings,
     * so the placeholder layout can still be exposed as a field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayoutAddCommentPlaceHolder, 4);
    }
    // views
    public final EditText editTextProfileComments;
    public final RelativeLayout linearLayoutAddCommentPlaceHolder;

    public final TouchInterceptRecyclerView recyclerViewProfileComments;
    public final TextView textViewCommentsSend;
    private final RelativeLayout rootLayout;
    // variables
    private BaseProfileRecyclerViewHeaderFooterAdapter mAdapter;
    private OnSendClick mOnSendClick;
    private PageProvider mPageProvider;
    private RecyclerViewPageListener mPageListener;
    private CommentsViewModel mViewModel;
    private RequestLoginProperty mRequestLoginProperty;
    private OnClickListenerImpl mOnSendClickListener;
    /**
     * Bits: 0x1 comment text content, 0x2 viewModel, 0x4 pageListener, 0x8 adapter, 0x20
     * onSendClick, 0x40 pageProvider, 0x80 requestLoginProperty, 0x100 full rebind; starts at -1
     * so hasPendingBindings is true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public ProfileCommentsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 1 reserves one observed local field, id 0, used for the view model's
        // comment BindableString.
        super(bindingComponent, root, 1);

        // Slot 0 is the root, 1 to 3 are the tagged views, and 4 is the id-only placeholder, five
        // slots in total.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        editTextProfileComments = (EditText) bindings[3];
        editTextProfileComments.setTag(null);
        linearLayoutAddCommentPlaceHolder = (RelativeLayout) bindings[4];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerViewProfileComments = (TouchInterceptRecyclerView) bindings[1];
        recyclerViewProfileComments.setTag(null);
        textViewCommentsSend = (TextView) bindings[2];
        textViewCommentsSend.setTag(null);
        // Views whose tag was used to locate them get it cleared first, so their tags are free
        // again once binding is done.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits instead of OR-ing them in, because 0x100 already
            // passes every mask tested in executeBindings.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including bit 0x1 from a text change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps the generated variable ids onto the typed setters and returns false for ids this
        // layout doesn't declare, so callers can tell whether the value was taken.
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setAdapter((BaseProfileRecyclerViewHeaderFooterAdapter) variable);
                break;
            case 44:
                setOnSendClick((OnSendClick) variable);
                break;
            case 54:
                setRequestLoginProperty((RequestLoginProperty) variable);
                break;
            case 59:
                break;
            case 64:
                setViewModel((CommentsViewModel) variable);
                break;
            case 49:
                setPageProvider((PageProvider) variable);
                break;
            case 48:
                setPageListener((RecyclerViewPageListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTextChangedNotifier(EditTextChangedNotifier textChangedNotifier) {}

    public EditTextChangedNotifier getTextChangedNotifier() {
        return null;
    }

    /**
     * Like the other setters, the field is assigned outside the lock and only the dirty bit is
     * guarded, so the rebind sees the latest value.
     */
    public void setViewModel(CommentsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public CommentsViewModel getViewModel() {
        return mViewModel;
    }

    public void setPageListener(RecyclerViewPageListener pageListener) {
        mPageListener = pageListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public RecyclerViewPageListener getPageListener() {
        return mPageListener;
    }

    public void setAdapter(BaseProfileRecyclerViewHeaderFooterAdapter adapter) {
        mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public BaseProfileRecyclerViewHeaderFooterAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnSendClick(OnSendClick onSendClick) {
        mOnSendClick = onSendClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public OnSendClick getOnSendClick() {
        return mOnSendClick;
    }

    public void setPageProvider(PageProvider pageProvider) {
        mPageProvider = pageProvider;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public PageProvider getPageProvider() {
        return mPageProvider;
    }

    public void setRequestLoginProperty(RequestLoginProperty requestLoginProperty) {
        mRequestLoginProperty = requestLoginProperty;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public RequestLoginProperty getRequestLoginProperty() {
        return mRequestLoginProperty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEditTextComm((BindableString) object, fieldId);
        }
        return false;
    }

    /**
     * Only property id 0, the whole-object change, marks the text dirty; returning true tells the
     * base class to schedule a rebind.
     */
    private boolean onChangeEditTextComm(BindableString EditTextComm, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            default:
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so setter calls made while this runs set
        // fresh bits and trigger another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CommentsViewModel viewModel = mViewModel;
        final RecyclerViewPageListener pageListener = mPageListener;
        final BaseProfileRecyclerViewHeaderFooterAdapter adapter = mAdapter;
        final OnSendClick onSendClick = mOnSendClick;
        final PageProvider pageProvider = mPageProvider;
        final RequestLoginProperty requestLoginProperty = mRequestLoginProperty;
        android.view.View.OnClickListener onSendClickAndroidViewViewOnClickListener = null;
        boolean editTextCommentNotEmpty = false;
        java.lang.String viewModelEditTextCommentGet = null;
        BindableString viewModelEditTextComment = null;
        boolean viewModelEditTextCommentGetIsEmpty = false;

        // Mask 0x103 covers a text change, a new view model and a full rebind. For example,
        // setViewModel leaves 0x2, and 0x2 & 0x103 is 0x2, so this branch runs, while 0x2 & 0x180
        // is 0, so the login branch is skipped.
        if ((dirtyFlags & 0x103L) != 0) {

            if (viewModel != null) {
                // read viewModel.editTextComment
                viewModelEditTextComment = viewModel.getEditTextComment();
            }
            // Re-registering moves the text observer to the current BindableString, or drops it
            // when the view model or its text is null.
            updateRegistration(0, viewModelEditTextComment);

            if (viewModelEditTextComment != null) {
                // read viewModel.editTextComment.get()
                viewModelEditTextCommentGet = viewModelEditTextComment.get();
            }

            if (viewModelEditTextCommentGet != null) {
                // read (viewModel.editTextComment.get()).isEmpty()
                viewModelEditTextCommentGetIsEmpty = viewModelEditTextCommentGet.isEmpty();
            }

            // read !(viewModel.editTextComment.get()).isEmpty()
            editTextCommentNotEmpty = !(viewModelEditTextCommentGetIsEmpty);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.editTextProfileComments, BindableString.convertBindableToString(viewModelEditTextComment));
            // Text is written first and then bindEditText links the edit box to the same
            // BindableString, so the box reflects the model's value before the link is set.
            BindingAdapters.bindEditText(this.editTextProfileComments, viewModelEditTextComment);
            this.textViewCommentsSend.setEnabled(editTextCommentNotEmpty);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Runs when the login property changes (0x80) or on a full rebind, and receives the
            // current property even if it is null.
            ProfileBindingAdapters.disableViewIfNotLoggedIn(this.editTextProfileComments, requestLoginProperty);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // read onSendClick != null
            if (onSendClick != null) {
                // One listener instance is created lazily and reused, with only its target
                // swapped, so rebinding does not allocate a new listener.
                if (mOnSendClickListener == null) {
                    mOnSendClickListener = new OnClickListenerImpl();
                }
                onSendClickAndroidViewViewOnClickListener = mOnSendClickListener.setValue(onSendClick);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only a full rebind (0x100) sets the fixed size, because no variable feeds into it.
            RecyclerViewBindingAdapters.setHasFixedSize(this.recyclerViewProfileComments, true);
        }
        // Mask 0x14c fires when any of pageListener (0x4), adapter (0x8) or pageProvider (0x40)
        // changes, and always passes all three together.
        if ((dirtyFlags & 0x14cL) != 0) {
            RecyclerViewBindingAdapters.setPageListener(this.recyclerViewProfileComments, pageListener, adapter, pageProvider);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // When onSendClick is null the local stays null, so this clears any listener attached
            // earlier.
            this.textViewCommentsSend.setOnClickListener(onSendClickAndroidViewViewOnClickListener);
        }
    }

    public static ProfileCommentsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileCommentsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout's data binding support checks the root and calls the constructor.
        return DataBindingUtil.<ProfileCommentsFragmentBinding>inflate(inflater, R.layout.profile_comments_fragment, root, attachToRoot, bindingComponent);
    }

    public static ProfileCommentsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileCommentsFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.profile_comments_fragment, null, false), bindingComponent);
    }

    public static ProfileCommentsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileCommentsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag is set on the layout's root by data binding and names this layout's variant
        // 0; any other view is rejected before the constructor can cast its children.
        if (!"layout/profile_comments_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileCommentsFragmentBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks on the send view to the current OnSendClick; onClick assumes setValue was
     * given a non-null value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private OnSendClick value;

        public OnClickListenerImpl setValue(OnSendClick value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the view's listener instead
            // of installing one that would fail on click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendClick(arg0);
        }
    }
}
