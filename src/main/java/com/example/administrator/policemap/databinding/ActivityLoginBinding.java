/*
 * Keeps the activity_login views in step with a LoginViewModel and a
 * LoginActivity.LoginUIViewModel. Variable setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes the bits, reads just the values
 * whose masks match, and writes them to the views. Each pass registers the view model's five
 * observables in slots 0 to 4 through updateRegistration, so their later changes come back through
 * onFieldChange as single bits. Listeners from the UI view model are attached only when that
 * object changes or on a full rebind, and instances come from the inflate and bind factories,
 * which require the layout's root tag.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.activity.LoginActivity;
import com.example.administrator.policemap.viewModel.LoginViewModel;

/**
 * Dirty bits: 0x1 isAutoLogin, 0x2 usernameObservable, 0x4 isShowProgressBar, 0x8
 * passwordObservable, 0x10 isRememberPassword, 0x20 viewModel, 0x40 uiViewModel, 0x80 full rebind.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no includes and no views found by id alone, so
     * mapBindings returns only the nine tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.CheckBox autoLoginCheckBox;
    public final android.widget.Button btnLogin;
    public final android.widget.EditText editPassword;
    public final android.widget.EditText editUsername;
    public final android.widget.TextView forgetPasswordTextView;
    /**
     * The root is bound only so that its tag can be cleared; unlike the other views, it is not
     * exposed.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView registerTextView;
    public final android.widget.CheckBox rememberPasswordCheckBox;
    // variables
    private LoginViewModel mViewModel;
    private LoginActivity.LoginUIViewModel mUiViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 observable slots, the local ids 0 to 4 of onFieldChange.
        super(bindingComponent, root, 5);
        // Nine bound views: 0 the root, 1 and 2 the fields, 3 and 4 the boxes, 5 the button, 6 and
        // 7 the register and forgot-password links, 8 the progress bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.autoLoginCheckBox = (android.widget.CheckBox) bindings[4];
        // mapBindings found each view by its binding tag, and that tag is cleared once the view is
        // stored; every view below follows the same step.
        this.autoLoginCheckBox.setTag(null);
        this.btnLogin = (android.widget.Button) bindings[5];
        this.btnLogin.setTag(null);
        this.editPassword = (android.widget.EditText) bindings[2];
        this.editPassword.setTag(null);
        this.editUsername = (android.widget.EditText) bindings[1];
        this.editUsername.setTag(null);
        this.forgetPasswordTextView = (android.widget.TextView) bindings[7];
        this.forgetPasswordTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.registerTextView = (android.widget.TextView) bindings[6];
        this.registerTextView.setTag(null);
        this.rememberPasswordCheckBox = (android.widget.CheckBox) bindings[3];
        this.rememberPasswordCheckBox.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x80, which matches every mask, so the first
        // pass reads and writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, 0x80 included, so a binding that was just invalidated reports
            // pending work until its pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 1: uiViewModel, 2: viewModel
            case BR.uiViewModel :
                setUiViewModel((LoginActivity.LoginUIViewModel) variable);
                break;
            case BR.viewModel :
                setViewModel((LoginViewModel) variable);
                break;
            default:
                // Unknown ids are left alone and reported with false.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all five observable masks (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so a new view
            // model makes the pass re-read and re-register every observable. For example, 0xa1 is
            // 0x80 for a full rebind, plus 0x20 for viewModel, plus 0x1 for isAutoLogin.
            mDirtyFlags |= 0x20L;
        }
        // The binding is itself observable; this notifies its own callbacks that the variable
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public void setUiViewModel(LoginActivity.LoginUIViewModel UiViewModel) {
        this.mUiViewModel = UiViewModel;
        synchronized(this) {
            // Only the listener block reads uiViewModel.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.uiViewModel);
        super.requestRebind();
    }
    public LoginActivity.LoginUIViewModel getUiViewModel() {
        return mUiViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // makes the base class request a rebind, while false ignores the change, as happens for an
        // unknown slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAutoLogin((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUsernameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowProgressBar((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsRememberPassword((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAutoLogin(android.databinding.ObservableBoolean ViewModelIsAutoLogin, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (id 0) marks the bit.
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
     * Each handler from here on repeats the pattern above, each for its own bit.
     */
    private boolean onChangeViewModelUsernameObservable(android.databinding.ObservableField<java.lang.String> ViewModelUsernameObservable, int fieldId) {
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
    private boolean onChangeViewModelIsShowProgressBar(android.databinding.ObservableBoolean ViewModelIsShowProgressBar, int fieldId) {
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
    private boolean onChangeViewModelPasswordObservable(android.databinding.ObservableField<java.lang.String> ViewModelPasswordObservable, int fieldId) {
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
    private boolean onChangeViewModelIsRememberPassword(android.databinding.ObservableBoolean ViewModelIsRememberPassword, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so updates made during the pass schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at the value the views get when its source is null: false for booleans
        // and null for text and listeners.
        android.databinding.ObservableBoolean viewModelIsAutoLogin = null;
        boolean viewModelIsAutoLoginGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelUsernameObservable = null;
        java.lang.String viewModelUsernameObservableGet = null;
        android.databinding.ObservableBoolean viewModelIsShowProgressBar = null;
        boolean viewModelIsShowProgressBarGet = false;
        int viewModelIsShowProgressBarViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelPasswordObservable = null;
        java.lang.String viewModelPasswordObservableGet = null;
        android.databinding.ObservableBoolean viewModelIsRememberPassword = null;
        boolean viewModelIsRememberPasswordGet = false;
        TextViewBindingAdapter.OnTextChanged uiViewModelUsername = null;
        TextViewBindingAdapter.OnTextChanged uiViewModelPassword = null;
        android.widget.CompoundButton.OnCheckedChangeListener uiViewModelRememberPassword = null;
        android.widget.CompoundButton.OnCheckedChangeListener uiViewModelAutoLogin = null;
        android.view.View.OnClickListener uiViewModelLoginClick = null;
        android.view.View.OnClickListener uiViewModelRegisterClick = null;
        android.view.View.OnClickListener uiViewModelForgetPasswordClick = null;
        // The variables are read once, so a single pass works with one view model and one UI view
        // model even if a setter runs meanwhile.
        LoginViewModel viewModel = mViewModel;
        LoginActivity.LoginUIViewModel uiViewModel = mUiViewModel;

        // 0xbf: any observable bit, a new viewModel or a full rebind. With a null viewModel the
        // texts are null, the boxes unchecked and the progress bar gone.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Runs for 0xa1, which covers isAutoLogin, a new viewModel or a full rebind. Example:
            // if only isShowProgressBar changed, dirtyFlags is 0x4, and since 0x4 & 0xa1 is 0,
            // this branch is skipped while the 0xa4 branch runs.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAutoLogin
                        viewModelIsAutoLogin = viewModel.isAutoLogin;
                    }
                    // Registration runs even with a null view model. updateRegistration moves slot
                    // 0 to the current observable and drops the old one, so a replaced view model
                    // stops triggering rebinds.
                    updateRegistration(0, viewModelIsAutoLogin);


                    if (viewModelIsAutoLogin != null) {
                        // read viewModel.isAutoLogin.get()
                        viewModelIsAutoLoginGet = viewModelIsAutoLogin.get();
                    }
            }
            // The same steps as above, for the user name in slot 1 under 0xa2.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usernameObservable
                        viewModelUsernameObservable = viewModel.usernameObservable;
                    }
                    updateRegistration(1, viewModelUsernameObservable);


                    if (viewModelUsernameObservable != null) {
                        // read viewModel.usernameObservable.get()
                        viewModelUsernameObservableGet = viewModelUsernameObservable.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowProgressBar
                        viewModelIsShowProgressBar = viewModel.isShowProgressBar;
                    }
                    updateRegistration(2, viewModelIsShowProgressBar);


                    if (viewModelIsShowProgressBar != null) {
                        // read viewModel.isShowProgressBar.get()
                        viewModelIsShowProgressBarGet = viewModelIsShowProgressBar.get();
                    }
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(viewModelIsShowProgressBarGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.isShowProgressBar.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowProgressBarViewVISIBLEViewGONE = ((viewModelIsShowProgressBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The password, in slot 3 under 0xa8.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordObservable
                        viewModelPasswordObservable = viewModel.passwordObservable;
                    }
                    updateRegistration(3, viewModelPasswordObservable);


                    if (viewModelPasswordObservable != null) {
                        // read viewModel.passwordObservable.get()
                        viewModelPasswordObservableGet = viewModelPasswordObservable.get();
                    }
            }
            // The remember-password flag, in slot 4 under 0xb0.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRememberPassword
                        viewModelIsRememberPassword = viewModel.isRememberPassword;
                    }
                    updateRegistration(4, viewModelIsRememberPassword);


                    if (viewModelIsRememberPassword != null) {
                        // read viewModel.isRememberPassword.get()
                        viewModelIsRememberPasswordGet = viewModelIsRememberPassword.get();
                    }
            }
        }
        // 0xc0: a new uiViewModel or a full rebind. A null uiViewModel clears every listener.
        if ((dirtyFlags & 0xc0L) != 0) {



                // The listener fields are created once per LoginUIViewModel, so a rebind with the
                // same object attaches the same listeners again.
                if (uiViewModel != null) {
                    // read uiViewModel.username
                    uiViewModelUsername = uiViewModel.username;
                    // read uiViewModel.password
                    uiViewModelPassword = uiViewModel.password;
                    // read uiViewModel.rememberPassword
                    uiViewModelRememberPassword = uiViewModel.rememberPassword;
                    // read uiViewModel.autoLogin
                    uiViewModelAutoLogin = uiViewModel.autoLogin;
                    // read uiViewModel.loginClick
                    uiViewModelLoginClick = uiViewModel.loginClick;
                    // read uiViewModel.registerClick
                    uiViewModelRegisterClick = uiViewModel.registerClick;
                    // read uiViewModel.forgetPasswordClick
                    uiViewModelForgetPasswordClick = uiViewModel.forgetPasswordClick;
                }
        }
        // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs.
        // This block runs before the listener block, so on the first pass a remembered true checks
        // the auto-login box before its listener is attached, and that listener does not fire.
        if ((dirtyFlags & 0xa1L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.autoLoginCheckBox, viewModelIsAutoLoginGet);
        }
        // Listeners go on before the text and the remember box are set below, so those writes
        // reach the UI view model. A remembered name is fed back through setUsername, and a
        // remembered true runs the rememberPassword listener, which stores true again.
        if ((dirtyFlags & 0xc0L) != 0) {
            // With a null uiViewModel the box gets a null change listener; the null
            // InverseBindingListener means the box has no two-way binding.
            CompoundButtonBindingAdapter.setListeners(this.autoLoginCheckBox, uiViewModelAutoLogin, (android.databinding.InverseBindingListener)null);
            this.btnLogin.setOnClickListener(uiViewModelLoginClick);
            // The adapter drops the watcher it added on an earlier pass before adding the new one,
            // so repeated passes do not pile up watchers.
            TextViewBindingAdapter.setTextWatcher(this.editPassword, (TextViewBindingAdapter.BeforeTextChanged)null, uiViewModelPassword, (TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.editUsername, (TextViewBindingAdapter.BeforeTextChanged)null, uiViewModelUsername, (TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            this.forgetPasswordTextView.setOnClickListener(uiViewModelForgetPasswordClick);
            this.registerTextView.setOnClickListener(uiViewModelRegisterClick);
            CompoundButtonBindingAdapter.setListeners(this.rememberPasswordCheckBox, uiViewModelRememberPassword, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // TextViewBindingAdapter.setText writes only when the new text differs from the
            // field's, so an equal value leaves the field and its cursor untouched.
            TextViewBindingAdapter.setText(this.editPassword, viewModelPasswordObservableGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.editUsername, viewModelUsernameObservableGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.progressBar.setVisibility(viewModelIsShowProgressBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rememberPasswordCheckBox, viewModelIsRememberPasswordGet);
        }
    }

    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil; the app's DataBindingComponent
        // declares no methods, so it supplies no adapters here.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root's layout parameters from the XML are
        // not applied.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_login_0" is accepted.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            // Any other view, including one inflated from a different layout, is rejected here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
