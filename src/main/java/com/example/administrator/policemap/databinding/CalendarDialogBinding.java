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

/**
 * Binds calendar_dialog to a CalendarDialogViewModel. Six text views are built from the view
 * model's mission info, and one button gets its cancelSubscribe listener.
 */
public class CalendarDialogBinding extends ViewDataBinding {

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
    private CalendarDialogFragment.CalendarDialogViewModel mViewModel;

    // 0x1: viewModel changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public CalendarDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds the 8 bound views at indexes 0 to 7. The casts below depend on the layout keeping
        // that order and those view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed to locate the views, so each one is cleared after lookup.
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
        // The flags start at -1, so nothing counts as clean. invalidateAll replaces that with the
        // full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because a full rebind covers anything already
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2, the same id that setViewModel announces, is accepted. Any other id returns
        // false and changes nothing. A value of the wrong type throws ClassCastException at the
        // cast.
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

    public void setViewModel(CalendarDialogFragment.CalendarDialogViewModel ViewModel) {
        // A null model is accepted. The next pass then shows each label with "null" or "0"
        // appended and removes the button's click listener.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0. Edits inside
        // mMissionInfo never trigger a rebind by themselves, so call setViewModel again or
        // invalidateAll after changing it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives during this
            // pass marks the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringNeedPeo = null;
        java.lang.String androidStringSubscri = null;
        java.lang.String stringValueOfMViewModelMiss = null;
        java.lang.String androidStringMission = null;
        java.lang.String androidStringSignInT = null;
        java.lang.String androidStringSignOut = null;
        java.lang.String mViewModelMissionInfoMis = null;
        java.lang.String AndroidStringNeedPeo1 = null;
        java.lang.String mViewModelMissionInfoMis1 = null;
        com.example.administrator.policemap.httpEntity.UnitBaseEntity mViewModelMissionInfoChe = null;
        android.view.View.OnClickListener mViewModelCancelSubscribe = null;
        java.lang.String androidStringScoreGa = null;
        int mViewModelMissionInfoGai = 0;
        java.lang.String mViewModelMissionInfoChe1 = null;
        java.lang.String mViewModelMissionInfoChe2 = null;
        java.lang.String stringValueOfMViewModelMiss1 = null;
        com.example.administrator.policemap.httpEntity.MissionInfoPostEntity.MissionInfo mViewModelMissionInfo = null;
        int mViewModelMissionInfoPCo = 0;
        int mViewModelMissionInfoNow = 0;
        CalendarDialogFragment.CalendarDialogViewModel viewModel = mViewModel;

        // Runs on either bit, for a new view model or for a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.mMissionInfo
                    mViewModelMissionInfo = viewModel.mMissionInfo;
                    // read ViewModel.cancelSubscribe
                    mViewModelCancelSubscribe = viewModel.cancelSubscribe;
                }


                // When mission info is null, its string fields stay null and the counts and score
                // stay 0.
                if (mViewModelMissionInfo != null) {
                    // read ViewModel.mMissionInfo.checkOut
                    mViewModelMissionInfoChe2 = mViewModelMissionInfo.checkOut;
                    // read ViewModel.mMissionInfo.missionDes
                    mViewModelMissionInfoMis = mViewModelMissionInfo.missionDes;
                    // read ViewModel.mMissionInfo.pCount
                    mViewModelMissionInfoPCo = mViewModelMissionInfo.pCount;
                    // read ViewModel.mMissionInfo.checkPoint
                    mViewModelMissionInfoChe = mViewModelMissionInfo.checkPoint;
                    // read ViewModel.mMissionInfo.gainScore
                    mViewModelMissionInfoGai = mViewModelMissionInfo.gainScore;
                    // read ViewModel.mMissionInfo.nowPCount
                    mViewModelMissionInfoNow = mViewModelMissionInfo.nowPCount;
                    // read ViewModel.mMissionInfo.checkIn
                    mViewModelMissionInfoChe1 = mViewModelMissionInfo.checkIn;
                }


                // read @string/sign_out_time + ViewModel.mMissionInfo.checkOut
                androidStringSignOut = mboundView4.getResources().getString(R.string.sign_out_time) + mViewModelMissionInfoChe2;
                // read @string/mission + ViewModel.mMissionInfo.missionDes
                androidStringMission = mboundView2.getResources().getString(R.string.mission) + mViewModelMissionInfoMis;
            // read String.valueOf(ViewModel.mMissionInfo.pCount)
            stringValueOfMViewModelMiss = java.lang.String.valueOf(mViewModelMissionInfoPCo);
            // read @string/score + ViewModel.mMissionInfo.gainScore
            androidStringScoreGa = mboundView5.getResources().getString(R.string.score) + mViewModelMissionInfoGai;
            // read String.valueOf(ViewModel.mMissionInfo.nowPCount)
            stringValueOfMViewModelMiss1 = java.lang.String.valueOf(mViewModelMissionInfoNow);
            // read @string/sign_in_time + ViewModel.mMissionInfo.checkIn
            androidStringSignInT = mboundView3.getResources().getString(R.string.sign_in_time) + mViewModelMissionInfoChe1;
            // read ViewModel.mMissionInfo.checkPoint.unitName
            mViewModelMissionInfoMis1 = mViewModelMissionInfoChe != null ? mViewModelMissionInfoChe.unitName : null;


            // read @string/subscribe_point + ViewModel.mMissionInfo.checkPoint.unitName
            androidStringSubscri = mboundView1.getResources().getString(R.string.subscribe_point) + mViewModelMissionInfoMis1;
            // read @string/need_people + String.valueOf(ViewModel.mMissionInfo.nowPCount) + @string/gang
            androidStringNeedPeo = mboundView6.getResources().getString(R.string.need_people) + stringValueOfMViewModelMiss1 + mboundView6.getResources().getString(R.string.gang);
            // read androidStringNeedPeo + String.valueOf(ViewModel.mMissionInfo.pCount)
            AndroidStringNeedPeo1 = androidStringNeedPeo + stringValueOfMViewModelMiss;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Java string concatenation turns null into the text "null". A missing checkPoint,
            // unitName or time shows as the label followed by "null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringSubscri);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidStringMission);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidStringSignInT);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidStringSignOut);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidStringScoreGa);
            // The text is need_people + nowPCount + gang + pCount. For example, nowPCount 3 and
            // pCount 5 give the need_people text, "3", the gang text, then "5".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, AndroidStringNeedPeo1);
            // A null view model leaves a null listener here, which removes any earlier click
            // handler.
            this.mboundView7.setOnClickListener(mViewModelCancelSubscribe);
        }
    }
    public static CalendarDialogBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CalendarDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CalendarDialogBinding)DataBindingUtil.<CalendarDialogBinding>inflate(inflater, R.layout.calendar_dialog, root, attachToRoot, bindingComponent);
    }
    public static CalendarDialogBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CalendarDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root is not attached.
        return bind(inflater.inflate(R.layout.calendar_dialog, null, false), bindingComponent);
    }
    public static CalendarDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CalendarDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from calendar_dialog carries this tag. Any other view throws
        // RuntimeException rather than being bound as the wrong layout.
        if (!"layout/calendar_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CalendarDialogBinding(bindingComponent, view);
    }
}
