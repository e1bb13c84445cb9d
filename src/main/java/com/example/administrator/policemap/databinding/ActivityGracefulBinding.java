/*
 * Connects the activity_graceful layout to two view models: a screen view model that supplies a
 * title list, a main list, refresh state and refresh and load-more commands, and a UI view model
 * that supplies a type value and the add-button click listener. Setters and observable-change
 * callbacks only record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values onto the views. Each
 * observable read during binding is registered under a local slot from 0 to 4, so its later
 * changes come back through onFieldChange. Instances come from the static inflate and bind
 * factories, which check the root view's tag first.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.activity.GracefulActivity;
import com.example.administrator.policemap.util.DataBindingAdapter;
import com.example.administrator.policemap.util.ReplyCommand;
import com.example.administrator.policemap.viewModel.GracefulActivityViewModel;
import com.example.administrator.policemap.viewModel.GracefulTitleListViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class ActivityGracefulBinding extends ViewDataBinding {

    /**
     * Root layout and title list stay private, while the other mapped views are public fields that
     * callers can use directly.
     */
    private final LinearLayout rootLayout;
    private final RecyclerView titleRecyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag get fixed slots in the bindings array: appbar
     * lands in slot 5 and tool_bar in slot 6, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.tool_bar, 6);
    }

    public final ImageView addImageView;

    public final AppBarLayout appbar;

    public final RecyclerView myRecycleView;
    // variables
    private GracefulActivity.GracefulActivityUIViewModel mUiViewModel;
    private GracefulActivityViewModel mViewModel;
    public final Toolbar toolBar;

    // dirty flag
    private long mDirtyFlags = -1;


    /**
     * The 5 passed to super is the number of observable slots, which are the local ids 0 to 4
     * handled in onFieldChange. The 7 is the number of mapped views, indexed as root 0,
     * addImageView 1, titleRecyclerView 2, swipeRefreshLayout 3, myRecycleView 4, appbar 5 and
     * toolBar 6. Tags are cleared only on the bound views; appbar and toolBar were found by id and
     * keep theirs.
     */
    public ActivityGracefulBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addImageView = (ImageView) bindings[1];
        this.addImageView.setTag(null);
        this.appbar = (AppBarLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleRecyclerView = (RecyclerView) bindings[2];
        this.titleRecyclerView.setTag(null);
        this.myRecycleView = (RecyclerView) bindings[4];
        this.myRecycleView.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.swipeRefreshLayout.setTag(null);
        this.toolBar = (Toolbar) bindings[6];
        // Attaches this binding to the root view, then invalidateAll replaces the initial -1 flags
        // and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it in. Every mask tested in executeBindings includes 0x80,
     * so this single bit forces every branch, including the layout-manager setup that only this
     * bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, whether it comes from a setter or an observable change.
     * The flags return to 0 only when executeBindings takes its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown variable ids return false and change nothing. A known id with a value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.uiViewModel :
                setUiViewModel((GracefulActivity.GracefulActivityUIViewModel) variable);
                break;
            case BR.viewModel :
                setViewModel((GracefulActivityViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only marks bit 0x20 and requests a rebind; the views change on the next executeBindings
     * pass, where 0x20 reruns every read from the screen view model and re-registers its
     * observables. Passing null turns those reads into null or default values.
     */
    public void setViewModel(GracefulActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public GracefulActivityViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Same pattern with bit 0x40, which reruns the type read, both visibility decisions and the
     * click-listener read.
     */
    public void setUiViewModel(GracefulActivity.GracefulActivityUIViewModel UiViewModel) {
        this.mUiViewModel = UiViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.uiViewModel);
        super.requestRebind();
    }
    public GracefulActivity.GracefulActivityUIViewModel getUiViewModel() {
        return mUiViewModel;
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot it was registered under in executeBindings: 0 type, 1 isRefreshing,
     * 2 title items, 3 selectId, 4 list items. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTypeUiViewModel((ObservableInt) object, fieldId);
            case 1 :
                return onChangeIsRefreshing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitleItems((ObservableList<GracefulTitleListViewModel.GracefulTitleListItemViewModel>) object, fieldId);
            case 3 :
                return onChangeSelectId((ObservableInt) object, fieldId);
            case 4 :
                return onChangeListItems((ObservableList<GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the type bit 0x1 only when fieldId is 0 and returns true so the base class schedules a
     * rebind. Any other field id returns false and leaves the flags alone; the four handlers below
     * follow the same rule.
     */
    private boolean onChangeTypeUiViewModel(ObservableInt TypeUiViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * isRefreshing maps to bit 0x2, which is re-read in executeBindings under mask 0xa2.
     */
    private boolean onChangeIsRefreshing(ObservableBoolean IsRefreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Title items map to bit 0x4, which resets the title adapter under mask 0xa4.
     */
    private boolean onChangeTitleItems(ObservableList<GracefulTitleListViewModel.GracefulTitleListItemViewModel> TitleItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * selectId maps to bit 0x8, which re-reads the id and calls smoothToPosition under mask 0xa8.
     */
    private boolean onChangeSelectId(ObservableInt SelectId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * List items map to bit 0x10, which resets the main adapter under mask 0xb0.
     */
    private boolean onChangeListItems(ObservableList<GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel> ListItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits: 0x1 type, 0x2 isRefreshing, 0x4 title items, 0x8 selectId, 0x10 list items, 0x20
     * viewModel, 0x40 uiViewModel, 0x80 full bind. Each mask ORs 0x80 with the bits that affect
     * one view. For example, 0xa2 = 0x80|0x20|0x2, so the refresh state is re-read on a full bind,
     * on a new view model or on an isRefreshing change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive while binding set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean uiViewModelTypeIsTypeTwo = false;
        boolean viewModelGracefulListViewModelIsRefreshingGet = false;
        int uiViewModelTypeGet = 0;
        ObservableInt uiViewModelType = null;
        GracefulActivity.GracefulActivityUIViewModel uiViewModel = mUiViewModel;
        int addImageViewVisibility = 0;
        boolean uiViewModelTypeIsTypeOne = false;
        GracefulActivityViewModel viewModel = mViewModel;
        ObservableBoolean viewModelGracefulListViewModelIsRefreshing = null;
        int viewModelSelectIdGet = 0;
        GracefulActivityViewModel.GracefulListViewModel viewModelGracefulListViewModel = null;
        ReplyCommand<Integer> viewModelGracefulListViewModelOnLoadMoreCommand = null;
        ObservableList<GracefulTitleListViewModel.GracefulTitleListItemViewModel> viewModelTitleItems = null;
        ItemViewSelector<GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel> viewModelListItemView = null;
        ObservableInt viewModelSelectId = null;
        ObservableList<GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel> viewModelListItems = null;
        int titleRecyclerViewVisibility = 0;
        View.OnClickListener uiViewModelOnClickAdd = null;
        GracefulTitleListViewModel viewModelGracefulTitleListViewModel = null;
        ItemViewSelector<GracefulTitleListViewModel.GracefulTitleListItemViewModel> viewModelTitleItemView = null;
        SwipeRefreshLayout.OnRefreshListener viewModelGracefulListViewModelOnRefreshCommand = null;

        // 0xbe covers every screen view model bit, so nothing is read from that model when only
        // the UI view model or its type changed.
        if ((dirtyFlags & 0xbeL) != 0) {

            if ((dirtyFlags & 0xb2L) != 0) {

                // With a null view model every derived value stays null, which drops the
                // registrations and hands null to the adapters and commands below.
                if (viewModel != null) {
                    // read viewModel.mGracefulListViewModel
                    viewModelGracefulListViewModel = viewModel.mGracefulListViewModel;
                }

                // The commands are fields of the list view model rather than observables, so they
                // change only when the view model is replaced (0x20) or on a full bind.
                if ((dirtyFlags & 0xa0L) != 0 && viewModelGracefulListViewModel != null) {
                    // read viewModel.mGracefulListViewModel.onRefreshCommand
                    viewModelGracefulListViewModelOnRefreshCommand = viewModelGracefulListViewModel.onRefreshCommand;
                    // read viewModel.mGracefulListViewModel.onLoadMoreCommand
                    viewModelGracefulListViewModelOnLoadMoreCommand = viewModelGracefulListViewModel.onLoadMoreCommand;
                }
                if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModelGracefulListViewModel != null) {
                        // read viewModel.mGracefulListViewModel.isRefreshing
                        viewModelGracefulListViewModelIsRefreshing = viewModelGracefulListViewModel.isRefreshing;
                    }
                    // Runs even when the reference is null, so a replaced or cleared view model
                    // stops sending changes to slot 1.
                    updateRegistration(1, viewModelGracefulListViewModelIsRefreshing);


                    if (viewModelGracefulListViewModelIsRefreshing != null) {
                        // read viewModel.mGracefulListViewModel.isRefreshing.get()
                        viewModelGracefulListViewModelIsRefreshingGet = viewModelGracefulListViewModelIsRefreshing.get();
                    }
                }
                if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModelGracefulListViewModel != null) {
                        // read viewModel.mGracefulListViewModel.dataItems
                        viewModelListItems = viewModelGracefulListViewModel.dataItems;
                        // read viewModel.mGracefulListViewModel.dataItemView
                        viewModelListItemView = viewModelGracefulListViewModel.dataItemView;
                    }
                    // Registers the main list in slot 4, so item changes return through
                    // onChangeListItems.
                    updateRegistration(4, viewModelListItems);
                }
            }
            // 0xac covers the title items (0x4) and selectId (0x8), the two observables read from
            // the title view model.
            if ((dirtyFlags & 0xacL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mGracefulTitleListViewModel
                    viewModelGracefulTitleListViewModel = viewModel.mGracefulTitleListViewModel;
                }

                if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModelGracefulTitleListViewModel != null) {
                        // read viewModel.mGracefulTitleListViewModel.dataItemView
                        viewModelTitleItemView = viewModelGracefulTitleListViewModel.dataItemView;
                        // read viewModel.mGracefulTitleListViewModel.dataItems
                        viewModelTitleItems = viewModelGracefulTitleListViewModel.dataItems;
                    }
                    // Registers the title list in slot 2.
                    updateRegistration(2, viewModelTitleItems);


                }
                if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModelGracefulTitleListViewModel != null) {
                        // read viewModel.mGracefulTitleListViewModel.selectId
                        viewModelSelectId = viewModelGracefulTitleListViewModel.selectId;
                    }
                    // Registers selectId in slot 3; its value stays 0 when the observable is null.
                    updateRegistration(3, viewModelSelectId);


                    if (viewModelSelectId != null) {
                        // read viewModel.mGracefulTitleListViewModel.selectId.get()
                        viewModelSelectIdGet = viewModelSelectId.get();
                    }
                }
            }
        }

        // 0xc1 covers a type change, a new UI view model and a full bind.
        if ((dirtyFlags & 0xc1L) != 0) {

            if (uiViewModel != null) {
                // read uiViewModel.type
                uiViewModelType = uiViewModel.type;
            }
            // Registers type in slot 0; with no UI view model or no type, the value stays 0.
            updateRegistration(0, uiViewModelType);

            if (uiViewModelType != null) {
                // read uiViewModel.type.get()
                uiViewModelTypeGet = uiViewModelType.get();
            }

            // read uiViewModel.type.get() == 1
            uiViewModelTypeIsTypeOne = (uiViewModelTypeGet) == (1);
            // A type of 1 sets 0x200 and 0x2000, and any other value sets 0x100 and 0x1000. Of
            // these, only 0x100 is tested later, where it gates the type-2 check.
            if (( (dirtyFlags & 0xc1L) != 0)) {
                if(uiViewModelTypeIsTypeOne) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // the title list is only shown for type 1
            titleRecyclerViewVisibility = uiViewModelTypeIsTypeOne ? View.VISIBLE : View.GONE;

            // The listener is a plain field, so it is re-read only for a new UI view model or a
            // full bind, not for a type change.
            if ((dirtyFlags & 0xc0L) != 0 && uiViewModel != null) {
                // read uiViewModel.onClickAdd
                uiViewModelOnClickAdd = uiViewModel.onClickAdd;
            }
        }
        // Runs only when type is not 1: type 2 gives true and type 3 gives false.
        if ((dirtyFlags & 0x100L) != 0) {

                // read uiViewModel.type.get() == 2
                uiViewModelTypeIsTypeTwo = (uiViewModelTypeGet) == (2);
        }
        // Worked cases: type 1 shows both the title list and the add button; type 2 hides the
        // title list but shows the button; type 0, the default when no UI view model or type
        // exists, hides both.
        if (( (dirtyFlags & 0xc1L) != 0)) {

                // read uiViewModel.type.get() == 1 ? true : uiViewModel.type.get() == 2
                boolean uiViewModelTypeIsTypeOneOrTwo = uiViewModelTypeIsTypeOne ? true : uiViewModelTypeIsTypeTwo;
            if (( (dirtyFlags & 0xc1L) != 0)) {
                if(uiViewModelTypeIsTypeOneOrTwo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // the add button is shown for type 1 and type 2
            addImageViewVisibility = uiViewModelTypeIsTypeOneOrTwo ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.addImageView.setVisibility(addImageViewVisibility);
            this.titleRecyclerView.setVisibility(titleRecyclerViewVisibility);
        }
        // A null UI view model sets a null listener on the button.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.addImageView.setOnClickListener(uiViewModelOnClickAdd);
        }
        // Passes the selected id, or 0 when there is no selectId, to
        // DataBindingAdapter.smoothToPosition whenever the selection or its source changes.
        if ((dirtyFlags & 0xa8L) != 0) {
            DataBindingAdapter.smoothToPosition(this.titleRecyclerView, viewModelSelectIdGet);
        }
        // Layout managers are set only on a full bind. The title list gets
        // DataBindingAdapter.linear with horizontal orientation and false, and the main list gets
        // LayoutManagers.linear().
        if ((dirtyFlags & 0x80L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.titleRecyclerView, DataBindingAdapter.linear(RecyclerView.HORIZONTAL, false));
            BindingRecyclerViewAdapters.setLayoutManager(this.myRecycleView, LayoutManagers.linear());
        }
        // The item view selector and the items come from the same title view model read, so they
        // are always replaced together, with null factory, item ids and view holder factory.
        if ((dirtyFlags & 0xa4L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.titleRecyclerView, BindingCollectionAdapters.toItemViewArg(viewModelTitleItemView), viewModelTitleItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Both commands come from the 0xa0 read, so both are sent again together.
        if ((dirtyFlags & 0xa0L) != 0) {
            DataBindingAdapter.onLoadMoreCommand(this.myRecycleView, viewModelGracefulListViewModelOnLoadMoreCommand);
            DataBindingAdapter.onRefreshCommand(this.swipeRefreshLayout, viewModelGracefulListViewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.myRecycleView, BindingCollectionAdapters.toItemViewArg(viewModelListItemView), viewModelListItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // This call passes the refresh state, while the one above passes the refresh listener.
        if ((dirtyFlags & 0xa2L) != 0) {
            DataBindingAdapter.onRefreshCommand(this.swipeRefreshLayout, viewModelGracefulListViewModelIsRefreshingGet);
        }
    }

    /**
     * Uses the default binding component and attaches according to attachToRoot.
     */
    public static ActivityGracefulBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation goes through DataBindingUtil, which creates the binding for this layout.
     */
    public static ActivityGracefulBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_graceful, root, attachToRoot, bindingComponent);
    }

    public static ActivityGracefulBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then goes through bind, so the root tag check applies here too.
     */
    public static ActivityGracefulBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_graceful, null, false), bindingComponent);
    }

    public static ActivityGracefulBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Because the constant comes first in equals, a view with no tag gets the RuntimeException
     * rather than a NullPointerException.
     */
    public static ActivityGracefulBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry the tag generated for this layout
        if (!"layout/activity_graceful_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGracefulBinding(bindingComponent, view);
    }
}
