/*
 * Binds the activity_app_change layout to an AppViewModel and to the activity's UI view model.
 * Setters record dirty bits and request a rebind. executeBindings later hands the AppViewModel to
 * the included app layout's binding and puts the UI view model's click listener on the text view.
 * Bit 0x1 marks the view model, 0x2 the UI view model and 0x4 a full invalidation.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.activity.AppChangeActivity;
import com.example.administrator.policemap.viewModel.AppViewModel;

public class ActivityAppChangeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.support.design.widget.AppBarLayout appbar;
    public final TextView text;
    public final android.support.v7.widget.Toolbar toolBar;
    private final LinearLayout mboundView0;
    private final AppBinding mboundView01;
    private long mDirtyFlags = -1L;
    private AppViewModel mViewModel;
    private AppChangeActivity.AppChangeActivityUiViewModel mUiViewModel;

    static {
        // Five binding slots. The root view in slot 0 holds one include, tagged app and inflated
        // from R.layout.app, and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"app"}, new int[]{2}, new int[]{R.layout.app});
        // Views found by id and not bound to data: appbar in slot 3 and toolbar in slot 4; slot 1
        // is the text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
    }

    public ActivityAppChangeBinding(DataBindingComponent bindingComponent, View root) {

        // Zero means no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (AppBinding) bindings[2];
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Starts with a full invalidation so the first executeBindings fills every view.
        invalidateAll();
    }

    public static ActivityAppChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAppChangeBinding>inflate(inflater, R.layout.activity_app_change, root, attachToRoot, bindingComponent);
    }

    public static ActivityAppChangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppChangeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_app_change, null, false), bindingComponent);
    }

    public static ActivityAppChangeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppChangeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_app_change carries this tag; any other view,
        // including one with no tag, throws.
        if (!"layout/activity_app_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppChangeBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: 0x4 alone falls inside both masks used by
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        // Cascades to the included layout so that it is rebound too.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1: uiViewModel, 2: viewModel
        switch (variableId) {
            case BR.uiViewModel:
                setUiViewModel((AppChangeActivity.AppChangeActivityUiViewModel) variable);
                return true;
            case BR.viewModel:
                setViewModel((AppViewModel) variable);
                return true;
        }
        // False tells the caller that this layout has no variable with that id.
        return false;
    }

    public void setViewModel(AppViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Example: calling setViewModel alone gives flags 0x1, which matches mask 0x5 but not
            // 0x6, so only the included layout is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public AppViewModel getViewModel() {
        return mViewModel;
    }

    public void setUiViewModel(AppChangeActivity.AppChangeActivityUiViewModel uiViewModel) {
        this.mUiViewModel = uiViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uiViewModel);
        super.requestRebind();
    }

    public AppChangeActivity.AppChangeActivityUiViewModel getUiViewModel() {
        return mUiViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a setter running during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppViewModel viewModel = mViewModel;
        View.OnClickListener androidViewViewOnClickListener = null;
        AppChangeActivity.AppChangeActivityUiViewModel uiViewModel = mUiViewModel;

        // Mask 0x6 is the UI view model bit or a full invalidation. A null UI view model leaves
        // the listener null, which clears the text view's click listener.
        if ((dirtyFlags & 0x6L) != 0) {


            if (uiViewModel != null) {
                // read uiViewModel.onClickListener
                androidViewViewOnClickListener = uiViewModel.onClickListener;
            }
        }

        // Mask 0x5 is the view model bit or a full invalidation; the view model, possibly null, is
        // handed to the included binding.
        if ((dirtyFlags & 0x5L) != 0) {

            mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.text.setOnClickListener(androidViewViewOnClickListener);
        }
        // Runs on every pass so the included layout's own pending changes are applied together
        // with this one.
        mboundView01.executePendingBindings();
    }
}
