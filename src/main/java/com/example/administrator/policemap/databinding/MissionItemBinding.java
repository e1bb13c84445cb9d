/*
 * Binds one mission row layout to a MissionItemActivityViewModel, showing a place, a mission
 * description, sign-in and sign-out times, an interval, a score and a people count, plus a click
 * listener on the row. The constructor collects nine views from the inflated layout and schedules
 * a first binding pass. setViewModel stores the model and marks a dirty bit. executeBindings takes
 * and clears the dirty bits under the object lock, reads the model's listener and its two
 * entities, builds seven labelled strings from string resources and applies them. mDirtyFlags is
 * the state that links the setters to that pass, and the static inflate and bind methods build the
 * binding, with bind first checking the root view's tag.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.viewModel.MissionActivityViewModel;

public class MissionItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are set to null in the static block, so mapBindings looks for no included layouts and
     * no views found only by id; all nine views are found through their tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;


    /**
     * Read once per pass in executeBindings and may be null; then no listener is attached and
     * every text is built from default values.
     */
    private MissionActivityViewModel.MissionItemActivityViewModel mViewModel;

    // views
    private final android.widget.LinearLayout container;
    /**
     * Receives the click listener, while mboundView2 to mboundView8 receive, in order, the place,
     * mission, sign-in, sign-out, interval, score and people texts.
     */
    private final android.widget.LinearLayout missionItem;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;

    /**
     * Bit 0x1 marks a new viewModel and bit 0x2 a full invalidation; any nonzero value counts as
     * pending. The constructor's invalidateAll replaces this starting value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MissionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root for nine tagged views and places each in the array at the index its tag
        // names; index 0 is the root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Each lookup tag is cleared once the view is captured; setRootTag then tags the root with
        // this binding.
        this.container.setTag(null);
        this.missionItem = (android.widget.LinearLayout) bindings[1];
        this.missionItem.setTag(null);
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Ensures the first pass fills every view even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any earlier bits; 0x2 still falls inside the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies the flags and resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
            // viewModel
            case BR.viewModel :
                setViewModel((com.example.administrator.policemap.viewModel.MissionActivityViewModel.MissionItemActivityViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(MissionActivityViewModel.MissionItemActivityViewModel ViewModel) {
        // Only the flag update below is done under the lock; the field itself is written before
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.viewModel are told first, then requestRebind schedules executeBindings
        // to apply the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MissionActivityViewModel.MissionItemActivityViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields of the model are observed, so changes made inside it after binding do not
        // refresh the row until setViewModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMissionInfoEntityMissionDes = null;
        java.lang.String viewModelMissionInfoEntityCheckIn = null;
        com.example.administrator.policemap.httpEntity.MissionInfoEntity viewModelMissionInfoEntity = null;
        // Defaults used when the mission entity is null: counts, duration and score stay 0 and the
        // strings stay null.
        int viewModelMissionInfoEntityPCount = 0;
        com.example.administrator.policemap.viewModel.MissionActivityViewModel.MissionItemActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelUnitBaseEntityUnitName = null;
        java.lang.String placeText = null;
        com.example.administrator.policemap.httpEntity.UnitBaseEntity viewModelUnitBaseEntity = null;
        android.view.View.OnClickListener viewModelClickContent = null;
        int viewModelMissionInfoEntityNowPCount = 0;
        java.lang.String signOutText = null;
        int viewModelMissionInfoEntityDuration = 0;
        java.lang.String viewModelMissionInfoEntityCheckOut = null;
        java.lang.String missionText = null;
        byte viewModelMissionInfoEntityGainScore = 0x00;
        java.lang.String signInText = null;
        java.lang.String intervalText = null;
        java.lang.String scoreText = null;
        java.lang.String needPeopleText = null;

        // The 0x3 mask covers both bits, so either a new viewModel or a full invalidation
        // recomputes every text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.clickContent
                    viewModelClickContent = viewModel.mClickContent;
                    // read viewModel.mMissionInfoEntity
                    viewModelMissionInfoEntity = viewModel.mMissionInfoEntity;
                    // read viewModel.mUnitBaseEntity
                    viewModelUnitBaseEntity = viewModel.mUnitBaseEntity;
                }


                // A null unit entity leaves unitName null; Java string concatenation then appends
                // the text null after the place label.
                if (viewModelUnitBaseEntity != null) {
                    // read viewModel.mUnitBaseEntity.unitName
                    viewModelUnitBaseEntityUnitName = viewModelUnitBaseEntity.unitName;
                }


                // A null mission entity leaves the numbers at 0 and the strings null, which
                // concatenation shows as 0 and null.
                if (viewModelMissionInfoEntity != null) {
                    // read viewModel.mMissionInfoEntity.pCount
                    viewModelMissionInfoEntityPCount = viewModelMissionInfoEntity.pCount;
                    // read viewModel.mMissionInfoEntity.gainScore
                    viewModelMissionInfoEntityGainScore = viewModelMissionInfoEntity.gainScore;
                    // read viewModel.mMissionInfoEntity.nowPCount
                    viewModelMissionInfoEntityNowPCount = viewModelMissionInfoEntity.nowPCount;
                    // read viewModel.mMissionInfoEntity.checkOut
                    viewModelMissionInfoEntityCheckOut = viewModelMissionInfoEntity.checkOut;
                    // read viewModel.mMissionInfoEntity.missionDes
                    viewModelMissionInfoEntityMissionDes = viewModelMissionInfoEntity.missionDes;
                    // read viewModel.mMissionInfoEntity.checkIn
                    viewModelMissionInfoEntityCheckIn = viewModelMissionInfoEntity.checkIn;
                    // read viewModel.mMissionInfoEntity.duration
                    viewModelMissionInfoEntityDuration = viewModelMissionInfoEntity.duration;
                }


                // read getRoot().getResources().getString(R.string.place)+viewModel.mUnitBaseEntity.unitName
                placeText = getRoot().getResources().getString(R.string.place)+viewModelUnitBaseEntityUnitName;
                // read getRoot().getResources().getString(R.string.sign_out_time)+viewModel.mMissionInfoEntity.checkOut
                signOutText = getRoot().getResources().getString(R.string.sign_out_time)+viewModelMissionInfoEntityCheckOut;
                // read getRoot().getResources().getString(R.string.mission)+viewModel.mMissionInfoEntity.missionDes
                missionText = getRoot().getResources().getString(R.string.mission)+viewModelMissionInfoEntityMissionDes;
                // read getRoot().getResources().getString(R.string.sign_in_time)+viewModel.mMissionInfoEntity.checkIn
                signInText = getRoot().getResources().getString(R.string.sign_in_time)+viewModelMissionInfoEntityCheckIn;
                // read getRoot().getResources().getString(R.string.interval)+(viewModel.mMissionInfoEntity.duration+getRoot().getResources().getString(R.string.feng))
                intervalText = getRoot().getResources().getString(R.string.interval)+(viewModelMissionInfoEntityDuration+getRoot().getResources().getString(R.string.feng));
                // read getRoot().getResources().getString(R.string.score)+String.valueOf(viewModel.mMissionInfoEntity.gainScore)
                scoreText = getRoot().getResources().getString(R.string.score)+java.lang.String.valueOf(viewModelMissionInfoEntityGainScore);
                // read getRoot().getResources().getString(R.string.need_people)+viewModel.mMissionInfoEntity.nowPCount+getRoot().getResources().getString(R.string.gang)+viewModel.mMissionInfoEntity.pCount
                needPeopleText = getRoot().getResources().getString(R.string.need_people)+java.lang.String.valueOf(viewModelMissionInfoEntityNowPCount)+getRoot().getResources().getString(R.string.gang)+java.lang.String.valueOf(viewModelMissionInfoEntityPCount);
        }
        // Repeats the same mask test to apply what was computed above; the views are left
        // untouched when neither bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null viewModel the listener is null, so no click handler is attached to the
            // row.
            this.missionItem.setOnClickListener(viewModelClickContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, placeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, missionText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, signInText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, signOutText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, intervalText);
            // The score byte is formatted with String.valueOf, so a gainScore of 7 shows the score
            // label followed by 7.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, scoreText);
            // Shows the current count, then R.string.gang, then the required count; with nowPCount
            // 2 and pCount 5 this reads need_people, 2, gang, 5 joined in that order.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, needPeopleText);
        }
    }

    /**
     * Uses the default DataBindingComponent and leaves the choice of attaching to root to the
     * caller.
     */
    public static MissionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MissionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The inflater returns the binding, which is a MissionItemBinding only while
        // R.layout.mission_item maps to this class.
        return DataBindingUtil.inflate(inflater, R.layout.mission_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the row gets no layout parameters from a container until it is
     * added to one.
     */
    public static MissionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MissionItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the raw view and then runs it through bind, so the tag check below applies here
        // too.
        return bind(inflater.inflate(R.layout.mission_item, null, false), bindingComponent);
    }

    public static MissionItemBinding bind(View view) {
        // Wraps an existing view, using the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MissionItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the tag layout/mission_item_0; any other tag, or none, throws
        // RuntimeException naming the tag that was found.
        if (!"layout/mission_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor clears the view tags and schedules the first binding pass.
        return new MissionItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
