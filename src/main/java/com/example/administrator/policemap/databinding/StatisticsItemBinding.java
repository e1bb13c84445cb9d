/*
 * Fills one statistics list row from the item view model's statisticsEntity: branch, police
 * station, police, community, real name, sign-in and sign-out times, and a score cell. The
 * constructor locates the nine tagged views and marks everything dirty. setViewModel sets a dirty
 * bit and requests a rebind. executeBindings takes and clears the bits under the lock, copies the
 * entity's fields with null checks, and writes them to the views. A score of -1 is shown as a
 * string resource instead of a number.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.viewModel.StatisticsActivityViewModel;

public class StatisticsItemBinding extends ViewDataBinding {
    
    /**
     * Both tables are null, so every view is located through its binding tag alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView8 receive, in order, branch, police station, police, community,
     * real name, sign-in time, sign-out time and the score text; mboundView0 is the row root.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    // variables
    private StatisticsActivityViewModel.StatisticsListViewModel.StatisticsListItemViewModel mViewModel;
    // dirty flags: 0x1 view model changed, 0x2 everything invalidated
    private long mDirtyFlags = -1L;

    /**
     * root must come from statistics_item, and the count 9 below covers the root plus eight
     * TextViews. Tags are cleared after lookup, the root is tagged with this binding, and
     * invalidateAll schedules the first full pass.
     */
    public StatisticsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that executeBindings tests, so invalidating
                // recomputes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so a new binding reports work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and returns true. Other ids return false, and a value of
        // the wrong class fails the cast with ClassCastException.
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.example.administrator.policemap.viewModel.StatisticsActivityViewModel.StatisticsListViewModel.StatisticsListItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored first, then 0x1 is ORed in under the lock so other pending bits
     * survive. The views update only when executeBindings runs.
     */
    public void setViewModel(com.example.administrator.policemap.viewModel.StatisticsActivityViewModel.StatisticsListViewModel.StatisticsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.example.administrator.policemap.viewModel.StatisticsActivityViewModel.StatisticsListViewModel.StatisticsListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the view model is observed, so changes to statisticsEntity show only
        // after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These score locals live outside the 0x3 block because the score text is finished in
        // later blocks.
        boolean viewModelStatisticsEntityScoresInt0XFFFFFFFF = false;
        int viewModelStatisticsEntityScores = 0;
        java.lang.String viewModelStatisticsEntityScoresString = null;
        synchronized(this) {
            // Copy-and-clear under the lock means a view-model change during binding sets a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatisticsEntityBranch = null;
        java.lang.String scoresText = null;
        java.lang.String viewModelStatisticsEntitySignInTime = null;
        java.lang.String viewModelStatisticsEntitySignOutTime = null;
        java.lang.String viewModelStatisticsEntityPolice = null;
        com.example.administrator.policemap.viewModel.StatisticsActivityViewModel.StatisticsListViewModel.StatisticsListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelStatisticsEntityPoliceStation = null;
        java.lang.String viewModelStatisticsEntityCommunity = null;
        com.example.administrator.policemap.httpEntity.StatisticsEntity viewModelStatisticsEntity = null;
        java.lang.String viewModelStatisticsEntityRealName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model or a null statisticsEntity skips every read, so scores stays
                // 0, not -1. The score cell then shows 0 rather than the scores resource.
                if (viewModel != null) {
                    // read viewModel.statisticsEntity
                    viewModelStatisticsEntity = viewModel.statisticsEntity;
                }


                // Apart from scores, the fields are shown exactly as stored, with no label prefix.
                if (viewModelStatisticsEntity != null) {
                    // read viewModel.statisticsEntity.realName
                    viewModelStatisticsEntityRealName = viewModelStatisticsEntity.realName;
                    // read viewModel.statisticsEntity.scores
                    viewModelStatisticsEntityScores = viewModelStatisticsEntity.scores;
                    // read viewModel.statisticsEntity.branch
                    viewModelStatisticsEntityBranch = viewModelStatisticsEntity.branch;
                    // read viewModel.statisticsEntity.police
                    viewModelStatisticsEntityPolice = viewModelStatisticsEntity.police;
                    // read viewModel.statisticsEntity.community
                    viewModelStatisticsEntityCommunity = viewModelStatisticsEntity.community;
                    // read viewModel.statisticsEntity.signOutTime
                    viewModelStatisticsEntitySignOutTime = viewModelStatisticsEntity.signOutTime;
                    // read viewModel.statisticsEntity.signInTime
                    viewModelStatisticsEntitySignInTime = viewModelStatisticsEntity.signInTime;
                    // read viewModel.statisticsEntity.policeStation
                    viewModelStatisticsEntityPoliceStation = viewModelStatisticsEntity.policeStation;
                }

            // read viewModel.statisticsEntity.scores == -1
            viewModelStatisticsEntityScoresInt0XFFFFFFFF = (viewModelStatisticsEntityScores) == (-1);
            if((dirtyFlags & 0x3L) != 0) {
                // -1 is the one score value replaced by text. Otherwise bit 0x4 is added so the
                // number is converted below.
                if(viewModelStatisticsEntityScoresInt0XFFFFFFFF) {
                        dirtyFlags |= 0x8L;

                }
                else {
                        dirtyFlags |= 0x4L;

                }
            }
        }
        // Only when the score is not -1.
        if ((dirtyFlags & 0x4L) != 0) {

                // read String.valueOf(viewModel.statisticsEntity.scores)
                viewModelStatisticsEntityScoresString = java.lang.String.valueOf(viewModelStatisticsEntityScores);
        }
        // Example: scores 85 shows 85, and scores -1 shows the scores resource string. The string
        // form left null on the -1 path is never chosen.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.statisticsEntity.scores == -1 ? getRoot().getResources().getString(R.string.scores) : String.valueOf(viewModel.statisticsEntity.scores)
                scoresText = ((viewModelStatisticsEntityScoresInt0XFFFFFFFF) ? (getRoot().getResources().getString(R.string.scores)) : (viewModelStatisticsEntityScoresString));
        }
        // All eight TextViews are written together whenever either dirty bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStatisticsEntityBranch);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStatisticsEntityPoliceStation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStatisticsEntityPolice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStatisticsEntityCommunity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelStatisticsEntityRealName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelStatisticsEntitySignInTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelStatisticsEntitySignOutTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, scoresText);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component. The parent-taking
     * pair inflates statistics_item through DataBindingUtil, and the parent-less pair passes the
     * view to bind.
     */
    public static StatisticsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StatisticsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<StatisticsItemBinding>inflate(inflater, R.layout.statistics_item, root, attachToRoot, bindingComponent);
    }
    public static StatisticsItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StatisticsItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.statistics_item, null, false), bindingComponent);
    }
    public static StatisticsItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag layout/statistics_item_0; any other tag, including none, throws
     * RuntimeException.
     */
    public static StatisticsItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/statistics_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatisticsItemBinding(bindingComponent, view);
    }
}
