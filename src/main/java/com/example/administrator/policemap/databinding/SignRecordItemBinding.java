/*
 * Fills one sign-record list row from the item view model's patrol record: mission, place,
 * interval, sign-in time, a sign-out state with its own color, and the total score. The
 * constructor locates the seven tagged views and marks everything dirty. setViewModel sets a dirty
 * bit and asks for a rebind. executeBindings then takes and clears the bits under the object's
 * lock, walks the nested entities with null checks, prefixes each value with a label from string
 * resources, and writes the results to the views. The static inflate and bind methods build the
 * binding from the sign_record_item layout.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.viewModel.SignRecordActivityViewModel;

public class SignRecordItemBinding extends ViewDataBinding {
    
    /**
     * Both tables are null, so mapBindings gets no included layouts and no id lookup, and every
     * view below is found through its binding tag.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView6 receive, in order, mission, place, interval, sign-in time,
     * sign-out state with its color, and total score; mboundView0 is the row root and gets no
     * value.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    // variables
    private SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel mViewModel;
    // dirty flags: 0x1 view model changed, 0x2 everything invalidated
    private long mDirtyFlags = -1L;

    /**
     * root must come from sign_record_item. Each located view has its tag cleared after lookup,
     * and the root is tagged with this binding. invalidateAll then schedules the first full pass,
     * so the row is filled even before any view model is set.
     */
    public SignRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 sizes the array: slot 0 is the LinearLayout root and slots 1 to 6 are the
        // TextViews, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced with 0x2 rather than ORed; executeBindings treats 0x2 like a
        // view-model change because both fall inside its 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, including the 0x2 left by the constructor, so a new
        // binding reports pending work until executeBindings has run once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, returning true. Any other id changes nothing and returns
        // false, and a value of the wrong class for BR.viewModel fails the cast with
        // ClassCastException.
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.example.administrator.policemap.viewModel.SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before 0x1 is ORed in under the lock, so bits already pending are kept.
     * The views change later, when executeBindings runs after requestRebind, not during this call.
     * Null is accepted and gives a row built from default values.
     */
    public void setViewModel(com.example.administrator.policemap.viewModel.SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.example.administrator.policemap.viewModel.SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false, with the zero field count passed to the base constructor, means nothing
        // inside the view model is observed. Edits to the patrol record reach the screen only
        // through setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setViewModel that arrives while
        // the views are being written sets a fresh bit and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the view model, its record or a nested entity is null, the matching reads are
        // skipped and these defaults are used. For example, gainScore stays 0, and the score row
        // shows the all_score label followed by 0.
        java.lang.String signInTimeText = null;
        int viewModelPatrolRecordMPatrolRecordEntityGainScore = 0;
        java.lang.String viewModelPatrolRecordMPatrolRecordEntityCheckIn = null;
        java.lang.String viewModelPatrolRecordMPatrolRecordEntityCheckOut = null;
        java.lang.String viewModelPatrolRecordMMissionInfoEntityMissionDes = null;
        java.lang.String viewModelPatrolRecordMUnitBaseEntityUnitName = null;
        double viewModelPatrolRecordMPatrolRecordEntityDuration = 0;
        java.lang.String allScoreText = null;
        java.lang.String signOutTimeText = null;
        java.lang.String missionText = null;
        java.lang.String placeText = null;
        java.lang.String intervalText = null;
        int signOutStateColor = 0;
        com.example.administrator.policemap.httpEntity.PatrolRecordEntity viewModelPatrolRecordMPatrolRecordEntity = null;
        com.example.administrator.policemap.viewModel.SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel viewModel = mViewModel;
        boolean viewModelPatrolRecordMPatrolRecordEntityCheckOutEmpty = false;
        java.lang.String signOutStateText = null;
        com.example.administrator.policemap.httpEntity.MissionInfoEntity viewModelPatrolRecordMMissionInfoEntity = null;
        com.example.administrator.policemap.httpEntity.UnitBaseEntity viewModelPatrolRecordMUnitBaseEntity = null;
        com.example.administrator.policemap.httpEntity.PatrolRecordEntity.PatrolRecords.PatrolRecord viewModelPatrolRecord = null;

        // Bits 0x1 and 0x2 both mean recompute everything, because this binding has a single
        // variable.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mPatrolRecord
                    viewModelPatrolRecord = viewModel.mPatrolRecord;
                }


                // The three entities are read independently, so a missing mission entity still
                // leaves the place and times readable.
                if (viewModelPatrolRecord != null) {
                    // read viewModel.mPatrolRecord.mPatrolRecordEntity
                    viewModelPatrolRecordMPatrolRecordEntity = viewModelPatrolRecord.mPatrolRecordEntity;
                    // read viewModel.mPatrolRecord.mMissionInfoEntity
                    viewModelPatrolRecordMMissionInfoEntity = viewModelPatrolRecord.mMissionInfoEntity;
                    // read viewModel.mPatrolRecord.mUnitBaseEntity
                    viewModelPatrolRecordMUnitBaseEntity = viewModelPatrolRecord.mUnitBaseEntity;
                }


                if (viewModelPatrolRecordMPatrolRecordEntity != null) {
                    // read viewModel.mPatrolRecord.mPatrolRecordEntity.gainScore
                    viewModelPatrolRecordMPatrolRecordEntityGainScore = viewModelPatrolRecordMPatrolRecordEntity.gainScore;
                    // read viewModel.mPatrolRecord.mPatrolRecordEntity.checkIn
                    viewModelPatrolRecordMPatrolRecordEntityCheckIn = viewModelPatrolRecordMPatrolRecordEntity.checkIn;
                    // read viewModel.mPatrolRecord.mPatrolRecordEntity.checkOut
                    viewModelPatrolRecordMPatrolRecordEntityCheckOut = viewModelPatrolRecordMPatrolRecordEntity.checkOut;
                    // read viewModel.mPatrolRecord.mPatrolRecordEntity.duration
                    viewModelPatrolRecordMPatrolRecordEntityDuration = viewModelPatrolRecordMPatrolRecordEntity.duration;
                }
                if (viewModelPatrolRecordMMissionInfoEntity != null) {
                    // read viewModel.mPatrolRecord.mMissionInfoEntity.missionDes
                    viewModelPatrolRecordMMissionInfoEntityMissionDes = viewModelPatrolRecordMMissionInfoEntity.missionDes;
                }
                if (viewModelPatrolRecordMUnitBaseEntity != null) {
                    // read viewModel.mPatrolRecord.mUnitBaseEntity.unitName
                    viewModelPatrolRecordMUnitBaseEntityUnitName = viewModelPatrolRecordMUnitBaseEntity.unitName;
                }


                // read getRoot().getResources().getString(R.string.sign_in_time) + checkIn
                signInTimeText = ((getRoot().getResources().getString(R.string.sign_in_time)) + (viewModelPatrolRecordMPatrolRecordEntityCheckIn));
                // read TextUtils.isEmpty(checkOut)
                viewModelPatrolRecordMPatrolRecordEntityCheckOutEmpty = android.text.TextUtils.isEmpty(viewModelPatrolRecordMPatrolRecordEntityCheckOut);
                // read duration + getRoot().getResources().getString(R.string.feng); whole minutes show
                // without a fraction
                java.lang.String durationText = ((viewModelPatrolRecordMPatrolRecordEntityDuration % 1 == 0 ? java.lang.String.valueOf((long) viewModelPatrolRecordMPatrolRecordEntityDuration) : java.lang.String.valueOf(viewModelPatrolRecordMPatrolRecordEntityDuration)) + (getRoot().getResources().getString(R.string.feng)));
                // read getRoot().getResources().getString(R.string.mission) + missionDes
                missionText = ((getRoot().getResources().getString(R.string.mission)) + (viewModelPatrolRecordMMissionInfoEntityMissionDes));
                // read getRoot().getResources().getString(R.string.place) + unitName
                placeText = ((getRoot().getResources().getString(R.string.place)) + (viewModelPatrolRecordMUnitBaseEntityUnitName));
            // 0x4 marks that the sign-out time text is needed
            if((dirtyFlags & 0x3L) != 0) {
                // TextUtils.isEmpty is true for both null and an empty checkOut, and that choice
                // selects no_sign_out in colorAccent. Otherwise bit 0x4 is added, so the
                // sign_out_time text is built below.
                if(viewModelPatrolRecordMPatrolRecordEntityCheckOutEmpty) {
                        dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }


                // read getRoot().getResources().getString(R.string.all_score) + gainScore
                allScoreText = ((getRoot().getResources().getString(R.string.all_score)) + (java.lang.String.valueOf(viewModelPatrolRecordMPatrolRecordEntityGainScore)));
                // read checkOut empty ? colorAccent : black
                signOutStateColor = ((viewModelPatrolRecordMPatrolRecordEntityCheckOutEmpty) ? (getColorFromResource(getRoot(), R.color.colorAccent)) : (getColorFromResource(getRoot(), R.color.black)));
                // read getRoot().getResources().getString(R.string.interval) + durationText
                intervalText = ((getRoot().getResources().getString(R.string.interval)) + (durationText));
        }
        // Runs only when checkOut is non-empty. On the empty path signOutTimeText stays null, but
        // it is never chosen.
        if ((dirtyFlags & 0x4L) != 0) {

                // read getRoot().getResources().getString(R.string.sign_out_time) + checkOut
                signOutTimeText = getRoot().getResources().getString(R.string.sign_out_time) + (viewModelPatrolRecordMPatrolRecordEntityCheckOut);
        }
        // Example: an empty checkOut shows the no_sign_out string, and a present checkOut shows
        // the sign_out_time label followed by the checkOut value.
        if ((dirtyFlags & 0x3L) != 0) {

                // read checkOut empty ? getRoot().getResources().getString(R.string.no_sign_out) : signOutTimeText
                signOutStateText = ((viewModelPatrolRecordMPatrolRecordEntityCheckOutEmpty) ? (getRoot().getResources().getString(R.string.no_sign_out)) : (signOutTimeText));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, missionText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, placeText);
            // Interval example: a duration of 30.0 prints as 30 and 12.5 prints as 12.5, each
            // preceded by the interval label and followed by the feng string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, intervalText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, signInTimeText);
            // mboundView5 takes both its color and its text from the same checkOut emptiness test.
            this.mboundView5.setTextColor(signOutStateColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, signOutStateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, allScoreText);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static SignRecordItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SignRecordItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SignRecordItemBinding>inflate(inflater, R.layout.sign_record_item, root, attachToRoot, bindingComponent);
    }
    public static SignRecordItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SignRecordItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the view through bind, so the tag check below
        // applies.
        return bind(inflater.inflate(R.layout.sign_record_item, null, false), bindingComponent);
    }
    public static SignRecordItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag layout/sign_record_item_0, or a RuntimeException is thrown.
     * equals is called on the constant, so a missing tag also reaches that exception.
     */
    public static SignRecordItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/sign_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignRecordItemBinding(bindingComponent, view);
    }
}
