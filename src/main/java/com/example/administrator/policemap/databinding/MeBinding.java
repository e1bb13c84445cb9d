/*
 * Binds the profile ("me") layout to a MeViewModel: a scroll view, an avatar image, several
 * clickable option rows, three text views and an exit button. setViewModel or setVariable stores
 * the model and sets bit 0x20. Changes inside the five observables the binding registers on (icon,
 * lat, isSelected, canUpdate, isPassed) arrive through onFieldChange and set bits 0x1 to 0x10.
 * executeBindings snapshots the bits, re-reads only the model parts whose bits are set and
 * re-registers each observable it reads. It then writes only to the views those bits affect.
 * invalidateAll's bit 0x40 forces a full pass, and every update to the bits is synchronized on the
 * instance.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.util.DataBindingAdapter;
import com.example.administrator.policemap.viewModel.MeViewModel;

public class MeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.ScrollView mboundView0;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.Button mboundView9;
    // variables
    private MeViewModel mViewModel;

    public MeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange
        // and the slot numbers passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 5);
        // mapBindings returns 11 views, indexed 0 to 10 to match the mboundView field suffixes.
        // Index 0 is the root ScrollView.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask that executeBindings tests (0x60, 0x61, 0x62, 0x64,
                // 0x68, 0x70), so this single bit rewrites every view. Assigning it replaces any
                // pending bits.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // viewModel
            case BR.viewModel :
                setViewModel((com.example.administrator.policemap.viewModel.MeViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 is also part of every mask, so a new model, or null, refreshes all views and
            // re-registers all five observable slots against the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public MeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each handler sets that
        // slot's own bit. An unknown slot returns false, and true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLat((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIsSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCanUpdate((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIsPassed((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(android.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
        // Only fieldId 0 dirties the binding. Any other property id falls through and returns
        // false, so no rebind follows.
        switch (fieldId) {
            // any property
            case 0: {
                synchronized(this) {
                    // Bit 0x1 drives only the avatar URL and image, through the mask 0x61.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLat(android.databinding.ObservableField<java.lang.String> ViewModelLat, int fieldId) {
        switch (fieldId) {
            // any property
            case 0: {
                synchronized(this) {
                    // Bit 0x2 drives only the text in mboundView10, through the mask 0x62.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsSelected(android.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        switch (fieldId) {
            // any property
            case 0: {
                synchronized(this) {
                    // Bit 0x4 drives only the root's visibility, through the mask 0x64.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCanUpdate(android.databinding.ObservableBoolean ViewModelCanUpdate, int fieldId) {
        switch (fieldId) {
            // any property
            case 0: {
                synchronized(this) {
                    // Bit 0x8 drives the update row's click handling and the text and colour of
                    // mboundView6, through the mask 0x68.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsPassed(android.databinding.ObservableBoolean ViewModelIsPassed, int fieldId) {
        switch (fieldId) {
            // any property
            case 0: {
                synchronized(this) {
                    // Bit 0x10 drives only the text of mboundView8, through the mask 0x70.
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
        synchronized(this) {
            // Snapshot and clear happen under one lock. A change that arrives while binding runs
            // sets new bits and schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIconGet = null;
        com.example.administrator.policemap.viewModel.MeViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelIcon = null;
        android.view.View.OnClickListener viewModelMClickExit = null;
        android.view.View.OnClickListener viewModelMClickChangePassword = null;
        java.lang.String viewModelCanUpdateStringAppUpdateStringAppNoUpdate = null;
        android.view.View.OnClickListener viewModelMClickMyInformation = null;
        java.lang.String viewModelLatGet = null;
        int viewModelCanUpdateColorColorAccentColorBlack = 0;
        android.databinding.ObservableField<java.lang.String> viewModelLat = null;
        boolean viewModelIsPassedGet = false;
        android.databinding.ObservableBoolean viewModelIsSelected = null;
        boolean viewModelCanUpdateGet = false;
        android.databinding.ObservableBoolean viewModelCanUpdate = null;
        int viewModelIsSelectedViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelMClickUpdateApp = null;
        android.view.View.OnClickListener viewModelMClickChangeInformation = null;
        android.view.View.OnClickListener viewModelMClickChangeIcon = null;
        android.databinding.ObservableBoolean viewModelIsPassed = null;
        android.view.View.OnClickListener viewModelMClickHelp = null;
        java.lang.String imageUrlViewModelIconGet = null;
        java.lang.String viewModelIsPassedStringPassedStringDisPassed = null;
        boolean viewModelIsSelectedGet = false;

        // 0x7f covers bits 0x1 to 0x40, the only bits ever stored in mDirtyFlags. The higher bits
        // are set on the local copy alone.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 means the icon changed, the model was replaced or everything was
                // invalidated. Any of these rebuilds the avatar URL.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.icon
                            viewModelIcon = viewModel.icon;
                        }
                        // Points slot 0 at the current icon observable, or at nothing when it is
                        // null, so a replaced model's old icon stops triggering rebinds.
                        updateRegistration(0, viewModelIcon);


                        if (viewModelIcon != null) {
                            // read viewModel.icon.get()
                            viewModelIconGet = viewModelIcon.get();
                        }


                        // read @string/imageBaseUrl + viewModelIcon.get()
                        imageUrlViewModelIconGet = getRoot().getResources().getString(R.string.imageBaseUrl) + viewModelIconGet;
                }
                // The click listeners are plain fields, not observables, so they are re-read only
                // when the model changes or everything is invalidated (0x60), never on an
                // observable change.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mClickExit
                            viewModelMClickExit = viewModel.mClickExit;
                            // read viewModel.mClickChangePassword
                            viewModelMClickChangePassword = viewModel.mClickChangePassword;
                            // read viewModel.mClickMyInformation
                            viewModelMClickMyInformation = viewModel.mClickMyInformation;
                            // read viewModel.mClickChangeInformation
                            viewModelMClickChangeInformation = viewModel.mClickChangeInformation;
                            // read viewModel.mClickChangeIcon
                            viewModelMClickChangeIcon = viewModel.mClickChangeIcon;
                            // read viewModel.mClickHelp
                            viewModelMClickHelp = viewModel.mClickHelp;
                        }
        }


                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lat
                            viewModelLat = viewModel.lat;
                        }
                        // Re-registers slot 1 on the current lat observable. A null model leaves
                        // the text null, which clears mboundView10.
                        updateRegistration(1, viewModelLat);


                        if (viewModelLat != null) {
                            // read viewModel.lat.get()
                            viewModelLatGet = viewModelLat.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSelected
                            viewModelIsSelected = viewModel.isSelected;
                        }
                        // Slot 2 now tracks the current isSelected. Without this call a later
                        // isSelected change would not reach onFieldChange.
                        updateRegistration(2, viewModelIsSelected);


                        if (viewModelIsSelected != null) {
                            // read viewModel.isSelected.get()
                            viewModelIsSelectedGet = viewModelIsSelected.get();
                        }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelIsSelectedGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModel.isSelected.get() ? View.VISIBLE : View.GONE
                        viewModelIsSelectedViewVISIBLEViewGONE = ((viewModelIsSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canUpdate
                            viewModelCanUpdate = viewModel.canUpdate;
                            // read viewModel.mClickUpdateApp
                            viewModelMClickUpdateApp = viewModel.mClickUpdateApp;
                        }
                        // Slot 3 tracks canUpdate. The update-row listener is read in this same
                        // block, so it is refreshed whenever canUpdate changes, unlike the other
                        // listeners.
                        updateRegistration(3, viewModelCanUpdate);


                        if (viewModelCanUpdate != null) {
                            // read viewModel.canUpdate.get()
                            viewModelCanUpdateGet = viewModelCanUpdate.get();
                        }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelCanUpdateGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewModel.canUpdate.get() ? @string/app_update : @string/app_no_update
                        viewModelCanUpdateStringAppUpdateStringAppNoUpdate = (viewModelCanUpdateGet) ? (getRoot().getResources().getString(R.string.app_update)) : (getRoot().getResources().getString(R.string.app_no_update));
                        // read viewModel.canUpdate.get() ? @color/colorAccent : @color/black
                        viewModelCanUpdateColorColorAccentColorBlack = ((viewModelCanUpdateGet) ? (getColorFromResource(getRoot(), R.color.colorAccent)) : (getColorFromResource(getRoot(), R.color.black)));
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPassed
                            viewModelIsPassed = viewModel.isPassed;
                        }
                        // Slot 4 tracks isPassed. With a null model the value stays false, so the
                        // dis_passed string is shown.
                        updateRegistration(4, viewModelIsPassed);


                        if (viewModelIsPassed != null) {
                            // read viewModel.isPassed.get()
                            viewModelIsPassedGet = viewModelIsPassed.get();
                        }
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelIsPassedGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.isPassed.get() ? @string/passed : @string/dis_passed
                        viewModelIsPassedStringPassedStringDisPassed = ((viewModelIsPassedGet) ? (getRoot().getResources().getString(R.string.passed)) : (getRoot().getResources().getString(R.string.dis_passed)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Visibility is applied to the root ScrollView, so the entire screen appears or
            // disappears with isSelected.
            this.mboundView0.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null model passes null listeners here, which removes the handlers from all six
            // views.
            this.mboundView1.setOnClickListener(viewModelMClickChangeIcon);
            this.mboundView2.setOnClickListener(viewModelMClickMyInformation);
            this.mboundView3.setOnClickListener(viewModelMClickChangeInformation);
            this.mboundView4.setOnClickListener(viewModelMClickChangePassword);
            this.mboundView7.setOnClickListener(viewModelMClickHelp);
            this.mboundView9.setOnClickListener(viewModelMClickExit);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The avatar view gets both the image here and the change-icon listener above, but
            // from different masks. An icon change alone reloads the image without touching the
            // listener.
            DataBindingAdapter.setImageBitMap(this.mboundView1, imageUrlViewModelIconGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelLatGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The update row gets the listener and is made clickable only while canUpdate is true.
            // When it is false the listener stays attached but the row cannot be clicked.
            ViewBindingAdapter.setOnClick(this.mboundView5, viewModelMClickUpdateApp, viewModelCanUpdateGet);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelCanUpdateStringAppUpdateStringAppNoUpdate);
            // Text and colour are written together, so the label never shows one state's text in
            // the other state's colour.
            this.mboundView6.setTextColor(viewModelCanUpdateColorColorAccentColorBlack);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Rewritten when isPassed changes, when the model is replaced or on invalidate.
            TextViewBindingAdapter.setText(this.mboundView8, viewModelIsPassedStringPassedStringDisPassed);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.icon
        flag 1 (0x2L): viewModel.lat
        flag 2 (0x4L): viewModel.isSelected
        flag 3 (0x8L): viewModel.canUpdate
        flag 4 (0x10L): viewModel.isPassed
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.canUpdate ? @color/colorAccent : @color/black
        flag 8 (0x100L): viewModel.canUpdate ? @color/colorAccent : @color/black
        flag 9 (0x200L): viewModel.canUpdate ? @string/app_update : @string/app_no_update
        flag 10 (0x400L): viewModel.canUpdate ? @string/app_update : @string/app_no_update
        flag 11 (0x800L): viewModel.isSelected.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isSelected.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isPassed.get() ? @string/passed : @string/dis_passed
        flag 14 (0x4000L): viewModel.isPassed.get() ? @string/passed : @string/dis_passed
    flag mapping end*/
    public static MeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent use the default component and delegate to the
        // fuller form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MeBinding>inflate(inflater, R.layout.me, root, attachToRoot, bindingComponent);
    }
    public static MeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.me with no parent, then passes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.me, null, false), bindingComponent);
    }
    public static MeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose plain tag equals this string is accepted. Any other view, including
        // one with a null tag, throws a RuntimeException that names the tag it found.
        if (!"layout/me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeBinding(bindingComponent, view);
    }
}
