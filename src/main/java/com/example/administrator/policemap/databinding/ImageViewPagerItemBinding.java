/*
 * Binds one pager page's layout, a RelativeLayout holding a SimpleDraweeView, to an
 * ImageViewPagerItemViewModel. Callers get an instance from inflate or bind, then hand it a view
 * model through setViewModel or setVariable. Each of these marks a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later consumes those bits and pushes the model's image string and
 * dismiss click listener onto the image view. The dirty bits are shared state, guarded by
 * synchronizing on the instance.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.util.DataBindingAdapter;
import com.example.administrator.policemap.viewModel.ImageViewPagerActivityViewModel;

public class ImageViewPagerItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout mboundView0;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    // variables
    private ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel mViewModel;

    public ImageViewPagerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this binding watches no observable fields, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        // mapBindings collects the two layout views into an array of size 2: index 0 is the root
        // RelativeLayout and index 1 is the image view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits instead of adding to them. That is
                // enough, because executeBindings tests the mask 0x3, so this bit alone forces a
                // full pass even before a view model exists.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the field's starting value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // for viewModel fails the cast with a ClassCastException.
        switch (variableId) {
            // viewModel
            case BR.viewModel :
                setViewModel((com.example.administrator.policemap.viewModel.ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is ORed in rather than assigned, so an invalidate already pending stays
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setViewModel call made while
            // binding runs sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage = null;
        com.example.administrator.policemap.viewModel.ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelMClickDismiss = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model both locals stay null. The pass then clears the click
                // listener and passes a null image string to the adapter.
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                    // read viewModel.mClickDismiss
                    viewModelMClickDismiss = viewModel.mClickDismiss;
                }


        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelMClickDismiss);
            // The image string goes through the app's own adapter, which the same view also uses
            // in MeBinding.
            DataBindingAdapter.setImageBitMap(this.mboundView1, viewModelImage);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static ImageViewPagerItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads that take no DataBindingComponent fill in the default component and delegate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ImageViewPagerItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ImageViewPagerItemBinding>inflate(inflater, com.example.administrator.policemap.R.layout.image_view_pager_item, root, attachToRoot, bindingComponent);
    }
    public static ImageViewPagerItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ImageViewPagerItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(com.example.administrator.policemap.R.layout.image_view_pager_item, null, false), bindingComponent);
    }
    public static ImageViewPagerItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ImageViewPagerItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view's plain tag must equal this exact string. A view from another layout, or one
        // whose tag is null, throws before any binding object is built.
        if (!"layout/image_view_pager_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageViewPagerItemBinding(bindingComponent, view);
    }
}
