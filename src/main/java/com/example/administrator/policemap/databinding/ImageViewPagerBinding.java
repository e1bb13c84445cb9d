/*
 * Binds an image pager layout, a ViewPager plus four indicator dots, to an
 * ImageViewPagerViewModel. Three of the view model's observables (imageNum, mViewPagerViewModels,
 * nowImage) are registered in slots 0–2. Their changes, and setViewModel, set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits, then recomputes only the
 * affected groups: dot visibility from imageNum, dot images and the selected page from nowImage,
 * the page-change listener, and the pager adapter built from the item list and item view.
 * Instances come from the inflate and bind factories, which require the layout's root tag.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.viewModel.ImageViewPagerActivityViewModel;
import com.example.administrator.policemap.widget.ImageViewPagerFragment;
import com.example.administrator.policemap.widget.MyViewPagerListener;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory;

public class ImageViewPagerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v4.view.ViewPager viewPager;
    private final android.widget.ImageView indicator2;
    private final android.widget.ImageView indicator3;
    private final android.widget.ImageView indicator4;
    private final android.widget.ImageView indicator5;
    // variables
    private com.example.administrator.policemap.widget.ImageViewPagerFragment.ImageViewPagerViewModel mViewModel;

    public ImageViewPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 is imageNum, 1 is the pager item list, 2 is nowImage, matching
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3);
        // Six views are mapped: 0 is the root, 1 is the pager, and 2–5 are the dots. indicator2
        // stands for page 0, and indicator5 for page 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicator2 = (android.widget.ImageView) bindings[2];
        this.indicator2.setTag(null);
        this.indicator3 = (android.widget.ImageView) bindings[3];
        this.indicator3.setTag(null);
        this.indicator4 = (android.widget.ImageView) bindings[4];
        this.indicator4.setTag(null);
        this.indicator5 = (android.widget.ImageView) bindings[5];
        this.indicator5.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the catch-all flag and is included in every mask used in executeBindings
            // (0x19, 0x18, 0x1a, 0x1c), so a full invalidate rebinds everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.example.administrator.policemap.widget.ImageViewPagerFragment.ImageViewPagerViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.example.administrator.policemap.widget.ImageViewPagerFragment.ImageViewPagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is also in every mask, so replacing the view model recomputes all groups and
            // re-reads its listener, item view and observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public com.example.administrator.policemap.widget.ImageViewPagerFragment.ImageViewPagerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageNum((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangePagerViewModels((android.databinding.ObservableArrayList<com.example.administrator.policemap.viewModel.ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel>) object, fieldId);
            case 2:
                return onChangeViewModelNowImage((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImageNum(android.databinding.ObservableInt ViewModelImageNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // imageNum's bit 0x1 is only in the 0x19 mask, so a count change updates the
                    // dot visibility alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePagerViewModels(android.databinding.ObservableArrayList<com.example.administrator.policemap.viewModel.ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel> PagerViewModels, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 is only in the 0x1a mask, so a change to the item list rebinds just
                    // the pager adapter.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNowImage(android.databinding.ObservableInt ViewModelNowImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 is only in the 0x1c mask, so a page change redraws the dot images
                    // and reselects the pager page.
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
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageViewPagerFragment.ImageViewPagerViewModel viewModel = mViewModel;
        ObservableInt viewModelImageNum = null;
        Drawable page0Drawable = null;
        Drawable page2Drawable = null;
        int indicator5Visibility = 0;
        int imageNum = 0;
        MyViewPagerListener viewModelMyViewPagerListener = null;
        int nowImage = 0;
        Drawable page1Drawable = null;
        Drawable page3Drawable = null;
        ObservableArrayList<ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel> viewModelPagerViewModels = null;
        ObservableInt viewModelNowImage = null;
        int indicator4Visibility = 0;
        ItemView viewModelSingleItemView = null;
        boolean imageNumIs1 = false;
        boolean imageNumIs2 = false;
        int indicator3Visibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines the imageNum, viewModel and catch-all bits, the inputs to the dots'
            // visibility.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.imageNum
                if (viewModel != null) {
                    viewModelImageNum = viewModel.imageNum;
                }
                // Re-registering slot 0 makes later imageNum changes reach
                // onChangeViewModelImageNum; with a null view model the old registration is
                // dropped and imageNum stays 0.
                updateRegistration(0, viewModelImageNum);
                if (viewModelImageNum != null) {
                    imageNum = viewModelImageNum.get();
                }
                boolean imageNumIs4 = imageNum == 4;
                imageNumIs1 = imageNum == 1;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (imageNumIs4)
                        dirtyFlags |= 0x1000L;
                    else
                        dirtyFlags |= 0x800L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (imageNumIs1)
                        dirtyFlags |= 0x400L | 0x100000L;
                    else
                        dirtyFlags |= 0x200L | 0x80000L;
                }
                // Example: imageNum 4 shows indicator5, and any other count hides it. imageNum 1
                // hides indicator3, and any other count shows it.
                indicator5Visibility = imageNumIs4 ? View.VISIBLE : View.GONE;
                indicator3Visibility = imageNumIs1 ? View.GONE : View.VISIBLE;
            }
            // The page-change listener is read only when the view model was replaced or everything
            // was invalidated, since it is not observable.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.mMyViewPagerListener
                viewModelMyViewPagerListener = viewModel.mMyViewPagerListener;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mViewPagerViewModels
                    viewModelPagerViewModels = viewModel.mViewPagerViewModels;
                    // read viewModel.singleItemView
                    viewModelSingleItemView = viewModel.singleItemView;
                }
                // Registering the list means adding or removing items sets bit 0x2 and rebuilds
                // the adapter binding.
                updateRegistration(1, viewModelPagerViewModels);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.nowImage
                if (viewModel != null) {
                    viewModelNowImage = viewModel.nowImage;
                }
                // With no view model or observable, nowImage stays 0, so the first dot is drawn as
                // current.
                updateRegistration(2, viewModelNowImage);
                if (viewModelNowImage != null) {
                    nowImage = viewModelNowImage.get();
                }
                boolean nowImageIs1 = nowImage == 1;
                boolean nowImageIs0 = nowImage == 0;
                boolean nowImageIs3 = nowImage == 3;
                boolean nowImageIs2 = nowImage == 2;
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (nowImageIs1)
                        dirtyFlags |= 0x4000L;
                    else
                        dirtyFlags |= 0x2000L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (nowImageIs0)
                        dirtyFlags |= 0x40L;
                    else
                        dirtyFlags |= 0x20L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (nowImageIs3)
                        dirtyFlags |= 0x10000L;
                    else
                        dirtyFlags |= 0x8000L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (nowImageIs2)
                        dirtyFlags |= 0x100L;
                    else
                        dirtyFlags |= 0x80L;
                }
                // the indicator of the current page is white, the others gray
                page1Drawable = nowImageIs1 ? getDrawableFromResource(getRoot(), R.drawable.cricle_white) : getDrawableFromResource(getRoot(), R.drawable.cricle_gray);
                // The dot whose page equals nowImage gets cricle_white and the others get
                // cricle_gray. Example: nowImage 2 whitens indicator4 only; a value outside 0–3
                // leaves all four gray.
                page0Drawable = nowImageIs0 ? getDrawableFromResource(getRoot(), R.drawable.cricle_white) : getDrawableFromResource(getRoot(), R.drawable.cricle_gray);
                page3Drawable = nowImageIs3 ? getDrawableFromResource(getRoot(), R.drawable.cricle_white) : getDrawableFromResource(getRoot(), R.drawable.cricle_gray);
                page2Drawable = nowImageIs2 ? getDrawableFromResource(getRoot(), R.drawable.cricle_white) : getDrawableFromResource(getRoot(), R.drawable.cricle_gray);
            }
        }
        // Bit 0x200 is set above only when imageNum is not 1, so the comparison with 2 runs only
        // where it can affect the OR below.
        if ((dirtyFlags & 0x200L) != 0) {
            // read (imageNum.get()) == (2)
            imageNumIs2 = imageNum == 2;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: imageNum 1 or 2 hides indicator4; 3 or 4 shows it. With imageNum 1,
            // indicator3, indicator4 and indicator5 are all hidden, and only indicator2, which is
            // never toggled here, stays visible.
            boolean imageNumIs1Or2 = imageNumIs1 ? true : imageNumIs2;
            if ((dirtyFlags & 0x19L) != 0) {
                if (imageNumIs1Or2)
                    dirtyFlags |= 0x40000L;
                else
                    dirtyFlags |= 0x20000L;
            }
            indicator4Visibility = imageNumIs1Or2 ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            com.example.administrator.policemap.util.DataBindingAdapter.setImage(this.indicator2, page0Drawable);
            com.example.administrator.policemap.util.DataBindingAdapter.setImage(this.indicator3, page1Drawable);
            com.example.administrator.policemap.util.DataBindingAdapter.setImage(this.indicator4, page2Drawable);
            com.example.administrator.policemap.util.DataBindingAdapter.setImage(this.indicator5, page3Drawable);
            // The current index is also handed to DataBindingAdapter.selectedWhichPager for the
            // pager, in the same pass as the dot images.
            com.example.administrator.policemap.util.DataBindingAdapter.selectedWhichPager(this.viewPager, nowImage);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.indicator3.setVisibility(indicator3Visibility);
            this.indicator4.setVisibility(indicator4Visibility);
            this.indicator5.setVisibility(indicator5Visibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // May pass a null listener when the view model is null.
            com.example.administrator.policemap.util.DataBindingAdapter.setOnPageChangeListener(this.viewPager, viewModelMyViewPagerListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The pager adapter is bound from the single item view and the observable item list,
            // with no custom adapter factory and no page titles.
            BindingCollectionAdapters.setAdapter(this.viewPager, BindingCollectionAdapters.toItemViewArg(viewModelSingleItemView), viewModelPagerViewModels, (BindingViewPagerAdapterFactory) null, (BindingViewPagerAdapter.PageTitles) null);
        }
    }

    public static ImageViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImageViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.image_view_pager, root, attachToRoot,
                bindingComponent);
    }

    public static ImageViewPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImageViewPagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.image_view_pager, null, false), bindingComponent);
    }

    public static ImageViewPagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImageViewPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from image_view_pager carries this root tag; anything else throws
        // rather than being bound with the wrong view casts.
        if (!"layout/image_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageViewPagerBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): imageNum
        flag 1 (0x2L): mViewPagerViewModels
        flag 2 (0x4L): nowImage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
