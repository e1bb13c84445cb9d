/*
 * Binds the statistics screen layout to a StatisticsActivityViewModel through Android data
 * binding. The view model's observable progress flag sets whether the progress bar is shown. Its
 * nested list model supplies the items and item view selector for the RecyclerView. Change
 * callbacks and setViewModel set bits in mDirtyFlags, and executeBindings clears them and updates
 * only the views those bits reach. A rebind without a view model hides the progress bar and hands
 * the adapter null items.
 */
package com.example.administrator.policemap.databinding;

import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;

public class ActivityStatisticsBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 hold views found only by id; slots 0 to 2 are the tagged root, progress bar
     * and list.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    private final android.widget.RelativeLayout relativeLayout;
    /**
     * The progress bar is the only view whose property comes from the view model directly rather
     * than from the nested list model.
     */
    private final android.widget.ProgressBar mboundView1;
    private final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private com.example.administrator.policemap.viewModel.StatisticsActivityViewModel mViewModel;

    public ActivityStatisticsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two watched observables: slot 0 for the progress flag and slot 1 for the item list, as
        // routed in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Sets bit 0x8, which every mask below contains, so the first pass runs all steps even
        // with no view model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x8, which alone is enough to rerun all reads
                // and view updates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has taken the pending bits.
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
                setViewModel((com.example.administrator.policemap.viewModel.StatisticsActivityViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is in masks 0xd and 0xe, so a new model updates both the progress bar and the
     * adapter, though not the layout manager.
     */
    public void setViewModel(com.example.administrator.policemap.viewModel.StatisticsActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.example.administrator.policemap.viewModel.StatisticsActivityViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsShowProgressBar((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataItems((android.databinding.ObservableList<com.example.administrator.policemap.viewModel.StatisticsActivityViewModel.StatisticsListViewModel.StatisticsListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsShowProgressBar(android.databinding.ObservableBoolean IsShowProgressBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-observable notification; only it marks bit 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataItems(android.databinding.ObservableList<com.example.administrator.policemap.viewModel.StatisticsActivityViewModel.StatisticsListViewModel.StatisticsListItemViewModel> DataItems, int fieldId) {
        switch (fieldId) {
            // List changes arrive as field id 0 and mark bit 0x2, which only the adapter mask 0xe
            // contains.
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
        // Bits are swapped out under the lock so changes made during the pass schedule another
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShowProgressBarGet = false;
        int viewModelIsShowProgressBarBooleanViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsShowProgressBar = null;
        android.databinding.ObservableList<com.example.administrator.policemap.viewModel.StatisticsActivityViewModel.StatisticsListViewModel.StatisticsListItemViewModel> dataItems = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.example.administrator.policemap.viewModel.StatisticsActivityViewModel.StatisticsListViewModel.StatisticsListItemViewModel> dataItemView = null;
        com.example.administrator.policemap.viewModel.StatisticsActivityViewModel viewModel = mViewModel;
        com.example.administrator.policemap.viewModel.StatisticsActivityViewModel.StatisticsListViewModel viewModelStatisticsListViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a progress flag change (0x1) matches 0xd but not 0xe (0x1 & 0xe = 0), so
            // only the progress bar's visibility is recomputed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowProgressBar
                        viewModelIsShowProgressBar = viewModel.isShowProgressBar;
                    }
                // Slot 0 now watches the current model's flag; an old model's flag is no longer
                // watched, and null clears the slot.
                updateRegistration(0, viewModelIsShowProgressBar);


                // With no view model the flag reads false, which later yields View.GONE.
                if (viewModelIsShowProgressBar != null) {
                    // read viewModel.isShowProgressBar.get()
                    viewModelIsShowProgressBarGet = viewModelIsShowProgressBar.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsShowProgressBarGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isShowProgressBar.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowProgressBarBooleanViewVISIBLEViewGONE = ((viewModelIsShowProgressBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reached by a list change (0x2), a new view model (0x4) or a full rebind (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statisticsListViewModel
                        viewModelStatisticsListViewModel = viewModel.statisticsListViewModel;
                    }


                    if (viewModelStatisticsListViewModel != null) {
                        // read viewModel.statisticsListViewModel.dataItems
                        dataItems = viewModelStatisticsListViewModel.dataItems;
                        // read viewModel.statisticsListViewModel.dataItemView
                        dataItemView = viewModelStatisticsListViewModel.dataItemView;
                    }
                // Slot 1 makes item list changes come back through onChangeDataItems.
                updateRegistration(1, dataItems);


            }
        }
        // Visibility is View.VISIBLE when the flag is true and View.GONE otherwise, so a hidden
        // bar takes no layout space.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelIsShowProgressBarBooleanViewVISIBLEViewGONE);
        }
        // The layout manager is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        // The adapter gets the current items and selector, with no adapter factory, item ids or
        // view holder factory.
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(dataItemView), dataItems, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    public static ActivityStatisticsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout under the given parent and create this binding.
     */
    public static ActivityStatisticsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityStatisticsBinding>inflate(inflater, R.layout.activity_statistics, root, attachToRoot, bindingComponent);
    }
    public static ActivityStatisticsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStatisticsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_statistics, null, false), bindingComponent);
    }
    public static ActivityStatisticsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStatisticsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_statistics carries this tag; other views are rejected before
        // the constructor's casts.
        if (!"layout/activity_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStatisticsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowProgressBar
        flag 1 (0x2L): viewModel.statisticsListViewModel.dataItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isShowProgressBar.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isShowProgressBar.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
