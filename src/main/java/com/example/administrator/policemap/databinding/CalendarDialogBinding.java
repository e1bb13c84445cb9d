/*
 * Binds the calendar dialog layout to a CalendarDialogViewModel. The constructor finds eight views
 * once. Each rebind reads the view model's mMissionInfo and cancelSubscribe, turns the mission
 * fields into labelled strings, and pushes them into six TextViews and the Button's click
 * listener. setViewModel and invalidateAll mark mDirtyFlags under the object lock and request a
 * rebind; executeBindings later takes and clears those flags and does the view work. The view
 * model's fields are read directly and never observed, so edits made to them after binding appear
 * only after setViewModel or invalidateAll is called again.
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
import com.example.administrator.policemap.widget.CalendarDialogFragment;

public class CalendarDialogBinding extends ViewDataBinding {

    /**
     * Both are null, so there are no included layouts and no views looked up by id; every bound
     * view is found through its tag by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.Button mboundView7;
    /**
     * May be null. A rebind then shows each text prefix followed by "null" or "0", and the Button
     * gets no listener.
     */
    private CalendarDialogFragment.CalendarDialogViewModel mViewModel;

    // 0x1: viewModel changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 8-slot array indexed by the tag numbers the layout gives
     * its views. The casts below rely on that order: slot 0 must be the LinearLayout and slot 7
     * the Button. Tags are cleared after lookup, setRootTag ties this binding to root, and
     * invalidateAll queues the first full bind.
     */
    public CalendarDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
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
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This overwrites the flags with 0x2 rather than ORing it in. That loses nothing, because
     * executeBindings treats 0x1 and 0x2 the same for every view here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, since mDirtyFlags starts at
     * -1L with all bits set.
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
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A value of
     * another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        
            case BR.viewModel :
                setViewModel((CalendarDialogFragment.CalendarDialogViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The reference is stored before the 0x1 bit is set, so a pass that picks up the bit sees the
     * new model. notifyPropertyChanged informs listeners on this binding, and requestRebind defers
     * the view updates rather than running them here.
     */
    public void setViewModel(CalendarDialogFragment.CalendarDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public CalendarDialogFragment.CalendarDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The constructor registers 0 observable fields, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setViewModel arriving while views are
        // updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String needPeoplePrefix = null;
        java.lang.String subscribePointText = null;
        java.lang.String pCountText = null;
        java.lang.String missionText = null;
        java.lang.String signInTimeText = null;
        java.lang.String signOutTimeText = null;
        java.lang.String missionDes = null;
        java.lang.String needPeopleText = null;
        java.lang.String checkPointUnitName = null;
        com.example.administrator.policemap.httpEntity.UnitBaseEntity checkPoint = null;
        android.view.View.OnClickListener viewModelCancelSubscribe = null;
        java.lang.String scoreText = null;
        int gainScore = 0;
        java.lang.String checkIn = null;
        java.lang.String checkOut = null;
        java.lang.String nowPCountText = null;
        com.example.administrator.policemap.httpEntity.MissionInfoPostEntity.MissionInfo missionInfo = null;
        int pCount = 0;
        int nowPCount = 0;
        // mViewModel is read once, so the whole pass works from one view model even if
        // setViewModel swaps it meanwhile.
        CalendarDialogFragment.CalendarDialogViewModel viewModel = mViewModel;

        // The 0x3 mask matches either a view-model change or a full rebind, so every pass
        // recomputes all six texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.mMissionInfo
                    missionInfo = viewModel.mMissionInfo;
                    // read ViewModel.cancelSubscribe
                    viewModelCancelSubscribe = viewModel.cancelSubscribe;
                }


                // When missionInfo is null, the fields keep their null and 0 defaults. Each text
                // below is a string resource followed by a value, and Java string concatenation
                // turns a null into "null". Example: with nowPCount 2 and pCount 5, mboundView6
                // shows the need_people text, then 2, then the gang text, then 5.
                if (missionInfo != null) {
                    // read ViewModel.mMissionInfo.checkOut
                    checkOut = missionInfo.checkOut;
                    // read ViewModel.mMissionInfo.missionDes
                    missionDes = missionInfo.missionDes;
                    // read ViewModel.mMissionInfo.pCount
                    pCount = missionInfo.pCount;
                    // read ViewModel.mMissionInfo.checkPoint
                    checkPoint = missionInfo.checkPoint;
                    // read ViewModel.mMissionInfo.gainScore
                    gainScore = missionInfo.gainScore;
                    // read ViewModel.mMissionInfo.nowPCount
                    nowPCount = missionInfo.nowPCount;
                    // read ViewModel.mMissionInfo.checkIn
                    checkIn = missionInfo.checkIn;
                }


                // read @string/sign_out_time + ViewModel.mMissionInfo.checkOut
                signOutTimeText = mboundView4.getResources().getString(R.string.sign_out_time) + checkOut;
                // read @string/mission + ViewModel.mMissionInfo.missionDes
                missionText = mboundView2.getResources().getString(R.string.mission) + missionDes;
            // read String.valueOf(ViewModel.mMissionInfo.pCount)
            pCountText = java.lang.String.valueOf(pCount);
            // read @string/score + ViewModel.mMissionInfo.gainScore
            scoreText = mboundView5.getResources().getString(R.string.score) + gainScore;
            // read String.valueOf(ViewModel.mMissionInfo.nowPCount)
            nowPCountText = java.lang.String.valueOf(nowPCount);
            // read @string/sign_in_time + ViewModel.mMissionInfo.checkIn
            signInTimeText = mboundView3.getResources().getString(R.string.sign_in_time) + checkIn;
            // read ViewModel.mMissionInfo.checkPoint.unitName
            checkPointUnitName = checkPoint != null ? checkPoint.unitName : null;


            // read @string/subscribe_point + ViewModel.mMissionInfo.checkPoint.unitName
            subscribePointText = mboundView1.getResources().getString(R.string.subscribe_point) + checkPointUnitName;
            // read @string/need_people + String.valueOf(ViewModel.mMissionInfo.nowPCount) + @string/gang
            needPeoplePrefix = mboundView6.getResources().getString(R.string.need_people) + nowPCountText + mboundView6.getResources().getString(R.string.gang);
            // read needPeoplePrefix + String.valueOf(ViewModel.mMissionInfo.pCount)
            needPeopleText = needPeoplePrefix + pCountText;
        }
        // This uses the same mask as the block above, so the values just computed are always
        // applied together. A null listener removes any earlier click handler from mboundView7.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subscribePointText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, missionText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, signInTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, signOutTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, scoreText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, needPeopleText);
            this.mboundView7.setOnClickListener(viewModelCancelSubscribe);
        }
    }
    /**
     * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    public static CalendarDialogBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates calendar_dialog and returns the binding it creates for that layout.
     */
    public static CalendarDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CalendarDialogBinding>inflate(inflater, R.layout.calendar_dialog, root, attachToRoot, bindingComponent);
    }
    public static CalendarDialogBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and hands the new root to bind, which checks its tag.
     */
    public static CalendarDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.calendar_dialog, null, false), bindingComponent);
    }
    public static CalendarDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry the calendar_dialog root tag. Any other view, including one with no tag,
     * throws here before the constructor casts anything.
     */
    public static CalendarDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/calendar_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CalendarDialogBinding(bindingComponent, view);
    }
}
