/*
 * Binds the activity_message layout to a MessageActivityViewModel. It feeds the item list and
 * item-view selector of the nested mMessageListViewModel into a RecyclerView through the
 * binding-collection adapter library. The flag bits are set in three ways: setViewModel,
 * invalidateAll and changes to the registered list. executeBindings takes them, follows viewModel
 * to mMessageListViewModel to dataItems and dataItemView, and re-registers on the current list. It
 * sets a linear layout manager only on a full rebind and installs the adapter. The static bind and
 * inflate methods build instances from a tagged view or the layout resource.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.viewModel.MessageActivityViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class ActivityMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appbar;
    /**
     * Bit 0x1 is a change to the registered list, 0x2 a new view model and 0x4 a full rebind. It
     * is always accessed under synchronized(this).
     */
    private long mDirtyFlags;
    private MessageActivityViewModel mViewModel;
    private final RelativeLayout mboundView0;
    private final RecyclerView mboundView1;
    public final Toolbar toolBar;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ActivityMessageBinding.sViewsWithIds.put(R.id.appbar, 2);
        ActivityMessageBinding.sViewsWithIds.put(R.id.tool_bar, 3);
    }

    public ActivityMessageBinding(final DataBindingComponent bindingComponent, final View view) {
        // One observable slot, used only for the dataItems list.
        super(bindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        // The array has 4 entries: 0 the root and 1 the RecyclerView, both found by tag, plus 2
        // the app bar and 3 the toolbar, found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, ActivityMessageBinding.sIncludes, ActivityMessageBinding.sViewsWithIds);
        this.appbar = (AppBarLayout)bindings[2];
        (this.mboundView0 = (RelativeLayout)bindings[0]).setTag(null);
        (this.mboundView1 = (RecyclerView)bindings[1]).setTag(null);
        this.toolBar = (Toolbar)bindings[3];
        this.setRootTag(view);
        // Replaces the all-ones start value with the full-rebind bit and schedules the first
        // binding.
        this.invalidateAll();
    }

    public static ActivityMessageBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // A view with any other tag, or none, throws with that tag in the message.
        if ("layout/activity_message_0".equals(view.getTag())) {
            return new ActivityMessageBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityMessageBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.activity_message, null, false), dataBindingComponent);
    }

    public static ActivityMessageBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_message, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the dataItems list registered in executeBindings. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return this.onChangeDataItemsMMe((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDataItemsMMe(final ObservableList list, final int fieldId) {
        boolean result = true;
        // Only fieldId 0 sets bit 0x1 and returns true. Any other id returns false without marking
        // anything.
        switch (fieldId) {
            default:
                result = false;
                break;
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
            }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps list changes that arrive
            // during the pass for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MessageActivityViewModel viewModel = this.mViewModel;
        MessageActivityViewModel.MessageListViewModel viewModelMMessageListViewModel = null;
        ItemViewSelector<MessageActivityViewModel.MessageListViewModel.MessageListItemViewModel> dataItemView = null;
        ObservableList dataItems = null;
        // The mask 0x7 means any cause re-resolves the chain. If viewModel or
        // mMessageListViewModel is null, both dataItems and dataItemView stay null, and slot 0 is
        // registered on null.
        if ((0x7L & dirtyFlags) != 0x0L) {
            if (viewModel != null) {
                viewModelMMessageListViewModel = viewModel.mMessageListViewModel;
            }
            if (viewModelMMessageListViewModel != null) {
                dataItemView = viewModelMMessageListViewModel.dataItemView;
                dataItems = viewModelMMessageListViewModel.dataItems;
            }
            this.updateRegistration(0, dataItems);
        }
        // Runs only on the full-rebind bit. For example, setViewModel sets 0x2: 0x4 & 0x2 is zero,
        // so the existing layout manager is kept, while 0x7 & 0x2 is non-zero, so the list and
        // adapter are re-resolved.
        if ((0x4L & dirtyFlags) != 0x0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((0x7L & dirtyFlags) != 0x0L) {
            // The selector is wrapped as an item-view argument. No adapter factory, item-id source
            // or view-holder factory is supplied.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemViewArg(dataItemView), dataItems,
                    (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of the three bits is still waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing. Bit 0x4 is covered by both the 0x7 and 0x4 tests, so a
            // full rebind re-resolves the list, resets the layout manager and sets the adapter.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true only for BR.viewModel. A value of the wrong type throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
                break;
            case BR.viewModel:
                this.setViewModel((MessageActivityViewModel)variable);
                break;
        }
        return variableSet;
    }

    public void setViewModel(final MessageActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls only under the 0x7 mask, so a new view model refreshes the list and
            // adapter but not the layout manager.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MessageActivityViewModel getViewModel() {
        return this.mViewModel;
    }
}
