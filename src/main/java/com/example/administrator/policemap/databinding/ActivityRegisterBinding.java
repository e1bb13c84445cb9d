/*
 * Binds the registration screen's views to two sources: a RegisterViewModel that supplies display
 * state, and a RegisterActivity.RegisterUIViewModel that supplies click, text-change,
 * checked-change and item-selected listeners. The display state covers the progress flag, gender,
 * spinner lists and positions, message text, a screen type and user details. The setters and the
 * observable-change handlers only OR bits into mDirtyFlags. executeBindings later takes and clears
 * those bits, derives values, and pushes to the views only what the bits select. The plain int
 * viewModel.type picks the variant: 1 fills the detail fields from a string resource, while 2 and
 * 3 swap which row groups are shown. The constructor ends with invalidateAll, so the first pass
 * applies everything, including input filters that are installed only on a full invalidation.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.AbsSpinnerBindingAdapter;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.activity.RegisterActivity;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.util.DataBindingAdapter;
import com.example.administrator.policemap.viewModel.RegisterViewModel;

public class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings uses this table to place the
     * app bar in slot 25 and the toolbar in slot 26 of the 27-slot array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 25);
        sViewsWithIds.put(R.id.tool_bar, 26);
    }

    public final AppBarLayout appbar;
    public final Button btnRegister;
    public final EditText editId;
    public final EditText editRegisterName;
    public final EditText editRegisterPassword;
    public final EditText editRegisterRePassword;
    public final EditText editRegisterUsername;
    public final EditText editRegisterYear;
    public final CheckBox manCheckBox;
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView11;
    private final LinearLayout mboundView13;
    private final Spinner mboundView16;
    private final Spinner mboundView17;
    private final TextView mboundView2;
    private final LinearLayout mboundView20;
    private final Button mboundView21;
    private final Button mboundView22;
    private final Button mboundView23;
    private final ProgressBar mboundView24;
    private final LinearLayout mboundView4;
    private final LinearLayout mboundView7;
    private final LinearLayout mboundView9;
    public final Toolbar toolBar;
    public final CheckBox womanCheckBox;
    public final AutoCompleteTextView workPlaceEditText;
    /**
     * One bit per pending input. Bits 0 to 8 are the observables registered with slots 0 to 8, bit
     * 9 (512) the view model, bit 10 (1024) the UI view model, and bit 11 (2048) a full
     * invalidation. Higher bits are only ever set on the local copy inside executeBindings. The -1
     * start value is overwritten by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1;
    /**
     * Listener source; executeBindings reads it only when bit 10 or 11 is pending, so replacing it
     * never re-reads display state.
     */
    private RegisterActivity.RegisterUIViewModel mUiViewModel;
    /**
     * Display-state source; its observable members are registered again each time the matching
     * block of executeBindings runs.
     */
    private RegisterViewModel mViewModel;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observable slots, matching localFieldId 0 to 8 in onFieldChange
        // and the slot numbers passed to updateRegistration.
        super(bindingComponent, root, 9);
        // Collects the layout's views into a 27-slot array indexed as the casts below expect. Each
        // bound view then has its tag cleared with setTag(null), while the app bar and toolbar,
        // located through sViewsWithIds, are left as they are.
        Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[25];
        this.btnRegister = (Button) bindings[19];
        this.btnRegister.setTag(null);
        this.editId = (EditText) bindings[15];
        this.editId.setTag(null);
        this.editRegisterName = (EditText) bindings[3];
        this.editRegisterName.setTag(null);
        this.editRegisterPassword = (EditText) bindings[12];
        this.editRegisterPassword.setTag(null);
        this.editRegisterRePassword = (EditText) bindings[14];
        this.editRegisterRePassword.setTag(null);
        this.editRegisterUsername = (EditText) bindings[10];
        this.editRegisterUsername.setTag(null);
        this.editRegisterYear = (EditText) bindings[8];
        this.editRegisterYear.setTag(null);
        this.manCheckBox = (CheckBox) bindings[5];
        this.manCheckBox.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (Spinner) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (Spinner) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (Button) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (Button) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (Button) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (ProgressBar) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.toolBar = (Toolbar) bindings[26];
        this.womanCheckBox = (CheckBox) bindings[6];
        this.womanCheckBox.setTag(null);
        this.workPlaceEditText = (AutoCompleteTextView) bindings[18];
        this.workPlaceEditText.setTag(null);
        // Associates this binding with the root view before the first rebind is requested.
        setRootTag(root);
        // Schedules the first executeBindings with every block enabled; until that pass runs, the
        // views show no model data and have no listeners.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with bit 11 alone. That is enough because every mask
     * tested in executeBindings contains 2048, so each block runs. The input-filter block runs
     * only when this bit is set.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    /**
     * True while any bit, from a setter, an observable change or invalidateAll, has not yet been
     * consumed by executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a BR id to the typed setter. A value of the wrong class for a known id fails with
     * ClassCastException, and an unknown id returns false with no state change.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.uiViewModel:
                setUiViewModel((RegisterActivity.RegisterUIViewModel) variable);
                return true;
            case BR.viewModel:
                setViewModel((RegisterViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 9 is in every view-model mask (2560, 2561, 2562, 2568, 2576, 2656, 2692, 2788, 2816), so
     * the next pass re-reads every field of the new model and registers its observables. A null
     * model leaves every derived value at its default, for example a hidden progress bar and a
     * checked woman box.
     */
    public void setViewModel(RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public RegisterViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Bit 10 appears only in the 3072 masks, so a new UI view model only rewires listeners and
     * leaves displayed values untouched.
     */
    public void setUiViewModel(RegisterActivity.RegisterUIViewModel UiViewModel) {
        this.mUiViewModel = UiViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.uiViewModel);
        super.requestRebind();
    }

    public RegisterActivity.RegisterUIViewModel getUiViewModel() {
        return this.mUiViewModel;
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot it was
     * registered under. Slot 0 is the progress flag, 1 station names, 2 community position, 3
     * gender, 4 community names, 5 unit position, 6 unit selectability, 7 community selectability
     * and 8 message text. Each handler ORs in bit 1 << localFieldId: slot 5, for example, sets 32.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsShowProgre((ObservableBoolean) object, fieldId);
            case 1:
                return onChangePoliceStatio((ObservableList) object, fieldId);
            case 2:
                return onChangeCommunityPos((ObservableInt) object, fieldId);
            case 3:
                return onChangeSelectedManV((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeCommunityNam((ObservableList) object, fieldId);
            case 5:
                return onChangeUnitPosition((ObservableInt) object, fieldId);
            case 6:
                return onChangeCanSelectUni((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeCanSelectCom((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeTextViewMode((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts as a change; any other property id returns false and leaves the flags
     * alone. The eight handlers below follow the same rule with their own bit.
     */
    private boolean onChangeIsShowProgre(ObservableBoolean isShowProgressBarViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePoliceStatio(ObservableList<String> policeStationNamesViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCommunityPos(ObservableInt communityPositionViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSelectedManV(ObservableBoolean selectedManViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCommunityNam(ObservableList<String> communityNamesViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeUnitPosition(ObservableInt unitPositionViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCanSelectUni(ObservableBoolean canSelectUnitViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCanSelectCom(ObservableBoolean canSelectCommunityViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTextViewMode(ObservableField<String> textViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Works in three stages. It snapshots the dirty bits, computes values while widening the local
     * snapshot with derived bits as each branch is decided, then pushes values to the views under
     * the same masks. Every local starts as null, false or 0, so a null model or null observable
     * reaches the views as that default.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; a change that arrives after this point sets a fresh
        // bit for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegisterViewModel viewModel = this.mViewModel;
        RegisterActivity.RegisterUIViewModel uiViewModel = this.mUiViewModel;
        ObservableBoolean isShowProgressBarObservable = null;
        boolean isShowProgressBar = false;
        int progressBarVisibility = 0;
        ObservableList<String> policeStationNames = null;
        ObservableBoolean selectedManObservable = null;
        boolean selectedMan = false;
        boolean notSelectedMan = false;
        ObservableList<String> communityNames = null;
        int type = 0;
        boolean typeIs1 = false;
        int typeIs1Visibility = 0;
        int typeIs2Gone = 0;
        int typeIs2Visibility = 0;
        int typeIs3Visibility = 0;
        int typeIs3Gone = 0;
        ObservableField<String> textObservable = null;
        String text = null;
        AdapterViewBindingAdapter.OnItemSelected communitySelected = null;
        TextViewBindingAdapter.OnTextChanged password = null;
        View.OnClickListener registerClick = null;
        View.OnClickListener cancelChangeInformation = null;
        TextViewBindingAdapter.OnTextChanged workPlace = null;
        TextViewBindingAdapter.OnTextChanged phone = null;
        CompoundButton.OnCheckedChangeListener man = null;
        View.OnClickListener changeInformationClick = null;
        TextViewBindingAdapter.OnTextChanged age = null;
        CompoundButton.OnCheckedChangeListener woman = null;
        View.OnClickListener forgetPasswordClick = null;
        TextViewBindingAdapter.OnTextChanged name = null;
        TextViewBindingAdapter.OnTextChanged identificationNumber = null;
        AdapterViewBindingAdapter.OnItemSelected unitSelected = null;
        TextViewBindingAdapter.OnTextChanged rePassword = null;
        LoginEntity.UserEntity userEntity = null;
        String patrolSid = null;
        String patrolRealName = null;
        byte patrolAge = 0;
        String patrolAgeString = null;
        String pUnitName = null;
        ObservableBoolean canSelectUnitObservable = null;
        boolean canSelectUnit = false;
        ObservableBoolean canSelectCommunityObservable = null;
        boolean canSelectCommunity = false;
        boolean canSelectCommunityType1 = false;
        boolean canSelectUnitType1 = false;
        String idText = null;
        String yearText = null;
        String workPlaceText = null;
        String nameText = null;
        ObservableInt communityPositionObservable = null;
        int communityPosition = 0;
        ObservableInt unitPositionObservable = null;
        int unitPosition = 0;
        int unitSpinnerPosition = 0;
        int communitySpinnerPosition = 0;
        // 3071 is every bit from 0 to 11 except bit 10, so this whole display-state section is
        // skipped when only the UI view model changed.
        if ((3071 & dirtyFlags) != 0) {
            // 2561 means bit 0, 9 or 11: the progress flag, the model, or a full pass.
            if ((2561 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    isShowProgressBarObservable = viewModel.isShowProgressBar;
                }
                // Registering slot 0 routes later changes of this ObservableBoolean to
                // onChangeIsShowProgre, which sets bit 0.
                updateRegistration(0, isShowProgressBarObservable);
                if (isShowProgressBarObservable != null) {
                    isShowProgressBar = isShowProgressBarObservable.get();
                }
                if ((2561 & dirtyFlags) != 0) {
                    if (isShowProgressBar) {
                        dirtyFlags |= 134217728;
                    } else {
                        dirtyFlags |= 67108864;
                    }
                }
                // True gives VISIBLE; false, or a missing model or observable, gives GONE for the
                // progress bar at the end.
                if (isShowProgressBar) {
                    progressBarVisibility = View.VISIBLE;
                } else {
                    progressBarVisibility = View.GONE;
                }
            }
            if ((2562 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    policeStationNames = viewModel.policeStationNames;
                }
                updateRegistration(1, policeStationNames);
            }
            if ((2568 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    selectedManObservable = viewModel.selectedMan;
                }
                updateRegistration(3, selectedManObservable);
                if (selectedManObservable != null) {
                    selectedMan = selectedManObservable.get();
                }
                // notSelectedMan is always the inverse of selectedMan, so exactly one gender box
                // ends up checked; with no model, selectedMan stays false and the woman box is the
                // checked one.
                if (!selectedMan) {
                    notSelectedMan = true;
                } else {
                    notSelectedMan = false;
                }
            }
            if ((2576 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    communityNames = viewModel.communityNames;
                }
                updateRegistration(4, communityNames);
            }
            // 2788 covers bits 2, 5, 6, 7, 9 and 11. The later blocks that read typeIs1 use masks
            // 2692, 2656 and 2560, all subsets of 2788, so typeIs1 is always fresh there. type is
            // a plain int rather than an observable, so changing it alone triggers nothing until
            // one of these bits is set.
            if ((2788 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    type = viewModel.type;
                }
                if (type == 1) {
                    typeIs1 = true;
                } else {
                    typeIs1 = false;
                }
                // Bit 13 (type 1) enables reading canSelectCommunity further down; bit 12 records
                // the other outcome.
                if ((2692 & dirtyFlags) != 0) {
                    if (typeIs1) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                // For a type other than 1, bits 14, 24, 28 and 32 gate reading patrolSid,
                // patrolAge, pUnitName and patrolRealName from userEntity. A type-1 pass never
                // reads those fields.
                if ((2560 & dirtyFlags) != 0) {
                    if (typeIs1) {
                        dirtyFlags = dirtyFlags | 32768 | 33554432 | 536870912 | 8589934592L | 34359738368L;
                    } else {
                        dirtyFlags = dirtyFlags | 16384 | 16777216 | 268435456 | 4294967296L | 17179869184L;
                    }
                }
                // Bit 31 (type 1) enables reading canSelectUnit further down; bit 30 records the
                // other outcome.
                if ((2656 & dirtyFlags) != 0) {
                    if (typeIs1) {
                        dirtyFlags |= 2147483648L;
                    } else {
                        dirtyFlags |= 1073741824;
                    }
                }
                if ((2560 & dirtyFlags) != 0) {
                    if (typeIs1) {
                        typeIs1Visibility = View.VISIBLE;
                    } else {
                        typeIs1Visibility = View.GONE;
                    }
                }
                // Types 2 and 3 are tested independently, and each Gone value is the inverse of
                // its Visibility value. Type 3, for example, gives typeIs3Visibility VISIBLE and
                // typeIs3Gone GONE, while typeIs2Gone stays VISIBLE.
                if ((2560 & dirtyFlags) != 0) {
                    boolean typeIs2 = type == 2;
                    boolean typeIs3 = type == 3;
                    if ((2560 & dirtyFlags) != 0) {
                        if (typeIs2) {
                            dirtyFlags = dirtyFlags | 524288 | 137438953472L;
                        } else {
                            dirtyFlags = dirtyFlags | 262144 | 68719476736L;
                        }
                    }
                    if ((2560 & dirtyFlags) != 0) {
                        if (typeIs3) {
                            dirtyFlags = dirtyFlags | 8388608 | 549755813888L;
                        } else {
                            dirtyFlags = dirtyFlags | 4194304 | 274877906944L;
                        }
                    }
                    if (typeIs2) {
                        typeIs2Gone = View.GONE;
                    } else {
                        typeIs2Gone = View.VISIBLE;
                    }
                    if (typeIs2) {
                        typeIs2Visibility = View.VISIBLE;
                    } else {
                        typeIs2Visibility = View.GONE;
                    }
                    if (typeIs3) {
                        typeIs3Visibility = View.VISIBLE;
                    } else {
                        typeIs3Visibility = View.GONE;
                    }
                    if (typeIs3) {
                        typeIs3Gone = View.GONE;
                    } else {
                        typeIs3Gone = View.VISIBLE;
                    }
                }
            }
            // 2816 means bit 8, 9 or 11: the message text, the model, or a full pass.
            if ((2816 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    textObservable = viewModel.text;
                }
                updateRegistration(8, textObservable);
                if (textObservable != null) {
                    text = textObservable.get();
                }
            }
        }
        // Needs a non-null UI view model; when it is null every listener local stays null, and
        // null is what the wiring block below hands to each view.
        if ((3072 & dirtyFlags) != 0 && uiViewModel != null) {
            communitySelected = uiViewModel.communitySelected;
            password = uiViewModel.password;
            registerClick = uiViewModel.registerClick;
            cancelChangeInformation = uiViewModel.cancelChangeInformationClick;
            workPlace = uiViewModel.workPlace;
            phone = uiViewModel.phone;
            man = uiViewModel.man;
            changeInformationClick = uiViewModel.changeInformationClick;
            age = uiViewModel.age;
            woman = uiViewModel.woman;
            forgetPasswordClick = uiViewModel.forgetPasswordClick;
            name = uiViewModel.name;
            identificationNumber = uiViewModel.identificationNumber;
            unitSelected = uiViewModel.unitSelected;
            rePassword = uiViewModel.rePassword;
        }
        // 4580196352 is the sum of bits 14, 24, 28 and 32, so userEntity is fetched only on passes
        // where the type is not 1.
        if ((4580196352L & dirtyFlags) != 0) {
            if (viewModel != null) {
                userEntity = viewModel.userEntity;
            }
            if ((16384 & dirtyFlags) != 0 && userEntity != null) {
                patrolSid = userEntity.patrolSid;
            }
            if ((4294967296L & dirtyFlags) != 0 && userEntity != null) {
                patrolRealName = userEntity.patrolRealName;
            }
            // Without a userEntity, patrolAge stays 0 and the year field shows "0" rather than
            // staying empty; a patrolAge of 35 shows "35".
            if ((16777216 & dirtyFlags) != 0) {
                if (userEntity != null) {
                    patrolAge = userEntity.patrolAge;
                }
                patrolAgeString = String.valueOf(patrolAge);
            }
            if ((268435456 & dirtyFlags) != 0 && userEntity != null) {
                pUnitName = userEntity.pUnitName;
            }
        }
        // Reached only when the type is 1 (bit 31); for other types canSelectUnit stays false.
        if ((2147483648L & dirtyFlags) != 0) {
            if (viewModel != null) {
                canSelectUnitObservable = viewModel.canSelectUnit;
            }
            updateRegistration(6, canSelectUnitObservable);
            if (canSelectUnitObservable != null) {
                canSelectUnit = canSelectUnitObservable.get();
            }
        }
        // Reached only when the type is 1 (bit 13); for other types canSelectCommunity stays
        // false.
        if ((8192 & dirtyFlags) != 0) {
            if (viewModel != null) {
                canSelectCommunityObservable = viewModel.canSelectCommunity;
            }
            updateRegistration(7, canSelectCommunityObservable);
            if (canSelectCommunityObservable != null) {
                canSelectCommunity = canSelectCommunityObservable.get();
            }
        }
        // True only when the type is 1 and canSelectCommunity is set; every other case yields
        // false.
        if ((2692 & dirtyFlags) != 0) {
            if (typeIs1) {
                canSelectCommunityType1 = canSelectCommunity;
            } else {
                canSelectCommunityType1 = false;
            }
            // False sets bit 20, which enables reading communityPosition; true leaves it unread
            // because the spinner is forced to 0.
            if ((2692 & dirtyFlags) != 0) {
                if (canSelectCommunityType1) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
        }
        // Type 1 puts the same string resource into all four detail fields. Other types show the
        // userEntity values, which are null, or "0" for the year, when there is no userEntity.
        if ((2560 & dirtyFlags) != 0) {
            if (typeIs1) {
                idText = getRoot().getResources().getString(R.string.black);
            } else {
                idText = patrolSid;
            }
            if (typeIs1) {
                yearText = getRoot().getResources().getString(R.string.black);
            } else {
                yearText = patrolAgeString;
            }
            if (typeIs1) {
                workPlaceText = getRoot().getResources().getString(R.string.black);
            } else {
                workPlaceText = pUnitName;
            }
            if (typeIs1) {
                nameText = getRoot().getResources().getString(R.string.black);
            } else {
                nameText = patrolRealName;
            }
        }
        // Same rule for the unit spinner: true only for type 1 with canSelectUnit set. False sets
        // bit 16 so that unitPosition is read.
        if ((2656 & dirtyFlags) != 0) {
            if (typeIs1) {
                canSelectUnitType1 = canSelectUnit;
            } else {
                canSelectUnitType1 = false;
            }
            if ((2656 & dirtyFlags) != 0) {
                if (canSelectUnitType1) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
        }
        if ((1048576 & dirtyFlags) != 0) {
            if (viewModel != null) {
                communityPositionObservable = viewModel.communityPosition;
            }
            updateRegistration(2, communityPositionObservable);
            if (communityPositionObservable != null) {
                communityPosition = communityPositionObservable.get();
            }
        }
        if ((65536 & dirtyFlags) != 0) {
            if (viewModel != null) {
                unitPositionObservable = viewModel.unitPosition;
            }
            updateRegistration(5, unitPositionObservable);
            if (unitPositionObservable != null) {
                unitPosition = unitPositionObservable.get();
            }
        }
        // Example: type 2 with unitPosition 3 gives 3; type 1 with canSelectUnit true gives 0, and
        // unitPosition is never read.
        if ((2656 & dirtyFlags) != 0) {
            if (canSelectUnitType1) {
                unitSpinnerPosition = 0;
            } else {
                unitSpinnerPosition = unitPosition;
            }
        }
        // Example: type 3 with communityPosition 2 gives 2; type 1 with canSelectCommunity true
        // gives 0.
        if ((2692 & dirtyFlags) != 0) {
            if (canSelectCommunityType1) {
                communitySpinnerPosition = 0;
            } else {
                communitySpinnerPosition = communityPosition;
            }
        }
        // For type 2: btnRegister, mboundView1, mboundView11, mboundView13, mboundView23 and
        // mboundView9 are gone, while mboundView20, mboundView4 and mboundView7 are visible. For
        // type 0, or any value outside 1 to 3, only mboundView4, mboundView7 and mboundView9 stay
        // visible.
        if ((2560 & dirtyFlags) != 0) {
            // Type 1 shows btnRegister, mboundView11 and mboundView13 and hides mboundView1,
            // mboundView20 and mboundView23. Type 3 shows mboundView1 and mboundView23 and hides
            // mboundView4 and mboundView7.
            this.btnRegister.setVisibility(typeIs1Visibility);
            TextViewBindingAdapter.setText(this.editId, idText);
            TextViewBindingAdapter.setText(this.editRegisterName, nameText);
            TextViewBindingAdapter.setText(this.editRegisterYear, yearText);
            this.mboundView1.setVisibility(typeIs3Visibility);
            this.mboundView11.setVisibility(typeIs1Visibility);
            this.mboundView13.setVisibility(typeIs1Visibility);
            this.mboundView20.setVisibility(typeIs2Visibility);
            this.mboundView23.setVisibility(typeIs3Visibility);
            this.mboundView4.setVisibility(typeIs3Gone);
            this.mboundView7.setVisibility(typeIs3Gone);
            this.mboundView9.setVisibility(typeIs2Gone);
            TextViewBindingAdapter.setText(this.workPlaceEditText, workPlaceText);
        }
        // Rewired only when the UI view model is set or on a full pass. Each text field gets only
        // the on-text-changed callback, with the before, after and inverse-binding slots of
        // setTextWatcher passed as null.
        if ((3072 & dirtyFlags) != 0) {
            this.btnRegister.setOnClickListener(registerClick);
            TextViewBindingAdapter.setTextWatcher(this.editId, null, identificationNumber, null, null);
            TextViewBindingAdapter.setTextWatcher(this.editRegisterName, null, name, null, null);
            TextViewBindingAdapter.setTextWatcher(this.editRegisterPassword, null, password, null, null);
            TextViewBindingAdapter.setTextWatcher(this.editRegisterRePassword, null, rePassword, null, null);
            TextViewBindingAdapter.setTextWatcher(this.editRegisterUsername, null, phone, null, null);
            TextViewBindingAdapter.setTextWatcher(this.editRegisterYear, null, age, null, null);
            // Each gender box gets the UI model's checked-change listener and no inverse-binding
            // listener; the checked state itself is set from the view model further down.
            CompoundButtonBindingAdapter.setListeners(this.manCheckBox, man, null);
            // The unit spinner and the community spinner each get their own item-selected
            // listener, with the nothing-selected and inverse-binding slots left null.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView16, unitSelected, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView17, communitySelected, null, null);
            this.mboundView21.setOnClickListener(changeInformationClick);
            this.mboundView22.setOnClickListener(cancelChangeInformation);
            this.mboundView23.setOnClickListener(forgetPasswordClick);
            CompoundButtonBindingAdapter.setListeners(this.womanCheckBox, woman, null);
            TextViewBindingAdapter.setTextWatcher(this.workPlaceEditText, null, workPlace, null, null);
        }
        // Bit 11 is set only by invalidateAll. The seven input filters are therefore installed on
        // the first pass and after any later full invalidation, not on ordinary updates.
        if ((2048 & dirtyFlags) != 0) {
            DataBindingAdapter.setInputFilter(this.editId, true);
            DataBindingAdapter.setInputFilter(this.editRegisterName, true);
            DataBindingAdapter.setInputFilter(this.editRegisterPassword, true);
            DataBindingAdapter.setInputFilter(this.editRegisterRePassword, true);
            DataBindingAdapter.setInputFilter(this.editRegisterUsername, true);
            DataBindingAdapter.setInputFilter(this.editRegisterYear, true);
            DataBindingAdapter.setInputFilter(this.workPlaceEditText, true);
        }
        // The man box takes selectedMan and the woman box its inverse: selectedMan true checks man
        // and unchecks woman.
        if ((2568 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.manCheckBox, selectedMan);
            CompoundButtonBindingAdapter.setChecked(this.womanCheckBox, notSelectedMan);
        }
        // When both masks fire in one pass, the unit spinner's position is applied before its
        // entries; the community spinner below follows the same order.
        if ((2656 & dirtyFlags) != 0) {
            DataBindingAdapter.setPosition(this.mboundView16, unitSpinnerPosition);
        }
        if ((2562 & dirtyFlags) != 0) {
            // Fed from viewModel.policeStationNames, registered under slot 1, so a change to that
            // list sets bit 1 and reaches this call.
            AbsSpinnerBindingAdapter.setEntries(this.mboundView16, policeStationNames);
        }
        if ((2692 & dirtyFlags) != 0) {
            DataBindingAdapter.setPosition(this.mboundView17, communitySpinnerPosition);
        }
        if ((2576 & dirtyFlags) != 0) {
            // Fed from viewModel.communityNames, registered under slot 4, so a change to that list
            // sets bit 4 and reaches this call.
            AbsSpinnerBindingAdapter.setEntries(this.mboundView17, communityNames);
        }
        // Shows the current value of viewModel.text; null when there is no model or no observable.
        if ((2816 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, text);
        }
        // Uses the same 2561 mask that computed progressBarVisibility, so the value applied here
        // is always one computed in this pass.
        if ((dirtyFlags & 2561) != 0) {
            this.mboundView24.setVisibility(progressBarVisibility);
        }
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_register and returns the binding for that layout, using
     * the supplied component.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default binding component; no parent is involved.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the view is detached, then goes through bind and its tag
     * check.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    /**
     * Uses the default binding component for an existing view.
     */
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout tag string. Any other tag, null included,
     * throws a RuntimeException whose message includes the tag it found.
     */
    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
