/*
 * Keeps the views of the send-graceful screen in step with two bound objects: a
 * SendGracefulViewModel that supplies data (progress flag, image count, four small image URIs and
 * an optional existing entry) and a SendGracefulUIViewModel that supplies click and text-change
 * listeners. Setters and observable callbacks record each change as a bit in the shared
 * mDirtyFlags word and ask for a rebind. executeBindings later takes and clears those bits under
 * the object lock and writes only the affected values into the views. Bits 0–5 stand for the six
 * registered observables, bit 6 for the view model, bit 7 for the UI view model and bit 8 for a
 * full invalidation. Higher bits exist only in the local copy inside executeBindings, where they
 * record which branch of a condition was taken so that later steps read only what that branch
 * needs.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.activity.SendGracefulActivity;
import com.example.administrator.policemap.httpEntity.GracefulEntity;
import com.example.administrator.policemap.util.DataBindingAdapter;
import com.example.administrator.policemap.viewModel.SendGracefulViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Instances come from the static inflate and bind methods, which all end in the constructor, so
 * the view lookups and the first invalidation always happen once per instance.
 */
public class ActivitySendGracefulBinding extends ViewDataBinding {
    /**
     * No included sub-layouts are passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indices in the bindings array for views found by id rather than by binding
     * tag; the static block places appbar at 9 and toolbar at 10, after the tagged views at 0–8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.tool_bar, 10);
    }

    /**
     * The public view fields are the views that have ids, so callers can reach them directly.
     */
    public final AppBarLayout appbar;
    public final SimpleDraweeView imageViewFour;
    public final SimpleDraweeView imageViewOne;
    public final SimpleDraweeView imageViewThree;
    public final SimpleDraweeView imageViewTwo;
    /**
     * Source of the send, crop, look and text-change listeners; it is read only when bit 7 or bit
     * 8 is set.
     */
    private SendGracefulActivity.SendGracefulUIViewModel mUiViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding runs. Every read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1;
    private SendGracefulViewModel mViewModel;
    /**
     * These views have no id, so they stay private; the numeric suffix is their index in the
     * bindings array (0 root, 1 title field, 2 content field, 7 send button, 8 progress bar).
     */
    private final ScrollView mboundView0;
    private final EditText mboundView1;
    private final EditText mboundView2;
    private final Button mboundView7;
    private final ProgressBar mboundView8;
    public final Toolbar toolBar;

