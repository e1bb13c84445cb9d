/*
 * Binds the change-password dialog card to a ChangePasswordViewModel, wiring four EditTexts and
 * two Buttons. The constructor maps seven tagged views and queues a full bind. Each rebind copies
 * the model's phone, oldPassword, newPassword and reNewPassword text callbacks into the matching
 * EditText watchers, and sureClick and cancleClick into the Buttons. setViewModel marks bit 0x1
 * and invalidateAll bit 0x2 under the lock; executeBindings clears them and applies handlers for
 * either bit, plus the input filter on all four fields only for 0x2. Model fields are not
 * observed, so swapping a handler on the model needs setViewModel again.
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
import com.example.administrator.policemap.widget.ChangePasswordDialogFragment;

public class ChangePasswordDialogFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.Button mboundView6;
    public final android.widget.EditText newPasswordEditText;
    public final android.widget.EditText oldPasswordEditText;
    public final android.widget.EditText phoneEditText;
    public final android.widget.EditText reNewPasswordEditText;
    public final android.widget.Button sureButton;
    private ChangePasswordDialogFragment.ChangePasswordViewModel mViewModel;

    // 0x1: viewModel changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Slot order comes from the layout tags: 0 is the CardView, 1 phone, 2 old password, 3 new
     * password, 4 repeated new password, 5 sure Button and 6 the other Button. All four EditTexts
     * share one type, so reordering them in the layout would wire the wrong callbacks without any
     * cast failing.
     */
    public ChangePasswordDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.newPasswordEditText = (android.widget.EditText) bindings[3];
        this.newPasswordEditText.setTag(null);
        this.oldPasswordEditText = (android.widget.EditText) bindings[2];
        this.oldPasswordEditText.setTag(null);
        this.phoneEditText = (android.widget.EditText) bindings[1];
        this.phoneEditText.setTag(null);
        this.reNewPasswordEditText = (android.widget.EditText) bindings[4];
        this.reNewPasswordEditText.setTag(null);
        this.sureButton = (android.widget.Button) bindings[5];
        this.sureButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright, so the next pass both rewires the handlers and reapplies all four
     * input filters.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags begins as -1L, so this reports true until the first executeBindings has run.
     */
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
     * Accepts only BR.viewModel and returns false for anything else. An object of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        
            case BR.viewModel :
                setViewModel((ChangePasswordDialogFragment.ChangePasswordViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets the field first, then the flag. The views keep their old handlers until the requested
     * pass runs or executePendingBindings is called.
     */
    public void setViewModel(ChangePasswordDialogFragment.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public ChangePasswordDialogFragment.ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns false because this binding registers no observable to watch.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a setViewModel during the view
        // updates below sets its bit again rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelPhone = null;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelNewPassword = null;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelOldPassword = null;
        android.view.View.OnClickListener viewModelSureClick = null;
        android.view.View.OnClickListener viewModelCancleClick = null;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelReNewPassword = null;
        // A single read of mViewModel keeps all six handlers in this pass from one model.
        ChangePasswordDialogFragment.ChangePasswordViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all six locals stay null, so the pass removes both click
                // listeners and leaves each EditText without a text callback.
                if (viewModel != null) {
                    // read ViewModel.phone
                    viewModelPhone = viewModel.phone;
                    // read ViewModel.newPassword
                    viewModelNewPassword = viewModel.newPassword;
                    // read ViewModel.oldPassword
                    viewModelOldPassword = viewModel.oldPassword;
                    // read ViewModel.sureClick
                    viewModelSureClick = viewModel.sureClick;
                    // read ViewModel.cancleClick
                    viewModelCancleClick = viewModel.cancleClick;
                    // read ViewModel.reNewPassword
                    viewModelReNewPassword = viewModel.reNewPassword;
                }
        }
        // Each EditText gets only its own onTextChanged handler, and a null handler from a null
        // model is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView6.setOnClickListener(viewModelCancleClick);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelNewPassword, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOldPassword, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelPhone, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reNewPasswordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelReNewPassword, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            this.sureButton.setOnClickListener(viewModelSureClick);
        }
        // Reached only on a full rebind; a setViewModel alone does not enter this branch.
        if ((dirtyFlags & 0x2L) != 0) {

            com.example.administrator.policemap.util.DataBindingAdapter.setInputFilter(this.newPasswordEditText, true);
            com.example.administrator.policemap.util.DataBindingAdapter.setInputFilter(this.oldPasswordEditText, true);
            com.example.administrator.policemap.util.DataBindingAdapter.setInputFilter(this.phoneEditText, true);
            com.example.administrator.policemap.util.DataBindingAdapter.setInputFilter(this.reNewPasswordEditText, true);
        }
    }
    public static ChangePasswordDialogFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates change_password_dialog_fragment under root and
     * returns its binding.
     */
    public static ChangePasswordDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChangePasswordDialogFragmentBinding>inflate(inflater, R.layout.change_password_dialog_fragment, root, attachToRoot, bindingComponent);
    }
    public static ChangePasswordDialogFragmentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root gets no parent layout parameters, then validates it
     * through bind.
     */
    public static ChangePasswordDialogFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.change_password_dialog_fragment, null, false), bindingComponent);
    }
    public static ChangePasswordDialogFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any root lacking the change_password_dialog_fragment layout tag throws here, so a wrong view
     * never reaches the casts in the constructor.
     */
    public static ChangePasswordDialogFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/change_password_dialog_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangePasswordDialogFragmentBinding(bindingComponent, view);
    }
}
