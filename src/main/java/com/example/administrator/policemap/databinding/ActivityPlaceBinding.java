/*
 * Binds the activity_place layout to a PlaceActivityViewModel. The model's type decides whether
 * the RecyclerView or the LinearLayout is visible, its title fills a TextView, and its
 * isShowProgressBar flag drives the progress bar. The list and item selector of its nested
 * mTreeRecycleViewViewModel feed the RecyclerView. Replacing the model, or a change from one of
 * the three observables, sets a bit in mDirtyFlags and requests a rebind; executeBindings takes
 * and clears those bits and updates only the views whose masks match. The bits are 0x1 for the
 * progress flag, 0x2 for type, 0x4 for the tree list, 0x8 for a replaced model and 0x10 for a full
 * refresh.
 */
package com.example.administrator.policemap.databinding;

import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;

public class ActivityPlaceBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id; the numbers place them at slots 5 to 7, after the bound views at 0
     * to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.calendarView, 7);
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    public final com.example.administrator.policemap.widget.CalendarView calendarView;
    private final android.widget.RelativeLayout mboundView0;
    private final android.support.v7.widget.RecyclerView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private com.example.administrator.policemap.viewModel.PlaceActivityViewModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPlaceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 is isShowProgressBar, 1 is type and 2 is the
        // tree list, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Returns 8 views by slot; progressBar sits at bound slot 1 but is still kept as a public
        // field.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[5];
        this.calendarView = (com.example.administrator.policemap.widget.CalendarView) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[6];
        setRootTag(root);
        // Swaps the all-ones starting flags for the full-refresh bit, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask in executeBindings, so on its own it refreshes all
                // views, including the one-time layout manager.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        switch(variableId) {
            // viewModel variable id
            case BR.viewModel :
                setViewModel((com.example.administrator.policemap.viewModel.PlaceActivityViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.example.administrator.policemap.viewModel.PlaceActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass read type, title, the progress flag and the tree view
            // model from the new model, and move the listeners to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.example.administrator.policemap.viewModel.PlaceActivityViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityPlaceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlaceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPlaceBinding>inflate(inflater, R.layout.activity_place, root, attachToRoot, bindingComponent);
    }
    public static ActivityPlaceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlaceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_place, null, false), bindingComponent);
    }
    public static ActivityPlaceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlaceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, before the constructor walks
        // it.
        if (!"layout/activity_place_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlaceBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot; a true result from a handler tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsShowProgre((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTypeViewMode((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataItemsMTr((android.databinding.ObservableList<com.example.administrator.policemap.viewModel.TreeRecycleViewViewModel.TreeRecycleViewItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsShowProgre(android.databinding.ObservableBoolean IsShowProgressBarViewModel, int fieldId) {
        switch (fieldId) {
            // any property of the observable changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTypeViewMode(android.databinding.ObservableInt TypeViewModel, int fieldId) {
        switch (fieldId) {
            // any property of the observable changed
            case 0: {
                synchronized(this) {
                    // A type change sets only 0x2, so the next pass touches just the visibility of
                    // the RecyclerView and the LinearLayout.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataItemsMTr(android.databinding.ObservableList<com.example.administrator.policemap.viewModel.TreeRecycleViewViewModel.TreeRecycleViewItemViewModel> DataItemsMTreeRecycleViewViewModelViewModel, int fieldId) {
        switch (fieldId) {
            // any property of the observable changed
            case 0: {
                synchronized(this) {
                    // A change to the tree list sets 0x4, so setAdapter runs again on the next
                    // pass.
                    mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock; bits set by changes during this pass stay in
            // mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShowProgressBarGet = false;
        android.databinding.ObservableInt viewModelType = null;
        java.lang.String viewModelTitle = null;
        int viewModelIsShowProgressBarViewVisibleViewGone = 0;
        com.example.administrator.policemap.viewModel.TreeRecycleViewViewModel viewModelMTreeRecycleViewViewModel = null;
        int viewModelTypeGet = 0;
        int typeGetGoneViewVisible = 0;
        int typeGetVisibleViewGone = 0;
        boolean viewModelTypeIsOne = false;
        com.example.administrator.policemap.viewModel.PlaceActivityViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.example.administrator.policemap.viewModel.TreeRecycleViewViewModel.TreeRecycleViewItemViewModel> viewModelMTreeRecycleViewViewModelDataItems = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.example.administrator.policemap.viewModel.TreeRecycleViewViewModel.TreeRecycleViewItemViewModel> viewModelMTreeRecycleViewViewModelDataItemView = null;
        android.databinding.ObservableBoolean viewModelIsShowProgressBar = null;

        // 0x1f is the union of all five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1a covers a type change, a replaced model or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.type;
                    }
                // Registers type at slot 1 so that later set calls on it reach
                // onChangeTypeViewMode; with a null model, null is passed.
                updateRegistration(1, viewModelType);


                // A null model or a null type leaves viewModelTypeGet at 0, which counts as not 1.
                if (viewModelType != null) {
                    // read viewModel.type.get()
                    viewModelTypeGet = viewModelType.get();
                }

                // read viewModel.type.get() == 1
                viewModelTypeIsOne = (viewModelTypeGet) == (1);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelTypeIsOne) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.type.get() == 1 ? View.GONE : View.VISIBLE
                    typeGetGoneViewVisible = ((viewModelTypeIsOne) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.type.get() == 1 ? View.VISIBLE : View.GONE
                    typeGetVisibleViewGone = ((viewModelTypeIsOne) ? (View.VISIBLE) : (View.GONE));
            }
            // The title is read as a plain String with no listener, so it reaches the TextView
            // only when the model is set again or all bindings are invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
            }
            // 0x19 covers the progress flag, a replaced model or a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowProgressBar
                        viewModelIsShowProgressBar = viewModel.isShowProgressBar;
                    }
                // Registers the flag at slot 0; a null model passes null here and leaves the bar
                // GONE below.
                updateRegistration(0, viewModelIsShowProgressBar);


                if (viewModelIsShowProgressBar != null) {
                    // read viewModel.isShowProgressBar.get()
                    viewModelIsShowProgressBarGet = viewModelIsShowProgressBar.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsShowProgressBarGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isShowProgressBar.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowProgressBarViewVisibleViewGone = ((viewModelIsShowProgressBarGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c covers the tree list, a replaced model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.mTreeRecycleViewViewModel
                        viewModelMTreeRecycleViewViewModel = viewModel.mTreeRecycleViewViewModel;
                    }


                    // If the model has no tree view model, the selector and the list stay null and
                    // the adapter is handed nulls.
                    if (viewModelMTreeRecycleViewViewModel != null) {
                        // read viewModel.mTreeRecycleViewViewModel.dataItemView
                        viewModelMTreeRecycleViewViewModelDataItemView = viewModelMTreeRecycleViewViewModel.dataItemView;
                        // read viewModel.mTreeRecycleViewViewModel.dataItems
                        viewModelMTreeRecycleViewViewModelDataItems = viewModelMTreeRecycleViewViewModel.dataItems;
                    }
                // Only the list gets a listener; the nested view model is read directly, so
                // replacing it inside the model shows only after setViewModel or invalidateAll.
                updateRegistration(2, viewModelMTreeRecycleViewViewModelDataItems);
            }
        }
        // Example: type 1 gives RecyclerView GONE and LinearLayout VISIBLE; type 0, type 2 or a
        // null model gives RecyclerView VISIBLE and LinearLayout GONE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(typeGetGoneViewVisible);
            this.mboundView3.setVisibility(typeGetVisibleViewGone);
        }
        // The linear layout manager is installed only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        // Passes the nested model's selector and list together, rebuilding the adapter binding
        // whenever either source may have changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelMTreeRecycleViewViewModelDataItemView), viewModelMTreeRecycleViewViewModelDataItems, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs only when the model is replaced or on a full refresh, since changing the title
            // field alone marks nothing dirty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // VISIBLE when the flag is true, otherwise GONE.
            this.progressBar.setVisibility(viewModelIsShowProgressBarViewVisibleViewGone);
        }
    }
}
