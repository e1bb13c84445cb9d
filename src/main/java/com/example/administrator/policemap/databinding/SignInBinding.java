/*
 * Binds a SignInViewModel and a SignInUIViewModel to the sign-in layout. Four observables of the
 * view model drive a message text, the visibility of one container, and the sign-in and sign-out
 * button labels, while the UI model supplies four click listeners. Each observable owns one dirty
 * bit, each setter owns another, and invalidateAll a seventh. executeBindings copies and clears
 * these bits under the object lock, recomputes only the blocks whose masks match, and then applies
 * the results. Every static inflate and bind method ends in the constructor, which schedules a
 * full first pass.
 */
package com.example.administrator.policemap.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.viewModel.SignInUIViewModel;
import com.example.administrator.policemap.viewModel.SignInViewModel;

public class SignInBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are found by id instead of by binding tag. They land at binding indexes
        // 6 and 7, after the container and the five text views at 0 to 5.
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.content_linear, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout contentLinear;
    @NonNull
    public final com.baidu.mapapi.map.MapView map;
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private SignInUIViewModel mUiViewModel;
    @Nullable
    private SignInViewModel mViewModel;

    /**
     * Bits 1, 2, 4 and 8 mean canSignIn, isSelected, message or canSignOut changed; 16 means the
     * view model was set, 32 means the UI model was set, and 64 means a full refresh. The field is
     * always touched under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public SignInBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 in
        // onFieldChange. mapBindings then collects 8 views.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // contentLinear and map are not tag-cleared and get no bound value in this class; they are
        // only exposed as fields.
        this.contentLinear = (android.widget.LinearLayout) bindings[7];
        this.map = (com.baidu.mapapi.map.MapView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll gives the first pass bit 64.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 alone reaches every block, because each mask tested in executeBindings (0x5f,
            // 0x51, 0x52, 0x54, 0x58, 0x60) includes it.
            mDirtyFlags = 64L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both variables are dispatched by id; an unknown id returns false and changes nothing.
        switch (variableId) {
            case BR.viewModel :
                setViewModel((SignInViewModel) variable);
                break;
            case BR.uiViewModel :
                setUiViewModel((SignInUIViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 16 is in masks 0x51, 0x52, 0x54 and 0x58, so a new view model re-reads all four
            // observables but leaves the click listeners alone.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public SignInViewModel getViewModel() {
        return mViewModel;
    }
    public void setUiViewModel(@Nullable SignInUIViewModel UiViewModel) {
        this.mUiViewModel = UiViewModel;
        synchronized(this) {
            // Bit 32 appears only in mask 0x60, so a new UI model rebinds the four click listeners
            // and nothing else.
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.uiViewModel);
        super.requestRebind();
    }
    @Nullable
    public SignInUIViewModel getUiViewModel() {
        return mUiViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 is canSignIn, 1
        // is isSelected, 2 is message and 3 is canSignOut.
        switch (localFieldId) {
            case 0 :
                return onChangeCanSignIn((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMessage((android.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeCanSignOut((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCanSignIn(android.databinding.ObservableBoolean CanSignIn, int fieldId) {
        // Only fieldId 0 sets a bit. The other three handlers follow the same pattern and set bits
        // 2, 4 and 8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsSelected(android.databinding.ObservableBoolean IsSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMessage(android.databinding.ObservableField<String> Message, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCanSignOut(android.databinding.ObservableBoolean CanSignOut, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means a change made during this pass sets bits again for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String canSignInText = null;
        android.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        boolean canSignIn = false;
        android.view.View.OnClickListener uiViewModelMClickSignOutJavaLangObjectNull = null;
        java.lang.String viewModelMessageGet = null;
        android.view.View.OnClickListener uiViewModelMClickCheckSignRecordJavaLangObjectNull = null;
        android.view.View.OnClickListener uiViewModelMClickChoosePoliceJavaLangObjectNull = null;
        int isSelectedVisibility = 0;
        boolean viewModelCanSignOutGet = false;
        boolean viewModelIsSelectedGet = false;
        android.databinding.ObservableBoolean viewModelCanSignIn = null;
        android.databinding.ObservableBoolean viewModelCanSignOut = null;
        java.lang.String canSignOutText = null;
        android.databinding.ObservableBoolean viewModelIsSelected = null;
        com.example.administrator.policemap.viewModel.SignInViewModel viewModel = mViewModel;
        android.view.View.OnClickListener uiViewModelMClickSignIn = null;
        com.example.administrator.policemap.viewModel.SignInUIViewModel uiViewModel = mUiViewModel;

        // 0x5f combines the four observable bits with 16 and 64. The UI model's bit 32 is tested
        // on its own at 0x60, because the listeners do not depend on the view model.
        if ((dirtyFlags & 0x5fL) != 0) {



                // Worked case: canSignIn turns true while the same model stays set, so dirtyFlags
                // is 0x1. 0x1 & 0x51 is nonzero, so the label becomes the can_sign_in string,
                // while masks 0x52, 0x54, 0x58 and 0x60 give 0 and their views keep their values.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canSignIn
                            viewModelCanSignIn = viewModel.canSignIn;
                        }
                        // With a null model, null is registered in slot 0, canSignIn stays false
                        // and the label falls to the can_not_sign_in string.
                        updateRegistration(0, viewModelCanSignIn);


                        // read viewModel.canSignIn.get()
                        canSignIn = viewModelCanSignIn != null ? viewModelCanSignIn.get() : false;
                        // read viewModel.canSignIn ? @string/can_sign_in : @string/can_not_sign_in
                        canSignInText = ((canSignIn) ? (getRoot().getResources().getString(R.string.can_sign_in)) : (getRoot().getResources().getString(R.string.can_not_sign_in)));
                }
                if ((dirtyFlags & 0x52L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.isSelected
                            viewModelIsSelected = viewModel.isSelected;
                        }
                        // If isSelected is false, or the model is null, the result is View.GONE,
                        // which takes mboundView0 out of layout instead of only hiding it; true
                        // gives View.VISIBLE.
                        updateRegistration(1, viewModelIsSelected);


                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGet = viewModelIsSelected != null ? viewModelIsSelected.get() : false;
                    // read viewModel.isSelected.get() ? View.VISIBLE : View.GONE
                    isSelectedVisibility = ((viewModelIsSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x54L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.message;
                        }
                        // The message text is null either when the model is null or when the field
                        // holds null, and it is passed on as null text.
                        updateRegistration(2, viewModelMessage);


                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage != null ? viewModelMessage.get() : null;
                }
                if ((dirtyFlags & 0x58L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.canSignOut
                            viewModelCanSignOut = viewModel.canSignOut;
                        }
                        // Works like the canSignIn block but uses slot 3 and picks between the
                        // can_sign_out and can_not_sign_out strings.
                        updateRegistration(3, viewModelCanSignOut);


                        // read viewModel.canSignOut.get()
                        viewModelCanSignOutGet = viewModelCanSignOut != null ? viewModelCanSignOut.get() : false;
                        // read viewModel.canSignOut ? @string/can_sign_out : @string/can_not_sign_out
                        canSignOutText = ((viewModelCanSignOutGet) ? (getRoot().getResources().getString(R.string.can_sign_out)) : (getRoot().getResources().getString(R.string.can_not_sign_out)));
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // With a null UI model all four listeners stay null and are set as null, which
                // removes any earlier listener from those views.
                if (uiViewModel != null) {
                    // read uiViewModel.mClickSignOut
                    uiViewModelMClickSignOutJavaLangObjectNull = uiViewModel.mClickSignOut;
                    // read uiViewModel.mClickChoosePolice
                    uiViewModelMClickChoosePoliceJavaLangObjectNull = uiViewModel.mClickChoosePolice;
                    // read uiViewModel.mClickCheckSignRecord
                    uiViewModelMClickCheckSignRecordJavaLangObjectNull = uiViewModel.mClickCheckSignRecord;
                    // read uiViewModel.mClickSignIn
                    uiViewModelMClickSignIn = uiViewModel.mClickSignIn;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x52L) != 0) {

            // The apply steps run only after every read is done, so the views are updated together
            // from one consistent set of values.
            this.mboundView0.setVisibility(isSelectedVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView2.setOnClickListener(uiViewModelMClickChoosePoliceJavaLangObjectNull);
            this.mboundView3.setOnClickListener(uiViewModelMClickCheckSignRecordJavaLangObjectNull);
            // mboundView4 and mboundView5 also get their labels below, so each button takes its
            // listener from the UI model and its text from the view model.
            this.mboundView4.setOnClickListener(uiViewModelMClickSignIn);
            this.mboundView5.setOnClickListener(uiViewModelMClickSignOutJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, canSignInText);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, canSignOutText);
        }
    }
    @NonNull
    public static SignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SignInBinding>inflate(inflater, com.example.administrator.policemap.R.layout.sign_in, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SignInBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(com.example.administrator.policemap.R.layout.sign_in, null, false), bindingComponent);
    }
    @NonNull
    public static SignInBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SignInBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying the sign_in layout tag is accepted; any other view, including one
        // with no tag, causes a RuntimeException that shows the tag found.
        if (!"layout/sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignInBinding(bindingComponent, view);
    }
}
