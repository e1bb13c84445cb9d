/*
 * Binds the activity_crop_image layout to a CropActivityViewModel, showing the progress bar only
 * while the view model's isShowProgressBar observable is true. Setting the view model, or a change
 * in that observable, marks dirty bits and requests a rebind. executeBindings then reads the flag
 * and sets the progress bar to VISIBLE or GONE. Bit 0x1 marks an observable change, 0x2 the view
 * model and 0x4 a full invalidation.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.viewModel.CropActivityViewModel;

public class ActivityCropImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.support.design.widget.AppBarLayout appbar;
    public final ImageView resultImage;
    public final android.support.v7.widget.Toolbar toolBar;
    private final LinearLayout mboundView0;
    private final ProgressBar mboundView1;
    private long mDirtyFlags = -1L;
    private CropActivityViewModel mViewModel;

    static {
        // No included layouts. Appbar, toolbar and result image are found by id in slots 2 to 4,
        // while the root and the progress bar take slots 0 and 1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.result_image, 4);
    }

    public ActivityCropImageBinding(DataBindingComponent bindingComponent, View root) {

        // One watched observable, isShowProgressBar, which executeBindings registers as local
        // field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.resultImage = (ImageView) bindings[4];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // A full invalidation, so the first pass sets the progress bar's visibility.
        invalidateAll();
    }

    public static ActivityCropImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCropImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCropImageBinding>inflate(inflater, R.layout.activity_crop_image, root, attachToRoot, bindingComponent);
    }

    public static ActivityCropImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCropImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_crop_image, null, false), bindingComponent);
    }

    public static ActivityCropImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCropImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from activity_crop_image, including one with no tag.
        if (!"layout/activity_crop_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCropImageBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the next pass re-reads everything.
            mDirtyFlags = 0x4L;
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
        // 2: viewModel
        switch (variableId) {
            case BR.viewModel:
                setViewModel((CropActivityViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(CropActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Only marks the view model as changed; registration with its new observable happens
            // in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public CropActivityViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIsShowProgre((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsShowProgre(android.databinding.ObservableBoolean isShowProgressBarViewModel, int fieldId) {
        // 0: any property changed
        switch (fieldId) {
            // Field id 0 means the observable as a whole changed; returning true makes the binding
            // library schedule a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so changes arriving mid-pass raise bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean isShowProgressBar = null;
        CropActivityViewModel viewModel = mViewModel;
        int viewModelIsShowProgressBarBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowProgressBarGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null view model leaves the observable null, so nothing is watched and the
            // visibility falls to GONE.
            if (viewModel != null) {
                // read viewModel.isShowProgressBar
                isShowProgressBar = viewModel.isShowProgressBar;
            }
            // Runs whenever any of the three bits is set, so swapping view models moves the
            // listener to the new observable; a later change to it comes back through
            // onFieldChange.
            updateRegistration(0, isShowProgressBar);


            if (isShowProgressBar != null) {
                // read viewModel.isShowProgressBar.get()
                viewModelIsShowProgressBarGet = isShowProgressBar.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsShowProgressBarGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // Example: setting a view model whose isShowProgressBar is true gives flags 0x2, which
            // passes mask 0x7, reads true and yields VISIBLE; false yields GONE.
            viewModelIsShowProgressBarBooleanViewVISIBLEViewGONE = (viewModelIsShowProgressBarGet) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Only the progress bar receives a value; the other mapped views get nothing from this
            // binding.
            this.mboundView1.setVisibility(viewModelIsShowProgressBarBooleanViewVISIBLEViewGONE);
        }
    }
}
