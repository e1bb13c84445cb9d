/*
 * Binds the image view pager layout to two variables: an ImageViewPagerActivityViewModel and the
 * activity's UI view model. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the lock, reads just
 * the values whose bits are set, and pushes them to the title text, the image's click listener,
 * and the ViewPager's listener, selected page and adapter. Three observables of the view model are
 * watched under local ids 0 to 2. The static inflate and bind methods build an instance from the
 * layout or from a view tagged for it.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.activity.ImageViewPagerActivity;
import com.example.administrator.policemap.viewModel.ImageViewPagerActivityViewModel;

public class ActivityImageViewPagerBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have ids but no binding expressions to their slots in the bindings
        // array, so mapBindings places appbar at 4 and toolBar at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    public final android.widget.ImageView imageImageView;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView titleTextView;
    public final android.support.v7.widget.Toolbar toolBar;
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    private ImageViewPagerActivity.ImageViewPagerActivityUIViewModel mUiViewModel;
    private ImageViewPagerActivityViewModel mViewModel;

    public ActivityImageViewPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 tells the base class how many observables can be watched, matching local ids 0 to
        // 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects 6 views into an array by index; slots 0 to 3 come from the layout's binding
        // tags and slots 4 and 5 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[4];
        this.imageImageView = (android.widget.ImageView) bindings[2];
        // Tags used to locate bound views are reset to null once each view has been captured.
        this.imageImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[1];
        this.titleTextView.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[5];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        this.viewPager.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is a bit no setter uses, and every mask in executeBindings includes it, so
                // this single value makes the next pass refresh all views. Bit map: 0x1 title, 0x2
                // page list, 0x4 current image, 0x8 view model, 0x10 UI view model.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than the two variables, so callers can tell that variable
        // does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case BR.uiViewModel :
                setUiViewModel((ImageViewPagerActivity.ImageViewPagerActivityUIViewModel) variable);
                break;
            case BR.viewModel :
                setViewModel((ImageViewPagerActivityViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ImageViewPagerActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model itself as replaced; every view-model mask includes it,
            // so all four view-model-driven updates run on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public ImageViewPagerActivityViewModel getViewModel() {
        return mViewModel;
    }

    public void setUiViewModel(ImageViewPagerActivity.ImageViewPagerActivityUIViewModel UiViewModel) {
        this.mUiViewModel = UiViewModel;
        synchronized(this) {
            // Bit 0x10 drives only the image's click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.uiViewModel);
        super.requestRebind();
    }
    public ImageViewPagerActivity.ImageViewPagerActivityUIViewModel getUiViewModel() {
        return mUiViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 page list, 2 current
        // image index; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMViewPagerViewModels((ObservableArrayList<ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelNowImage((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> TitleViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, BR._all, marks the title dirty; other field ids are
            // ignored and reported as unhandled. The two handlers below follow the same rule for
            // bits 0x2 and 0x4.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMViewPagerViewModels(ObservableArrayList<ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel> MViewPagerViewModels, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNowImage(ObservableInt NowImageViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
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
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        int viewModelNowImageGet = 0;
        com.example.administrator.policemap.viewModel.ImageViewPagerActivityViewModel viewModel = mViewModel;
        android.view.View.OnClickListener uiViewModelOnClickDeleteImage = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableArrayList<com.example.administrator.policemap.viewModel.ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel> viewModelMViewPagerViewModels = null;
        android.databinding.ObservableInt viewModelNowImage = null;
        me.tatarka.bindingcollectionadapter.ItemView viewModelSingleItemView = null;
        com.example.administrator.policemap.widget.MyViewPagerListener viewModelMMyViewPagerListener = null;
        com.example.administrator.policemap.activity.ImageViewPagerActivity.ImageViewPagerActivityUIViewModel uiViewModel = mUiViewModel;

        // 0x2f is the union of the view-model bits 0x1 through 0x8 with the refresh-all bit 0x20;
        // the UI view model bit is handled separately below.
        if ((dirtyFlags & 0x2fL) != 0) {



                // 0x28 matches only when the view model is replaced or everything is refreshed,
                // because the listener field itself is not observed.
                if ((dirtyFlags & 0x28L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mMyViewPagerListener
                            viewModelMMyViewPagerListener = viewModel.mMyViewPagerListener;
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        // Runs whether or not the title is null, moving the slot-0 watch to the
                        // current object.
                        updateRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // Example: adding a page fires slot 1 and sets 0x2; 0x2a matches but 0x29, 0x28
                // and 0x2c do not, so only the adapter is reset.
                if ((dirtyFlags & 0x2aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.mViewPagerViewModels
                            viewModelMViewPagerViewModels = viewModel.mViewPagerViewModels;
                            // read viewModel.singleItemView
                            viewModelSingleItemView = viewModel.singleItemView;
                        }
                        updateRegistration(1, viewModelMViewPagerViewModels);
                }
                // Example: setting nowImage to 3 sets bit 0x4, so only the 0x2c branches run and 3
                // is passed to selectedWhichPager without touching the title or adapter.
                if ((dirtyFlags & 0x2cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.nowImage
                            viewModelNowImage = viewModel.nowImage;
                        }
                        updateRegistration(2, viewModelNowImage);


                        if (viewModelNowImage != null) {
                            // read viewModel.nowImage.get()
                            viewModelNowImageGet = viewModelNowImage.get();
                        }
                }
        }
        // The listener is read only for the UI view model bit or a full refresh; a null UI view
        // model leaves it null, and that null is then set on the image.
        if ((dirtyFlags & 0x30L) != 0) {



                if (uiViewModel != null) {
                    // read uiViewModel::onClickDeleteImage
                    uiViewModelOnClickDeleteImage = uiViewModel.onClickDeleteImage;
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.imageImageView.setOnClickListener(uiViewModelOnClickDeleteImage);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.example.administrator.policemap.util.DataBindingAdapter.setOnPageChangeListener(this.viewPager, viewModelMMyViewPagerListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            com.example.administrator.policemap.util.DataBindingAdapter.selectedWhichPager(this.viewPager, viewModelNowImageGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The adapter is built from the page list and the item view, with no custom adapter
            // factory and no page titles.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.viewPager, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelSingleItemView), viewModelMViewPagerViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory)null, (me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter.PageTitles)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static ActivityImageViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImageViewPagerBinding>inflate(inflater, R.layout.activity_image_view_pager, root, attachToRoot, bindingComponent);
    }
    public static ActivityImageViewPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageViewPagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root, which then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_image_view_pager, null, false), bindingComponent);
    }
    public static ActivityImageViewPagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageViewPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag can be bound; any other tag, null included,
        // throws.
        if (!"layout/activity_image_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageViewPagerBinding(bindingComponent, view);
    }
}
