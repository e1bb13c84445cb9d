/*
 * Binds one list item layout, a FrameLayout holding a TextView, to a
 * GracefulTitleListItemViewModel. Setting the view model, or a change in its isSelected
 * observable, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under a lock. It then reads the unit name, click listener and selection state,
 * and writes to the views only the parts whose bits are set. The static inflate and bind methods
 * create instances, and bind first checks the root view's tag.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;

public class GracefulTitleItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.TextView textView;
    // variables
    private com.example.administrator.policemap.viewModel.GracefulTitleListViewModel.GracefulTitleListItemViewModel mViewModel;

    public GracefulTitleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved; slot 0 is the view model's isSelected, registered in
        // executeBindings and routed back through onFieldChange.
        super(bindingComponent, root, 1);
        // Two views are mapped: index 0 is the FrameLayout root and index 1 is the TextView. Their
        // tags are cleared once they are captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the catch-all flag, and both masks in executeBindings (0x6 and 0x7) include
            // it, so a full invalidate refreshes the text, the listener and the background.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is handled; any other id returns false so the caller knows the
        // variable was ignored. A value of the wrong type fails the cast.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.example.administrator.policemap.viewModel.GracefulTitleListViewModel.GracefulTitleListItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.example.administrator.policemap.viewModel.GracefulTitleListViewModel.GracefulTitleListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 lies in both the 0x6 and 0x7 masks, so swapping the view model refreshes
            // every bound property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public com.example.administrator.policemap.viewModel.GracefulTitleListViewModel.GracefulTitleListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 matches updateRegistration(0, ...) in executeBindings, so it is
                // always the isSelected observable.
                return onChangeIsSelected((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsSelected(android.databinding.ObservableBoolean IsSelected, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 lies only in the 0x7 mask, so a selection change redraws just the background
            // and leaves the text and click listener alone.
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
        synchronized (this) {
            // The bits are copied and cleared atomically, so a change that arrives while binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.administrator.policemap.viewModel.GracefulTitleListViewModel.GracefulTitleListItemViewModel viewModel = mViewModel;
        UnitBaseEntity viewModelUnitBaseEntity = null;
        ObservableBoolean viewModelIsSelected = null;
        View.OnClickListener viewModelClickContent = null;
        String viewModelUnitBaseEntityUnitName = null;
        Drawable titleBackground = null;
        boolean isSelected = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model the entity, listener and name stay null, so the text is
                // set to null and the click listener is cleared.
                if (viewModel != null) {
                    // read viewModel.unitBaseEntity
                    viewModelUnitBaseEntity = viewModel.mUnitBaseEntity;
                    // read viewModel.clickContent
                    viewModelClickContent = viewModel.mClickContent;
                }
                // read viewModel.unitBaseEntity.unitName
                if (viewModelUnitBaseEntity != null) {
                    viewModelUnitBaseEntityUnitName = viewModelUnitBaseEntity.unitName;
                }
            }
            // read viewModel.isSelected
            if (viewModel != null) {
                viewModelIsSelected = viewModel.isSelected;
            }
            // This re-points slot 0 at the current isSelected observable, so later changes to it
            // reach onChangeIsSelected; passing null drops the previous registration.
            updateRegistration(0, viewModelIsSelected);
            if (viewModelIsSelected != null) {
                isSelected = viewModelIsSelected.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isSelected)
                    dirtyFlags |= 0x10L;
                else
                    dirtyFlags |= 0x8L;
            }
            // For example, isSelected true gives title_selected; false, or a missing observable,
            // gives title.
            if (isSelected) {
                titleBackground = getDrawableFromResource(getRoot(), R.drawable.title_selected);
            } else {
                titleBackground = getDrawableFromResource(getRoot(), R.drawable.title);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: if only isSelected changed (dirty 0x1), 0x1 & 0x6 is 0, so this block is
            // skipped and only the background below is updated.
            this.frameLayout.setOnClickListener(viewModelClickContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelUnitBaseEntityUnitName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, titleBackground);
        }
    }

    public static GracefulTitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GracefulTitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.graceful_title_item, root,
                attachToRoot, bindingComponent);
    }

    public static GracefulTitleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GracefulTitleItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so it is not attached anywhere before binding.
        return bind(inflater.inflate(R.layout.graceful_title_item, null, false), bindingComponent);
    }

    public static GracefulTitleItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GracefulTitleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies a view inflated from graceful_title_item; any other view throws
        // instead of being bound with the wrong casts.
        if (!"layout/graceful_title_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GracefulTitleItemBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
