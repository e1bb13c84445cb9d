/*
 * Binds the sign-record screen layout to a SignRecordActivityViewModel through Android data
 * binding. The constructor finds the layout's views and marks everything dirty. setViewModel and
 * the change callbacks from the observable refresh flag and item list set bits in mDirtyFlags and
 * ask for a rebind. executeBindings takes and clears those bits, re-reads only the view-model
 * fields whose bits are set, and pushes them to the RecyclerView and SwipeRefreshLayout. Until a
 * view model is set, a rebind passes nulls and a false refresh state to those views.
 */
package com.example.administrator.policemap.databinding;

import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;

public class ActivitySignRecordBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array:
     * slots 3 and 4 here, while slots 0 to 2 are the tagged root, refresh layout and list read in
     * the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    /**
     * The root view is kept only so its lookup tag can be cleared; nothing is bound to it.
     */
    private final android.widget.LinearLayout linearLayout;
    public final android.support.v7.widget.RecyclerView myRecycleView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private com.example.administrator.policemap.viewModel.SignRecordActivityViewModel mViewModel;

    /**
     * The 2 passed to the superclass is the number of observables this binding can watch, matching
     * local field ids 0 (refresh flag) and 1 (item list) in onFieldChange; mapBindings fills an
     * array of the five views found in the layout.
     */
    public ActivitySignRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        // Tagged views have their tag reset to null once they are found; the app bar and toolbar,
        // found by id, keep theirs.
        this.linearLayout.setTag(null);
        this.myRecycleView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.myRecycleView.setTag(null);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.swipeRefreshLayout.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x8 before the first pass.
        invalidateAll();
    }

    /**
     * Forces a full rebind: bit 0x8 belongs to every mask in executeBindings (0xd, 0xe, 0xc and
     * 0x8), so every view is refreshed even with no view model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Only asks for executeBindings to run; bits set before it runs are combined into one
        // pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.example.administrator.policemap.viewModel.SignRecordActivityViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Does not compare with the previous model: bit 0x4 is in masks 0xd, 0xe and 0xc, so a new or
     * repeated model recomputes every binding but the layout manager.
     */
    public void setViewModel(com.example.administrator.policemap.viewModel.SignRecordActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.example.administrator.policemap.viewModel.SignRecordActivityViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataItems((android.databinding.ObservableList<com.example.administrator.policemap.viewModel.SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsRefreshing(android.databinding.ObservableBoolean IsRefreshing, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole observable, marks bit 0x1; any other id is
            // ignored and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataItems(android.databinding.ObservableList<com.example.administrator.policemap.viewModel.SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel> DataItems, int fieldId) {
        switch (fieldId) {
            // Any list change comes in as field id 0 and marks bit 0x2, which only mask 0xe (the
            // adapter step) contains.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that lands during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.example.administrator.policemap.viewModel.SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel> dataItemView = null;
        android.databinding.ObservableList<com.example.administrator.policemap.viewModel.SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel> dataItems = null;
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener signRecordListViewModelOnRefreshCommand = null;
        android.databinding.ObservableBoolean isRefreshing = null;
        boolean isRefreshingGet = false;
        com.example.administrator.policemap.util.ReplyCommand<java.lang.Integer> signRecordListViewModelOnLoadMoreCommand = null;
        com.example.administrator.policemap.viewModel.SignRecordActivityViewModel.SignRecordListViewModel viewModelSignRecordListViewModel = null;
        com.example.administrator.policemap.viewModel.SignRecordActivityViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so the reads below run on any change.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: if only the refresh flag changed (0x1), this block runs but 0xe and 0xc
            // miss, so the adapter and commands are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSignRecordListViewModel
                        viewModelSignRecordListViewModel = viewModel.mSignRecordListViewModel;
                    }


                    if (viewModelSignRecordListViewModel != null) {
                        // read viewModel.mSignRecordListViewModel.isRefreshing
                        isRefreshing = viewModelSignRecordListViewModel.isRefreshing;
                    }
                // Registering slot 0 again replaces whatever was watched there, so swapping view
                // models stops listening to the old flag; null just drops the listener.
                updateRegistration(0, isRefreshing);


                // A missing view model or nested list model leaves the refresh state false.
                if (isRefreshing != null) {
                    // read viewModel.mSignRecordListViewModel.isRefreshing.get()
                    isRefreshingGet = isRefreshing.get();
                }
            }
            // The nested model is read again here because the 0xd block may have been skipped,
            // e.g. when only the list changed (0x2).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSignRecordListViewModel
                        viewModelSignRecordListViewModel = viewModel.mSignRecordListViewModel;
                    }


                    if (viewModelSignRecordListViewModel != null) {
                        // read viewModel.mSignRecordListViewModel.dataItemView
                        dataItemView = viewModelSignRecordListViewModel.dataItemView;
                        // read viewModel.mSignRecordListViewModel.dataItems
                        dataItems = viewModelSignRecordListViewModel.dataItems;
                    }
                // Slot 1 makes list changes reach onChangeDataItems.
                updateRegistration(1, dataItems);


            }
            // No read of its own: bits 0x4 and 0x8 lie in both 0xd and 0xe, so whenever this block
            // runs the nested model has already been loaded above.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModelSignRecordListViewModel != null) {
                        // read viewModel.mSignRecordListViewModel.onRefreshCommand
                        signRecordListViewModelOnRefreshCommand = viewModelSignRecordListViewModel.onRefreshCommand;
                        // read viewModel.mSignRecordListViewModel.onLoadMoreCommand
                        signRecordListViewModelOnLoadMoreCommand = viewModelSignRecordListViewModel.onLoadMoreCommand;
                    }
            }
        }
        // Commands are rebound only for a new view model or a full rebind; a change of the flag or
        // the list keeps the current handlers.
        if ((dirtyFlags & 0xcL) != 0) {

            com.example.administrator.policemap.util.DataBindingAdapter.onLoadMoreCommand(this.myRecycleView, signRecordListViewModelOnLoadMoreCommand);
            com.example.administrator.policemap.util.DataBindingAdapter.onRefreshCommand(this.swipeRefreshLayout, signRecordListViewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The layout manager is installed only on a full rebind, never when the view model
            // changes.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.myRecycleView, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The item list and item view selector are handed to the adapter with no adapter
            // factory, item ids or view holder factory.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.myRecycleView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(dataItemView), dataItems, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on mask 0xd, so the refresh state is sent again whenever the flag, the view
            // model or everything changes.
            com.example.administrator.policemap.util.DataBindingAdapter.onRefreshCommand(this.swipeRefreshLayout, isRefreshingGet);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static ActivitySignRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySignRecordBinding>inflate(inflater, R.layout.activity_sign_record, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignRecordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignRecordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then relies on bind to check the root's tag.
        return bind(inflater.inflate(R.layout.activity_sign_record, null, false), bindingComponent);
    }
    public static ActivitySignRecordBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_sign_record carries this tag; other views are rejected before
        // the constructor casts the views.
        if (!"layout/activity_sign_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignRecordBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mSignRecordListViewModel.isRefreshing
        flag 1 (0x2L): viewModel.mSignRecordListViewModel.dataItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
