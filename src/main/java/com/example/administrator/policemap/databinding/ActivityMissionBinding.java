/*
 * Binds the activity_mission layout to a MissionActivityViewModel: a progress bar's visibility
 * follows the model's isShowProgressBar flag, and a RecyclerView shows the model's dataItems using
 * its dataItemView selector. Setting the model, or a change reported by either observable through
 * onFieldChange, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose masks they hit. The bits are 0x1 for the
 * progress flag, 0x2 for the list, 0x4 for a replaced model and 0x8 for a full refresh. Instances
 * come from inflate or bind, which check the root's layout tag before building.
 */
package com.example.administrator.policemap.databinding;

import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;

public class ActivityMissionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions; the numbers are their slots in the array
     * mapBindings returns, after the bound views at slots 0 to 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ProgressBar mboundView1;
    private final android.support.v7.widget.RecyclerView mboundView2;
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private com.example.administrator.policemap.viewModel.MissionActivityViewModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMissionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots this binding listens to: slot 0 is
        // isShowProgressBar and slot 1 is dataItems, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the view tree once and returns 5 views indexed by slot: 0 to 2 are tagged in the
        // layout, and 3 and 4 are found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag the layout put on this view once the view has been picked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Replaces the all-ones starting flags with just the full-refresh bit, so the first pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask that executeBindings tests, so this bit alone makes
                // it set the layout manager, the adapter and the progress bar's visibility.
                mDirtyFlags = 0x8L;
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

    /**
     * Lets the binding framework set a variable by id; it returns false for any id other than
     * viewModel, so the caller can tell that the value was ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // viewModel variable id
            case BR.viewModel :
                setViewModel((com.example.administrator.policemap.viewModel.MissionActivityViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.example.administrator.policemap.viewModel.MissionActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read dataItems and isShowProgressBar again from the new
            // model and move the listeners onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.example.administrator.policemap.viewModel.MissionActivityViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityMissionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMissionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMissionBinding>inflate(inflater, R.layout.activity_mission, root, attachToRoot, bindingComponent);
    }
    public static ActivityMissionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMissionBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_mission, null, false), bindingComponent);
    }
    public static ActivityMissionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMissionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's root tag; any other view is rejected before
        // construction.
        if (!"layout/activity_mission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMissionBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable by its slot; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIsShowProgre((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataItemsVie((android.databinding.ObservableList<com.example.administrator.policemap.viewModel.MissionActivityViewModel.MissionItemActivityViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsShowProgre(android.databinding.ObservableBoolean IsShowProgressBarViewModel, int fieldId) {
        switch (fieldId) {
            // any property of the observable changed
            case 0: {
                synchronized(this) {
                    // Marks only the progress bit, so the next pass updates the bar's visibility
                    // and leaves the adapter alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataItemsVie(android.databinding.ObservableList<com.example.administrator.policemap.viewModel.MissionActivityViewModel.MissionItemActivityViewModel> DataItemsViewModel, int fieldId) {
        switch (fieldId) {
            // any property of the observable changed
            case 0: {
                synchronized(this) {
                    // Marks the list bit, so the next pass calls setAdapter again with the current
                    // list and selector.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShowProgressBarGet = false;
        int viewModelIsShowProgressBarViewVisibleViewGone = 0;
        android.databinding.ObservableList<com.example.administrator.policemap.viewModel.MissionActivityViewModel.MissionItemActivityViewModel> viewModelDataItems = null;
        com.example.administrator.policemap.viewModel.MissionActivityViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.example.administrator.policemap.viewModel.MissionActivityViewModel.MissionItemActivityViewModel> viewModelDataItemView = null;
        android.databinding.ObservableBoolean viewModelIsShowProgressBar = null;

        // 0xf is the union of the four input bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe covers the list, a replaced model or a full refresh. Example: a lone progress
            // change leaves 0x1, and 0x1 & 0xe is 0, so the adapter is not rebuilt.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.dataItems
                    viewModelDataItems = viewModel.dataItems;
                    // read viewModel.dataItemView
                    viewModelDataItemView = viewModel.dataItemView;
                }
                // Registers the list at slot 1 so that its changes reach onChangeDataItemsVie;
                // with a null model, null is passed instead of a list.
                updateRegistration(1, viewModelDataItems);
            }
            // 0xd covers the progress flag, a replaced model or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowProgressBar
                        viewModelIsShowProgressBar = viewModel.isShowProgressBar;
                    }
                updateRegistration(0, viewModelIsShowProgressBar);


                // A null model or a null flag leaves the value false, so the bar ends up GONE.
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
                    viewModelIsShowProgressBarViewVisibleViewGone = ((viewModelIsShowProgressBarGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelIsShowProgressBarViewVisibleViewGone);
        }
        // The linear layout manager is set only on a full refresh, not on each model or list
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The selector and the list are passed together; when the model is null, both are
            // null.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelDataItemView), viewModelDataItems, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
