/*
 * Binds a RefreshListViewModel to a layout that holds a SwipeRefreshLayout and a RecyclerView.
 * Setting the view model, or a change in its observed isRefreshing flag or dataItems list, ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings later takes those bits under the
 * object lock, clears them, and pushes only the affected values to the views. Every static inflate
 * and bind method ends in the constructor, which collects the two views and schedules a full first
 * pass.
 */
package com.example.administrator.policemap.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.base.RefreshListViewModel;

public class RefreshListViewModelBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView myRecycleView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private RefreshListViewModel mViewModel;

    /**
     * Pending-change bits: 1 means isRefreshing changed, 2 means dataItems changed, 4 means the
     * view model was replaced, and 8 means a full refresh. The field is read and written under
     * synchronized(this) because change callbacks and executeBindings can run at different times;
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public RefreshListViewModelBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots. It matches local field ids 0 (isRefreshing) and
        // 1 (dataItems), which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2);
        // Index 0 of the returned array is the SwipeRefreshLayout and index 1 is the RecyclerView,
        // so the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.myRecycleView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.myRecycleView.setTag(null);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll means the first executeBindings sees bit 8 and runs every
        // block, including the layout manager setup that only bit 8 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 8 instead of ORing it in is enough, because every mask tested in
            // executeBindings (0xc, 0xd, 0xe, 0x8) contains bit 8.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model, which tells the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((RefreshListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RefreshListViewModel ViewModel) {
        // Bit 4 is in masks 0xc, 0xd and 0xe, so a new model re-reads the refresh flag, list, item
        // view and commands but does not touch the layout manager. A null model is accepted, and
        // executeBindings then pushes null or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public RefreshListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration; an unknown slot returns false
        // and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsRefreshing(android.databinding.ObservableBoolean IsRefreshing, int fieldId) {
        // Only fieldId 0 sets bit 1. Any other id returns false and drives no rebind;
        // onChangeDataItems follows the same rule for bit 2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataItems(android.databinding.ObservableList DataItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the bits are copied and cleared under the lock, a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean isRefreshing = null;
        com.example.administrator.policemap.base.RefreshListViewModel viewModel = mViewModel;
        com.example.administrator.policemap.util.ReplyCommand<Integer> onLoadMoreCommand = null;
        boolean isRefreshingGet = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelDataItemView = null;
        android.databinding.ObservableList dataItems = null;
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener onRefreshCommand = null;

        // 0xf is the union of all four bits. With no bit set, every read is skipped.
        if ((dirtyFlags & 0xfL) != 0) {



                // Example: if only isRefreshing toggled, dirtyFlags is 0x1. 0x1 & 0xd is nonzero,
                // so the flag is re-read, while 0x1 & 0xe and 0x1 & 0xc are 0, so the adapter and
                // commands are left alone.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel.isRefreshing
                        isRefreshing = viewModel != null ? viewModel.isRefreshing : null;
                        // Registering the current ObservableBoolean in slot 0 routes its later
                        // changes to onChangeIsRefreshing. With a null model the flag reads as
                        // false.
                        updateRegistration(0, isRefreshing);


                        // read viewModel.isRefreshing.get()
                        isRefreshingGet = isRefreshing != null ? isRefreshing.get() : false;
                }
                if ((dirtyFlags & 0xeL) != 0) {




                        if (viewModel != null) {
                            // read viewModel.dataItems
                            dataItems = viewModel.dataItems;
                            // read viewModel.dataItemView
                            viewModelDataItemView = viewModel.dataItemView;
                        }
                        // Slot 1 follows whichever list the model holds now; with a null model,
                        // both dataItems and the item view stay null.
                        updateRegistration(1, dataItems);
                }
                if ((dirtyFlags & 0xcL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.onLoadMoreCommand
                            onLoadMoreCommand = viewModel.onLoadMoreCommand;
                            // read viewModel.onRefreshCommand
                            onRefreshCommand = viewModel.onRefreshCommand;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            com.example.administrator.policemap.util.DataBindingAdapter.onLoadMoreCommand(this.myRecycleView, onLoadMoreCommand);
            com.example.administrator.policemap.util.DataBindingAdapter.onRefreshCommand(this.swipeRefreshLayout, onRefreshCommand);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under bit 8, so the linear layout manager is set on a full refresh but not
            // each time the model is swapped.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.myRecycleView, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes null for the adapter factory, item ids and view holder factory.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.myRecycleView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelDataItemView), dataItems, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This call to onRefreshCommand uses the overload that takes the boolean refresh
            // state, not the listener overload called under mask 0xc.
            com.example.administrator.policemap.util.DataBindingAdapter.onRefreshCommand(this.swipeRefreshLayout, isRefreshingGet);
        }
    }
    @NonNull
    public static RefreshListViewModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshListViewModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RefreshListViewModelBinding>inflate(inflater, com.example.administrator.policemap.R.layout.refresh_list_view_model, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RefreshListViewModelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshListViewModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(com.example.administrator.policemap.R.layout.refresh_list_view_model, null, false), bindingComponent);
    }
    @NonNull
    public static RefreshListViewModelBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshListViewModelBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted. Any other view, including one with
        // no tag, causes a RuntimeException that shows the tag found.
        if (!"layout/refresh_list_view_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefreshListViewModelBinding(bindingComponent, view);
    }
}
