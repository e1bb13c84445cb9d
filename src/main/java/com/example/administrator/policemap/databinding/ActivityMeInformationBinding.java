/*
 * Binds the activity_me_information layout to a MeInformationActivityViewModel by copying eight
 * observable string fields into eight text views. Three paths set bits in mDirtyFlags under the
 * object lock: setViewModel, invalidateAll and onFieldChange. setViewModel and invalidateAll also
 * request a rebind. executeBindings later takes those bits, re-reads only the affected fields,
 * moves its change listeners onto the field objects currently held by the view model, and writes
 * the matching text views. The static bind and inflate methods build an instance from an already
 * tagged view or from the layout resource.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.viewModel.MeInformationActivityViewModel;

public class ActivityMeInformationBinding extends ViewDataBinding {
    /**
     * Null because the layout declares no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the two views that carry no bindings to slots 9 and 10 of the bindings
     * array, so mapBindings can find them by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appbar;
    /**
     * One bit per pending cause of work, and always read or written under synchronized(this). The
     * all-ones start value never survives, because the constructor's invalidateAll overwrites it
     * with 512.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null. executeBindings then resolves every field to null and passes null text to all
     * eight views.
     */
    private MeInformationActivityViewModel mViewModel;
    private final RelativeLayout mboundView0;
    /**
     * Text views 1 to 8 show, in order, name, sex, age, phone, identity, unit name, community and
     * work place. That order differs from the order of the dirty bits and registration slots.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    public final Toolbar toolBar;

    static {
        sViewsWithIds = new SparseIntArray();
        ActivityMeInformationBinding.sViewsWithIds.put(R.id.appbar, 9);
        ActivityMeInformationBinding.sViewsWithIds.put(R.id.tool_bar, 10);
    }

    public ActivityMeInformationBinding(final DataBindingComponent bindingComponent, final View view) {
        // The 8 is the number of observable registration slots, matching localFieldId 0 to 7 in
        // onFieldChange.
        super(bindingComponent, view, 8);
        // The array has 11 entries. Indexes 0 to 8 come from view tags in the layout, and 9 and 10
        // come from sViewsWithIds. Each tagged view's tag is cleared once it has been captured.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, ActivityMeInformationBinding.sIncludes, ActivityMeInformationBinding.sViewsWithIds);
        this.appbar = (AppBarLayout)bindings[9];
        (this.mboundView0 = (RelativeLayout)bindings[0]).setTag(null);
        (this.mboundView1 = (TextView)bindings[1]).setTag(null);
        (this.mboundView2 = (TextView)bindings[2]).setTag(null);
        (this.mboundView3 = (TextView)bindings[3]).setTag(null);
        (this.mboundView4 = (TextView)bindings[4]).setTag(null);
        (this.mboundView5 = (TextView)bindings[5]).setTag(null);
        (this.mboundView6 = (TextView)bindings[6]).setTag(null);
        (this.mboundView7 = (TextView)bindings[7]).setTag(null);
        (this.mboundView8 = (TextView)bindings[8]).setTag(null);
        this.toolBar = (Toolbar)bindings[10];
        // Links this binding to the root view, then schedules the first full binding.
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static ActivityMeInformationBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMeInformationBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // Only a view whose tag equals this layout's tag string is accepted. Any other tag,
        // including none, throws with that tag in the message, for example "view tag isn't correct
        // on view:null".
        if ("layout/activity_me_information_0".equals(view.getTag())) {
            return new ActivityMeInformationBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityMeInformationBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMeInformationBinding inflate(final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and without attaching, then goes through the same tag check as
        // bind.
        return bind(layoutInflater.inflate(R.layout.activity_me_information, null, false), dataBindingComponent);
    }

    public static ActivityMeInformationBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMeInformationBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        // Lets DataBindingUtil inflate into the given parent and create the binding for this
        // layout.
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_me_information, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot number used with updateRegistration in executeBindings: 0 name,
        // 1 work place, 2 unit name, 3 phone, 4 sex, 5 community, 6 identity, 7 age. Any other
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeNameViewMode((ObservableField) object, fieldId);
            case 1:
                return this.onChangeWorkPlaceVie((ObservableField) object, fieldId);
            case 2:
                return this.onChangeUnitNameView((ObservableField) object, fieldId);
            case 3:
                return this.onChangePhoneViewMod((ObservableField) object, fieldId);
            case 4:
                return this.onChangeSexViewModel((ObservableField) object, fieldId);
            case 5:
                return this.onChangeCommunityVie((ObservableField) object, fieldId);
            case 6:
                return this.onChangeIdentityView((ObservableField) object, fieldId);
            case 7:
                return this.onChangeAgeViewModel((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAgeViewModel(final ObservableField<String> observableField, final int fieldId) {
        boolean result = true;
        // Only fieldId 0 marks a change. The default label, though written first, is reached only
        // for other ids: it returns false and leaves the flags untouched. All eight handlers share
        // this shape and differ only in the bit they set.
        switch (fieldId) {
            default:
                result = false;
                break;
            case 0: {
                synchronized (this) {
                    // Bit 0x80 is the age bit. Returning true tells the caller the binding now has
                    // pending work.
                    this.mDirtyFlags |= 0x80L;
                }
            }
        }
        return result;
    }

    private boolean onChangeCommunityVie(final ObservableField<String> observableField, final int fieldId) {
        boolean result = true;
        switch (fieldId) {
            default:
                result = false;
                break;
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
            }
        }
        return result;
    }

    private boolean onChangeIdentityView(final ObservableField<String> observableField, final int fieldId) {
        boolean result = true;
        switch (fieldId) {
            default:
                result = false;
                break;
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
            }
        }
        return result;
    }

    private boolean onChangeNameViewMode(final ObservableField<String> observableField, final int fieldId) {
        boolean result = true;
        switch (fieldId) {
            default:
                result = false;
                break;
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
            }
        }
        return result;
    }

    private boolean onChangePhoneViewMod(final ObservableField<String> observableField, final int fieldId) {
        boolean result = true;
        switch (fieldId) {
            default:
                result = false;
                break;
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
            }
        }
        return result;
    }

    private boolean onChangeSexViewModel(final ObservableField<String> observableField, final int fieldId) {
        boolean result = true;
        switch (fieldId) {
            default:
                result = false;
                break;
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
            }
        }
        return result;
    }

    private boolean onChangeUnitNameView(final ObservableField<String> observableField, final int fieldId) {
        boolean result = true;
        switch (fieldId) {
            default:
                result = false;
                break;
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
            }
        }
        return result;
    }

    private boolean onChangeWorkPlaceVie(final ObservableField<String> observableField, final int fieldId) {
        boolean result = true;
        switch (fieldId) {
            default:
                result = false;
                break;
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
            }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared together under the lock. A field change that
            // arrives while this pass runs sets fresh bits for a later pass instead of being wiped
            // out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        // That call sets bit 8 again for the next pass.
        final MeInformationActivityViewModel viewModel = this.mViewModel;
        ObservableField<String> nameField = null;
        ObservableField<String> workPlaceField = null;
        ObservableField<String> unitNameField = null;
        ObservableField<String> phoneField = null;
        ObservableField<String> sexField = null;
        ObservableField<String> communityField = null;
        ObservableField<String> identityField = null;
        ObservableField<String> ageField = null;
        String name = null;
        String workPlace = null;
        String unitName = null;
        String phone = null;
        String sex = null;
        String community = null;
        String identity = null;
        String age = null;
        // Bits 0-7 mark the observable fields, bit 8 the view model, bit 9 a full rebind.
        if ((0x3FFL & dirtyFlags) != 0x0L) {
            // 0x301 combines the name bit with the view-model and full-rebind bits. A new view
            // model or invalidateAll therefore also re-reads the name.
            if ((0x301L & dirtyFlags) != 0x0L) {
                if (viewModel != null) {
                    nameField = viewModel.name;
                }
                // Moves slot 0's listener to whatever name field the current view model holds, or
                // to null when there is none, so changes to a replaced field stop marking this
                // binding.
                this.updateRegistration(0, nameField);
                // A missing view model or field leaves name null. That null is what reaches the
                // text view.
                if (nameField != null) {
                    name = nameField.get();
                }
            }
            if ((0x302L & dirtyFlags) != 0x0L) {
                if (viewModel != null) {
                    workPlaceField = viewModel.workPlace;
                }
                this.updateRegistration(1, workPlaceField);
                if (workPlaceField != null) {
                    workPlace = workPlaceField.get();
                }
            }
            if ((0x304L & dirtyFlags) != 0x0L) {
                if (viewModel != null) {
                    unitNameField = viewModel.unitName;
                }
                this.updateRegistration(2, unitNameField);
                if (unitNameField != null) {
                    unitName = unitNameField.get();
                }
            }
            if ((0x308L & dirtyFlags) != 0x0L) {
                if (viewModel != null) {
                    phoneField = viewModel.phone;
                }
                this.updateRegistration(3, phoneField);
                if (phoneField != null) {
                    phone = phoneField.get();
                }
            }
            if ((0x310L & dirtyFlags) != 0x0L) {
                if (viewModel != null) {
                    sexField = viewModel.sex;
                }
                this.updateRegistration(4, sexField);
                if (sexField != null) {
                    sex = sexField.get();
                }
            }
            if ((0x320L & dirtyFlags) != 0x0L) {
                if (viewModel != null) {
                    communityField = viewModel.community;
                }
                this.updateRegistration(5, communityField);
                if (communityField != null) {
                    community = communityField.get();
                }
            }
            if ((0x340L & dirtyFlags) != 0x0L) {
                if (viewModel != null) {
                    identityField = viewModel.identity;
                }
                this.updateRegistration(6, identityField);
                if (identityField != null) {
                    identity = identityField.get();
                }
            }
            if ((0x380L & dirtyFlags) != 0x0L) {
                if (viewModel != null) {
                    ageField = viewModel.age;
                }
                this.updateRegistration(7, ageField);
                if (ageField != null) {
                    age = ageField.get();
                }
            }
        }
        // Text is written only for views whose bits are set. For example, after only the age field
        // changes, flags are 0x80: just the 0x380 test passes, so only mboundView3 is rewritten
        // and the other seven views keep their text.
        if ((0x301L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((0x310L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, sex);
        }
        if ((0x380L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView3, age);
        }
        if ((0x308L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView4, phone);
        }
        if ((0x340L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView5, identity);
        }
        if ((0x304L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView6, unitName);
        }
        if ((0x320L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView7, community);
        }
        if ((0x302L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView8, workPlace);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including after a setViewModel or field change that has
            // not yet been executed.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 9 alone is enough because it is part of every 0x3xx
            // mask, so all eight fields are re-read and all eight views rewritten.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    public void setViewModel(final MeInformationActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is also in every per-field mask, so a new view model re-resolves all eight
            // fields.
            this.mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that its viewModel variable changed before scheduling
        // the rebind.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MeInformationActivityViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true only for BR.viewModel. A value of another type makes the cast throw
        // ClassCastException, and any other id is ignored with false.
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
                break;
            case BR.viewModel:
                this.setViewModel((MeInformationActivityViewModel)variable);
                break;
        }
        return variableSet;
    }
}