    public ActivitySendGracefulBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, matching local ids 0–5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Collects 11 views into indices 0–10: the tagged views at 0–8 and the two id-only views
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[9];
        this.imageViewFour = (SimpleDraweeView) bindings[6];
        // Clearing the tag that was used to locate the view leaves the tag free for other use.
        this.imageViewFour.setTag(null);
        this.imageViewOne = (SimpleDraweeView) bindings[3];
        this.imageViewOne.setTag(null);
        this.imageViewThree = (SimpleDraweeView) bindings[5];
        this.imageViewThree.setTag(null);
        this.imageViewTwo = (SimpleDraweeView) bindings[4];
        this.imageViewTwo.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        // The toolbar and app bar were found by id, so their tags are left untouched.
        this.toolBar = (Toolbar) bindings[10];
        setRootTag(root);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x100 is part of every
                // mask built from bits 0–8 in executeBindings, so every view is recomputed and
                // rewritten anyway.
                mDirtyFlags = 0x100L;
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
        // The BR constants identify the layout's variables. A value of the wrong type fails the
        // cast with a ClassCastException, and an unknown id returns false so the caller can tell
        // that the variable does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case BR.uiViewModel :
                setUiViewModel((SendGracefulActivity.SendGracefulUIViewModel) variable);
                break;
            case BR.viewModel :
                setViewModel((SendGracefulViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 6 so every view-model expression is recomputed. A null model
     * is accepted: the next pass reads nothing from it, drops the observable listeners and shows
     * defaults (progress bar GONE, image count 0, send text).
     */
    public void setViewModel(SendGracefulViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public SendGracefulViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets bit 7, which causes only the listeners to be re-read and reattached, together with the
     * image click choices that depend on them.
     */
    public void setUiViewModel(SendGracefulActivity.SendGracefulUIViewModel UiViewModel) {
        this.mUiViewModel = UiViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.uiViewModel);
        super.requestRebind();
    }
    public SendGracefulActivity.SendGracefulUIViewModel getUiViewModel() {
        return mUiViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsShowProgressBar((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeImageNum((ObservableInt) object, fieldId);
            case 2 :
                return onChangeSmallImageUri3((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSmallImageUri0((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeSmallImageUri1((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeSmallImageUri2((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what a single-value observable reports when its value is set. Any other id is
     * ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeIsShowProgressBar(ObservableBoolean isShowProgressBar, int fieldId) {
        switch (fieldId) {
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
     * Sets bit 1; nearly every image slot expression depends on the count, so this change fans out
     * widely in executeBindings.
     */
    private boolean onChangeImageNum(ObservableInt imageNum, int fieldId) {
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
    /**
     * Sets bit 2 for smallImageUris[3], which only the fourth image view uses.
     */
    private boolean onChangeSmallImageUri3(ObservableField<String> smallImageUri3, int fieldId) {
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
    /**
     * Sets bit 3 for smallImageUris[0], which only the first image view uses.
     */
    private boolean onChangeSmallImageUri0(ObservableField<String> smallImageUri0, int fieldId) {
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
    /**
     * Sets bit 4 for smallImageUris[1], which only the second image view uses.
     */
    private boolean onChangeSmallImageUri1(ObservableField<String> smallImageUri1, int fieldId) {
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
    /**
     * Sets bit 5 for smallImageUris[2], which only the third image view uses.
     */
    private boolean onChangeSmallImageUri2(ObservableField<String> smallImageUri2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits inside the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every write block at the end tests the same mask as the block that computed its value,
        // so a view whose inputs did not change is never touched. These defaults reach a view only
        // when the model, a list or a field is null.
        ObservableBoolean viewModelIsShowProgressBar = null;
        SendGracefulViewModel viewModel = mViewModel;
        String smallImageUri3 = null;
        View.OnClickListener imageViewFourClick = null;
        ObservableInt viewModelImageNum = null;
        ObservableField<String> smallImageUriField3 = null;
        GracefulEntity viewModelGracefulInfoForPatrolEntity = null;
        GracefulEntity.Graceful viewModelGraceful = null;
        int imageViewThreeVisibility = 0;
        String viewModelGracefulInfoForPatrolEntityInfoTitle = null;
        int imageNum = 0;
        View.OnClickListener imageViewOneClick = null;
        ObservableField<String> smallImageUriField0 = null;
        String imageViewFourUri = null;
        View.OnClickListener uiViewModelOnClickSend = null;
        String viewModelGracefulInfoForPatrolEntityContent = null;
        ArrayList<ObservableField<String>> viewModelSmallImageUris = null;
        SendGracefulActivity.SendGracefulUIViewModel uiViewModel = mUiViewModel;
        TextViewBindingAdapter.OnTextChanged uiViewModelTitleTextChange = null;
        TextViewBindingAdapter.OnTextChanged uiViewModelContentTextChange = null;
        int imageViewFourVisibility = 0;
        View.OnClickListener imageViewTwoClick = null;
        int progressBarVisibility = 0;
        ObservableField<String> smallImageUriField1 = null;
        String smallImageUri0 = null;
        int imageViewTwoVisibility = 0;
        String viewModelContent = null;
        View.OnClickListener uiViewModelOnClickCropImage = null;
        String viewModelTitle = null;
        String imageViewThreeUri = null;
        boolean imageNumIsFour = false;
        boolean imageNumIsOne = false;
        boolean imageNumIsZero = false;
        boolean imageNumIsThree = false;
        String imageViewOneUri = null;
        boolean imageNumIsTwo = false;
        View.OnClickListener imageViewThreeClick = null;
        String stringViewButtonText = null;
        boolean isShowProgressBar = false;
        ObservableField<String> smallImageUriField2 = null;
        View.OnClickListener uiViewModelOnClickLookImage = null;
        String imageViewTwoUri = null;
        String smallImageUri1 = null;
        String smallImageUri2 = null;
        boolean hasGraceful = false;

        // 0x1ff covers bits 0–8, which is every input that comes from the view model.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x141 covers bits 0, 6 and 8: the progress flag itself, a new view model or a
                // full invalidation.
                if ((dirtyFlags & 0x141L) != 0) {
                        // read viewModel.isShowProgressBar
                        if (viewModel != null) {
                            viewModelIsShowProgressBar = viewModel.isShowProgressBar;
                        }
                        // Registering slot 0 makes a later set() on this ObservableBoolean call
                        // onFieldChange. Passing null removes the listener left over from a
                        // replaced view model.
                        updateRegistration(0, viewModelIsShowProgressBar);

                        if (viewModelIsShowProgressBar != null) {
                            // read viewModel.isShowProgressBar.get()
                            isShowProgressBar = viewModelIsShowProgressBar.get();
                        }
                        if((dirtyFlags & 0x141L) != 0) {
                            if(isShowProgressBar) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }

                        // read viewModel.isShowProgressBar.get() ? View.VISIBLE : View.GONE
                        progressBarVisibility = ((isShowProgressBar) ? (View.VISIBLE) : (View.GONE));
                }

                // 0x1fe covers bits 1–8, meaning anything whose value depends on the image count.
                if ((dirtyFlags & 0x1feL) != 0) {

                        // read viewModel.imageNum
                        if (viewModel != null) {
                            viewModelImageNum = viewModel.imageNum;
                        }
                        // Slot 1 ties changes in the count to bit 1.
                        updateRegistration(1, viewModelImageNum);

                        if (viewModelImageNum != null) {
                            // read viewModel.imageNum.get()
                            imageNum = viewModelImageNum.get();
                        }

                        // 0x1d2 covers bits 1, 4, 6, 7 and 8, so the count is compared with 1
                        // whenever the second view's image or click listener may change.
                        if((dirtyFlags & 0x1d2L) != 0) {
                                // read viewModel.imageNum == 1
                                imageNumIsOne = imageNum == 1;
                                // Both outcomes set a branch flag: equal later requests
                                // onClickCropImage and unequal requests onClickLookImage at the
                                // listener reads below.
                                if((dirtyFlags & 0x1c2L) != 0) {
                                    if(imageNumIsOne) {
                                            dirtyFlags |= 0x400000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x200000L;
                                    }
                                }
                                // The unequal flag 0x20000000000 is what later allows
                                // smallImageUris[1] to be read, since the list entry is only
                                // needed when the slot does not show the add image.
                                if((dirtyFlags & 0x152L) != 0) {
                                    if(imageNumIsOne) {
                                            dirtyFlags |= 0x40000000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x20000000000L;
                                    }
                                }
                        }

                        // The same comparison scheme for slot one against a count of 0.
                        if((dirtyFlags & 0x1caL) != 0) {
                                // read viewModel.imageNum == 0
                                imageNumIsZero = imageNum == 0;
                                if((dirtyFlags & 0x1c2L) != 0) {
                                    if(imageNumIsZero) {
                                            dirtyFlags |= 0x10000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x8000L;
                                    }
                                }
                                if((dirtyFlags & 0x142L) != 0) {
                                    if(imageNumIsZero) {
                                            dirtyFlags |= 0x4000000L;
                                            dirtyFlags |= 0x400000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x2000000L;
                                            dirtyFlags |= 0x200000000L;
                                    }
                                }
                                // The unequal flag 0x800000000 later allows smallImageUris[0] to
                                // be read.
                                if((dirtyFlags & 0x14aL) != 0) {
                                    if(imageNumIsZero) {
                                            dirtyFlags |= 0x1000000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x800000000L;
                                    }
                                }

                                // The second view is hidden only when there are no images at all;
                                // for example, a count of 1 makes it visible as the add button.
                                if((dirtyFlags & 0x142L) != 0) {
                                    // read viewModel.imageNum == 0 ? View.GONE : View.VISIBLE
                                    imageViewTwoVisibility = ((imageNumIsZero) ? (View.GONE) : (View.VISIBLE));
                                }
                        }

                        // The same comparison scheme for the fourth slot against a count of 3.
                        if((dirtyFlags & 0x1c6L) != 0) {
                                // read viewModel.imageNum == 3
                                imageNumIsThree = imageNum == 3;
                                if((dirtyFlags & 0x1c2L) != 0) {
                                    if(imageNumIsThree) {
                                            dirtyFlags |= 0x400L;
                                    }
                                    else {
                                            dirtyFlags |= 0x200L;
                                    }
                                }
                                // The unequal flag 0x2000 is what later triggers the comparison
                                // with 4, which is needed only when the count is not 3.
                                if((dirtyFlags & 0x142L) != 0) {
                                    if(imageNumIsThree) {
                                            dirtyFlags |= 0x4000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x2000L;
                                    }
                                }
                                // The unequal flag 0x20000 later allows smallImageUris[3] to be
                                // read.
                                if((dirtyFlags & 0x146L) != 0) {
                                    if(imageNumIsThree) {
                                            dirtyFlags |= 0x40000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x20000L;
                                    }
                                }
                        }

                        // The same comparison scheme for the third slot against a count of 2.
                        if((dirtyFlags & 0x1e2L) != 0) {
                                // read viewModel.imageNum == 2
                                imageNumIsTwo = imageNum == 2;
                                // The unequal flag 0x80000000 later allows smallImageUris[2] to be
                                // read.
                                if((dirtyFlags & 0x162L) != 0) {
                                    if(imageNumIsTwo) {
                                            dirtyFlags |= 0x100000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x80000000L;
                                    }
                                }
                                // These flags select which of the two click listeners the third
                                // slot needs.
                                if((dirtyFlags & 0x1c2L) != 0) {
                                    if(imageNumIsTwo) {
                                            dirtyFlags |= 0x4000000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x2000000000L;
                                    }
                                }
                        }
                }

                // 0x140 covers only bits 6 and 8. mGraceful is a plain field with no registration,
                // so changing it in place updates nothing until setViewModel or invalidateAll
                // runs.
                if ((dirtyFlags & 0x140L) != 0) {

                        // read viewModel.mGraceful
                        if (viewModel != null) {
                            viewModelGraceful = viewModel.mGraceful;
                        }
                        // an existing entry is being edited rather than sent
                        hasGraceful = viewModelGraceful != null;
                        // The hasGraceful flags 0x10000000 and 0x40000000 request the content and
                        // title reads below, so the 0x50000000 test further down passes only when
                        // an entry exists.
                        if((dirtyFlags & 0x140L) != 0) {
                            if(hasGraceful) {
                                    dirtyFlags |= 0x10000000L;
                                    dirtyFlags |= 0x40000000L;
                                    dirtyFlags |= 0x10000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                                    dirtyFlags |= 0x20000000L;
                                    dirtyFlags |= 0x8000000000L;
                            }
                        }

                        // read viewModel.mGraceful != null ? @string/update : @string/send
                        stringViewButtonText = ((hasGraceful) ? (getRoot().getResources().getString(R.string.update)) : (getRoot().getResources().getString(R.string.send)));
                }
        }
        // 0x180 covers bits 7 and 8. The listeners are plain fields, so they are re-read only when
        // the UI view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x180L) != 0) {
                if (uiViewModel != null) {
                    // read uiViewModel.onClickSend
                    uiViewModelOnClickSend = uiViewModel.onClickSend;
                    // read uiViewModel.titleTextChange
                    uiViewModelTitleTextChange = uiViewModel.titleTextChange;
                    // read uiViewModel.contentTextChange
                    uiViewModelContentTextChange = uiViewModel.contentTextChange;
                }
        }
        // When infoForPatrolEntity is null, title and content stay null and both EditTexts receive
        // null text.
        if ((dirtyFlags & 0x50000000L) != 0) {

                // read viewModel.mGraceful.infoForPatrolEntity
                if (viewModelGraceful != null) {
                    viewModelGracefulInfoForPatrolEntity = viewModelGraceful.infoForPatrolEntity;
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    if (viewModelGracefulInfoForPatrolEntity != null) {
                        // read viewModel.mGraceful.infoForPatrolEntity.infoTitle
                        viewModelGracefulInfoForPatrolEntityInfoTitle = viewModelGracefulInfoForPatrolEntity.infoTitle;
                    }
                }
                if ((dirtyFlags & 0x10000000L) != 0) {
                    if (viewModelGracefulInfoForPatrolEntity != null) {
                        // read viewModel.mGraceful.infoForPatrolEntity.content
                        viewModelGracefulInfoForPatrolEntityContent = viewModelGracefulInfoForPatrolEntity.content;
                    }
                }
        }

        // The list is fetched only if at least one slot will show a stored image. For example, a
        // count of 0 still reads indices 1–3, because those slots are not the add slot even though
        // they are hidden.
        if((dirtyFlags & 0x20880020000L) != 0) {

                // read viewModel.smallImageUris
                if (viewModel != null) {
                    viewModelSmallImageUris = viewModel.smallImageUris;
                }

                if((dirtyFlags & 0x20000L) != 0) {

                        if(viewModelSmallImageUris != null) {
                            // read viewModel.smallImageUris[3]
                            smallImageUriField3 = getFromList(viewModelSmallImageUris, 3);
                        }
                        // smallImageUris[3] is registered in slot 2, so its changes set bit 2
                        // (0x4) and recompute only the fourth view's image.
                        updateRegistration(2, smallImageUriField3);

                        if (smallImageUriField3 != null) {
                            // read viewModel.smallImageUris[3].get()
                            smallImageUri3 = smallImageUriField3.get();
                        }
                }
                if((dirtyFlags & 0x800000000L) != 0) {

                        if(viewModelSmallImageUris != null) {
                            // read viewModel.smallImageUris[0]
                            smallImageUriField0 = getFromList(viewModelSmallImageUris, 0);
                        }
                        // Index 0 is registered in slot 3, so its changes set bit 3 (0x8).
                        updateRegistration(3, smallImageUriField0);

                        if (smallImageUriField0 != null) {
                            // read viewModel.smallImageUris[0].get()
                            smallImageUri0 = smallImageUriField0.get();
                        }
                }
                if((dirtyFlags & 0x20000000000L) != 0) {

                        if(viewModelSmallImageUris != null) {
                            // read viewModel.smallImageUris[1]
                            smallImageUriField1 = getFromList(viewModelSmallImageUris, 1);
                        }
                        // Index 1 is registered in slot 4, so its changes set bit 4 (0x10).
                        updateRegistration(4, smallImageUriField1);

                        if (smallImageUriField1 != null) {
                            // read viewModel.smallImageUris[1].get()
                            smallImageUri1 = smallImageUriField1.get();
                        }
                }
                if((dirtyFlags & 0x80000000L) != 0) {

                        if(viewModelSmallImageUris != null) {
                            // read viewModel.smallImageUris[2]
                            smallImageUriField2 = getFromList(viewModelSmallImageUris, 2);
                        }
                        // Index 2 is registered in slot 5, so its changes set bit 5 (0x20).
                        updateRegistration(5, smallImageUriField2);

                        if (smallImageUriField2 != null) {
                            // read viewModel.smallImageUris[2].get()
                            smallImageUri2 = smallImageUriField2.get();
                        }
                }
        }
        // Each listener is read only if some slot picked it through the branch flags set earlier.
        // A null uiViewModel leaves both listeners null, which clears the image clicks.
        if ((dirtyFlags & 0x6000618600L) != 0) {
                if ((dirtyFlags & 0x4000410400L) != 0) {
                    if (uiViewModel != null) {
                        // read uiViewModel.onClickCropImage
                        uiViewModelOnClickCropImage = uiViewModel.onClickCropImage;
                    }
                }
                if ((dirtyFlags & 0x2000208200L) != 0) {
                    if (uiViewModel != null) {
                        // read uiViewModel.onClickLookImage
                        uiViewModelOnClickLookImage = uiViewModel.onClickLookImage;
                    }
                }
        }
        // The third view is hidden for counts 0 and 1. For example, a count of 2 gives false, so
        // the view is VISIBLE and acts as the add slot.
        if((dirtyFlags & 0x142L) != 0) {

                // read (viewModel.imageNum == 0) || (viewModel.imageNum == 1)
                boolean imageNumBelowTwo = ((imageNumIsZero) ? (true) : (imageNumIsOne));
                if((dirtyFlags & 0x142L) != 0) {
                    if(imageNumBelowTwo) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read (viewModel.imageNum == 0) || (viewModel.imageNum == 1) ? View.GONE : View.VISIBLE
                imageViewThreeVisibility = ((imageNumBelowTwo) ? (View.GONE) : (View.VISIBLE));
        }
        // Reached only through the 0x2000 flag, so 4 is tested only when the count is not 3,
        // matching the short-circuit of (count == 3 || count == 4).
        if((dirtyFlags & 0x2000L) != 0) {

                // read viewModel.imageNum == 4
                imageNumIsFour = imageNum == 4;
        }
        // Trace for a count of 1: the second view gets onClickCropImage, while the first, third
        // and fourth views get onClickLookImage. With a count of 4 no slot matches, so all four
        // views open the existing image.
        if((dirtyFlags & 0x1c2L) != 0) {

                // the slot at the current image count adds a new image, the others show the existing one
                imageViewFourClick = (imageNumIsThree) ? uiViewModelOnClickCropImage : uiViewModelOnClickLookImage;
                imageViewOneClick = (imageNumIsZero) ? uiViewModelOnClickCropImage : uiViewModelOnClickLookImage;
                imageViewTwoClick = (imageNumIsOne) ? uiViewModelOnClickCropImage : uiViewModelOnClickLookImage;
                imageViewThreeClick = (imageNumIsTwo) ? uiViewModelOnClickCropImage : uiViewModelOnClickLookImage;
        }
        // The fourth view appears only once three images exist, either as the add slot at 3 or as
        // the stored image at 4.
        if((dirtyFlags & 0x142L) != 0) {

                // read (viewModel.imageNum == 3) || (viewModel.imageNum == 4)
                boolean imageNumThreeOrFour = ((imageNumIsThree) ? (true) : (imageNumIsFour));
                if((dirtyFlags & 0x142L) != 0) {
                    if(imageNumThreeOrFour) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read (viewModel.imageNum == 3) || (viewModel.imageNum == 4) ? View.VISIBLE : View.GONE
                imageViewFourVisibility = ((imageNumThreeOrFour) ? (View.VISIBLE) : (View.GONE));
        }
        // Trace for a count of 3: the fourth view gets the addUrl string; for any other count it
        // gets the stored URI, or null if the list or field is missing.
        if((dirtyFlags & 0x146L) != 0) {

                // read viewModel.imageNum == 3 ? @string/addUrl : viewModel.smallImageUris[3].get()
                imageViewFourUri = ((imageNumIsThree) ? (getRoot().getResources().getString(R.string.addUrl)) : (smallImageUri3));
        }
        // Without an existing entry, both text fields start from R.string.black; with one, they
        // show that entry's content and title.
        if((dirtyFlags & 0x140L) != 0) {

                // read viewModel.mGraceful != null ? viewModel.mGraceful.infoForPatrolEntity.content : @string/black
                viewModelContent = ((hasGraceful) ? (viewModelGracefulInfoForPatrolEntityContent) : (getRoot().getResources().getString(R.string.black)));
                // read viewModel.mGraceful != null ? viewModel.mGraceful.infoForPatrolEntity.infoTitle : @string/black
                viewModelTitle = ((hasGraceful) ? (viewModelGracefulInfoForPatrolEntityInfoTitle) : (getRoot().getResources().getString(R.string.black)));
        }
        // The third view shows the add image when the count is 2, and otherwise shows
        // smallImageUris[2].
        if((dirtyFlags & 0x162L) != 0) {

                // read viewModel.imageNum == 2 ? @string/addUrl : viewModel.smallImageUris[2].get()
                imageViewThreeUri = (imageNumIsTwo) ? getRoot().getResources().getString(R.string.addUrl) : smallImageUri2;
        }
        // The first view shows the add image when the count is 0, and otherwise shows
        // smallImageUris[0].
        if((dirtyFlags & 0x14aL) != 0) {

                // read viewModel.imageNum == 0 ? @string/addUrl : viewModel.smallImageUris[0].get()
                imageViewOneUri = (imageNumIsZero) ? getRoot().getResources().getString(R.string.addUrl) : smallImageUri0;
        }
        // The second view shows the add image when the count is 1, and otherwise shows
        // smallImageUris[1].
        if((dirtyFlags & 0x152L) != 0) {

                // read viewModel.imageNum == 1 ? @string/addUrl : viewModel.smallImageUris[1].get()
                imageViewTwoUri = (imageNumIsOne) ? getRoot().getResources().getString(R.string.addUrl) : smallImageUri1;
        }
        // The mask includes bit 7, so replacing the UI view model reattaches all four image
        // listeners.
        if((dirtyFlags & 0x1c2L) != 0) {

                this.imageViewFour.setOnClickListener(imageViewFourClick);
                this.imageViewOne.setOnClickListener(imageViewOneClick);
                this.imageViewThree.setOnClickListener(imageViewThreeClick);
                this.imageViewTwo.setOnClickListener(imageViewTwoClick);
        }
        // imageViewOne never gets a visibility call, so it keeps whatever visibility the layout
        // gives it.
        if((dirtyFlags & 0x142L) != 0) {

                this.imageViewFour.setVisibility(imageViewFourVisibility);
                this.imageViewThree.setVisibility(imageViewThreeVisibility);
                this.imageViewTwo.setVisibility(imageViewTwoVisibility);
        }
        if((dirtyFlags & 0x146L) != 0) {

                // DataBindingAdapter.setImageBitMap receives either the addUrl resource string or
                // a stored URI, and null when the list or field is absent.
                DataBindingAdapter.setImageBitMap(this.imageViewFour, imageViewFourUri);
        }
        if((dirtyFlags & 0x14aL) != 0) {

                DataBindingAdapter.setImageBitMap(this.imageViewOne, imageViewOneUri);
        }
        if((dirtyFlags & 0x162L) != 0) {

                DataBindingAdapter.setImageBitMap(this.imageViewThree, imageViewThreeUri);
        }
        if((dirtyFlags & 0x152L) != 0) {

                DataBindingAdapter.setImageBitMap(this.imageViewTwo, imageViewTwoUri);
        }
        if((dirtyFlags & 0x100L) != 0) {

                // Runs only on bit 8, meaning once per full invalidation; replacing either view
                // model does not reapply the filters.
                DataBindingAdapter.setInputFilter(this.mboundView1, true);
                DataBindingAdapter.setInputFilter(this.mboundView2, true);
        }
        if((dirtyFlags & 0x140L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
                TextViewBindingAdapter.setText(this.mboundView2, viewModelContent);
                // The send button reads update when an existing entry is bound and send otherwise.
                TextViewBindingAdapter.setText(this.mboundView7, stringViewButtonText);
        }
        if((dirtyFlags & 0x180L) != 0) {

                // Only the onTextChanged callback is attached; the before, after and
                // inverse-binding slots are passed as null.
                TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, uiViewModelTitleTextChange, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
                TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, uiViewModelContentTextChange, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
                this.mboundView7.setOnClickListener(uiViewModelOnClickSend);
        }
        if((dirtyFlags & 0x141L) != 0) {

                // The progress bar is GONE unless the view model's flag is true, including when
                // the model or the flag is null.
                this.mboundView8.setVisibility(progressBarVisibility);
        }
    }
    public static ActivitySendGracefulBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the overload below inflates into the given parent
        // and applies attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySendGracefulBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding instance for it.
        return DataBindingUtil.<ActivitySendGracefulBinding>inflate(inflater, R.layout.activity_send_graceful, root, attachToRoot, bindingComponent);
    }
    public static ActivitySendGracefulBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySendGracefulBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives the root no parent layout params; bind then checks
        // the root tag before constructing.
        return bind(inflater.inflate(R.layout.activity_send_graceful, null, false), bindingComponent);
    }
    public static ActivitySendGracefulBinding bind(View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySendGracefulBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout's name. Any other view, or an untagged one, throws a
        // RuntimeException instead of producing a binding with wrongly typed views.
        if (!"layout/activity_send_graceful_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendGracefulBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowProgressBar
        flag 1 (0x2L): viewModel.imageNum
        flag 2 (0x4L): viewModel.smallImageUris[3]
        flag 3 (0x8L): viewModel.smallImageUris[0]
        flag 4 (0x10L): viewModel.smallImageUris[1]
        flag 5 (0x20L): viewModel.smallImageUris[2]
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): uiViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
