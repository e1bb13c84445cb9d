/*
 * Binds the tree_recycle_view_one layout to a
 * TreeRecycleViewViewModel.TreeRecycleViewItemViewModel. The layout is an outer layout around a
 * clickable content row that holds a layer view and the unit name text. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then copies the unit
 * name, the click listener and the layer-based visibility onto the views. mDirtyFlags is read and
 * written only under the binding's lock, so a setter racing a pass keeps its bit for the next
 * pass.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.viewModel.TreeRecycleViewViewModel;

public class TreeRecycleViewOneBinding extends ViewDataBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout outerLayout;
    private final LinearLayout contentLayout;
    private final View layerView;
    private final TextView unitNameText;
    private TreeRecycleViewViewModel.TreeRecycleViewItemViewModel mViewModel;

    public TreeRecycleViewOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four views in index order: outer layout 0, content row 1, layer view 2 and unit name
        // text 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.outerLayout = (LinearLayout) bindings[0];
        this.outerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.layerView = (View) bindings[2];
        this.layerView.setTag(null);
        this.unitNameText = (TextView) bindings[3];
        this.unitNameText.setTag(null);
        setRootTag(root);
        // The first pass may run with no view model. It then gives layer 0, so the layer view is
        // VISIBLE, the text is null and there is no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // fails on the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((TreeRecycleViewViewModel.TreeRecycleViewItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TreeRecycleViewViewModel.TreeRecycleViewItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks a replaced view model and 0x2 a full rebind. Mask 0x3 below runs the bind
            // for either one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public TreeRecycleViewViewModel.TreeRecycleViewItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the item are not observed. For a reused row, the new item must go through
        // setViewModel before its layer, name and listener appear.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TreeRecycleViewViewModel.TreeRecycleViewItemViewModel viewModel = mViewModel;
        UnitBaseEntity viewModelUnitBaseEntity = null;
        View.OnClickListener viewModelMClickContent = null;
        String viewModelUnitBaseEntityUnitName = null;
        int viewModelLayerVisibility = 0;
        int viewModelLayer = 0;
        boolean viewModelLayerIsOne = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mUnitBaseEntity
                    viewModelUnitBaseEntity = viewModel.mUnitBaseEntity;
                    // read viewModel.mClickContent
                    viewModelMClickContent = viewModel.mClickContent;
                    // read viewModel.layer
                    viewModelLayer = viewModel.layer;
                }

                // A null entity leaves the text null, which clears whatever the reused row showed
                // before.
                if (viewModelUnitBaseEntity != null) {
                    // read viewModel.mUnitBaseEntity.unitName
                    viewModelUnitBaseEntityUnitName = viewModelUnitBaseEntity.unitName;
                }
                // read viewModel.layer == 1
                viewModelLayerIsOne = viewModelLayer == 1;

                if((dirtyFlags & 0x3L) != 0)
                    if(viewModelLayerIsOne)
                        dirtyFlags |= 0x8L;
                    else
                        dirtyFlags |= 0x4L;

                // read viewModel.layer == 1 ? View.GONE : View.VISIBLE
                viewModelLayerVisibility = viewModelLayerIsOne ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener goes on the content row, not the outer layout. A null view model or
            // null mClickContent removes the previous listener.
            this.contentLayout.setOnClickListener(viewModelMClickContent);
            this.layerView.setVisibility(viewModelLayerVisibility);
            TextViewBindingAdapter.setText(this.unitNameText, viewModelUnitBaseEntityUnitName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static TreeRecycleViewOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TreeRecycleViewOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.tree_recycle_view_one, root, attachToRoot, bindingComponent);
    }

    public static TreeRecycleViewOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TreeRecycleViewOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This parent-less variant inflates plainly and routes the root through bind, so the tag
        // check applies to it.
        return bind(inflater.inflate(R.layout.tree_recycle_view_one, null, false), bindingComponent);
    }

    public static TreeRecycleViewOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TreeRecycleViewOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when the view was not inflated
        // from this layout.
        if (!"layout/tree_recycle_view_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TreeRecycleViewOneBinding(bindingComponent, view);
    }
}
