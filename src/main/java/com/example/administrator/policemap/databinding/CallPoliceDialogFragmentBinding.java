/*
 * Binds the call-police dialog card to a CallPoliceViewModel. The constructor finds four views by
 * tag. Each rebind copies the model's onClickSure and onClickCancel into the two Buttons, and its
 * descriptionEditText into the EditText's text-change callback. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears them and rewires the
 * handlers for any pending change. The input filter on sendEditText is applied only on a full
 * rebind. Fields are read directly, so replacing a handler on the model needs setViewModel again
 * to take effect.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.widget.CallPoliceDialogFragment;

public class CallPoliceDialogFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.Button mboundView3;
    public final android.widget.EditText sendEditText;
    public final android.widget.Button sureButton;
    private CallPoliceDialogFragment.CallPoliceViewModel mViewModel;

    // 0x1: viewModel changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Slots follow the layout's tag order: 0 is the CardView, 1 the EditText, 2 the sure Button
     * and 3 the other Button. invalidateAll at the end queues the first full bind with flag 0x2.
     */
    public CallPoliceDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.sendEditText = (android.widget.EditText) bindings[1];
        this.sendEditText.setTag(null);
        this.sureButton = (android.widget.Button) bindings[2];
        this.sureButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets exactly 0x2, which also enables the input-filter branch that a plain view-model change
     * skips.
     */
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

    /**
     * Any id other than BR.viewModel returns false. A wrongly typed value throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        
            case BR.viewModel :
                setViewModel((CallPoliceDialogFragment.CallPoliceViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null model is accepted. The next rebind then removes both click listeners and passes a
     * null text callback for sendEditText.
     */
    public void setViewModel(CallPoliceDialogFragment.CallPoliceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public CallPoliceDialogFragment.CallPoliceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * No field is observed, so changes on the view model never trigger a rebind by themselves.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock means a change made during the view updates sets a new bit and
        // queues another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickSure = null;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelDescriptionEditText = null;
        android.view.View.OnClickListener viewModelOnClickCancel = null;
        CallPoliceDialogFragment.CallPoliceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.onClickSure
                    viewModelOnClickSure = viewModel.onClickSure;
                    // read ViewModel.descriptionEditText
                    viewModelDescriptionEditText = viewModel.descriptionEditText;
                    // read ViewModel.onClickCancel
                    viewModelOnClickCancel = viewModel.onClickCancel;
                }
        }
        // Only the onTextChanged callback is supplied to setTextWatcher; the before, after and
        // inverse-binding hooks stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView3.setOnClickListener(viewModelOnClickCancel);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sendEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelDescriptionEditText, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            this.sureButton.setOnClickListener(viewModelOnClickSure);
        }
        // Runs only when 0x2 is set, that is after construction or invalidateAll, never after
        // setViewModel alone. The value true goes unchanged to DataBindingAdapter.setInputFilter.
        if ((dirtyFlags & 0x2L) != 0) {

            com.example.administrator.policemap.util.DataBindingAdapter.setInputFilter(this.sendEditText, true);
        }
    }
    public static CallPoliceDialogFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CallPoliceDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CallPoliceDialogFragmentBinding>inflate(inflater, R.layout.call_police_dialog_fragment, root, attachToRoot, bindingComponent);
    }
    public static CallPoliceDialogFragmentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then validates the root through bind.
     */
    public static CallPoliceDialogFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.call_police_dialog_fragment, null, false), bindingComponent);
    }
    public static CallPoliceDialogFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not the call_police_dialog_fragment root tag, throwing before
     * any binding is mapped.
     */
    public static CallPoliceDialogFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/call_police_dialog_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CallPoliceDialogFragmentBinding(bindingComponent, view);
    }
}
