/*
 * Binds one tree-list item layout to a TreeRecycleViewItemViewModel, filling a unit name, a score,
 * sign-in and sign-out times and two police contact lines, and hiding the lines whose data is
 * absent. The constructor maps the layout's views into fields, setViewModel records a change and
 * asks for a rebind, and executeBindings later reads the view model and writes text, visibility
 * and a click listener. The pending-change state is mDirtyFlags, read and written under
 * synchronized(this). The static inflate and bind factories produce instances, and bind first
 * checks the root view's layout tag.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.httpEntity.PolicePeopleEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.viewModel.TreeRecycleViewViewModel;

public class TreeRecycleViewTwoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the ids of views that carry no binding expressions, mapping each to its slot (7 to 9)
     * in the array that mapBindings fills, so those views are found by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout content;
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final TextView nameTextView;
    public final View viewOne;
    public final View viewTwo;
    // variables
    private TreeRecycleViewViewModel.TreeRecycleViewItemViewModel mViewModel;
    /**
     * Bit 0x1 means the view model was replaced and bit 0x2 means a full invalidation;
     * executeBindings treats either one as a reason to redo every view.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view_one, 7);
        sViewsWithIds.put(R.id.view_two, 8);
        sViewsWithIds.put(R.id.content, 9);
    }

    public TreeRecycleViewTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array holds ten slots: 0 is the root, 1 to 6 are the text views driven by
        // expressions, and 7 to 9 are the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // mapBindings uses these views' tags to locate them, so each tag is cleared once the view
        // has been stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nameTextView = (TextView) bindings[1];
        this.nameTextView.setTag(null);
        this.viewOne = (View) bindings[7];
        this.viewTwo = (View) bindings[8];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, which also drops a pending 0x1; that is
                // harmless because 0x2 alone passes the 0x3 mask and rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a call during a running bind, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id except BR.viewModel, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.example.administrator.policemap.viewModel.TreeRecycleViewViewModel.TreeRecycleViewItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TreeRecycleViewViewModel.TreeRecycleViewItemViewModel viewModel) {
        // Only records the new view model and schedules work; the views are not touched until
        // executeBindings runs.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.example.administrator.policemap.viewModel.TreeRecycleViewViewModel.TreeRecycleViewItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered by this binding, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them inside the lock, so a setViewModel
            // arriving during this pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TreeRecycleViewViewModel.TreeRecycleViewItemViewModel viewModel = mViewModel;
        byte missionGainScore = 0;
        java.lang.String scoreText = null;
        java.lang.String police2Phone = null;
        int police1Visibility = 0;
        UnitBaseEntity viewModelUnitBaseEntity = null;
        java.lang.String police2Name = null;
        java.lang.String missionCheckOut = null;
        PolicePeopleEntity viewModelPolicePeopleEntity2 = null;
        java.lang.String police1Name = null;
        android.view.View.OnClickListener viewModelMClickContent = null;
        java.lang.String signOutText = null;
        java.lang.String police2Show = null;
        java.lang.String unitName = null;
        java.lang.String police2Text = null;
        MissionInfoEntity viewModelMissionInfoEntity = null;
        java.lang.String signOutShow = null;
        int missionVisibility = 0;
        java.lang.String police1Text = null;
        boolean missionNull = false;
        java.lang.String missionCheckIn = null;
        java.lang.String signInText = null;
        java.lang.String police1Phone = null;
        PolicePeopleEntity viewModelPolicePeopleEntity1 = null;
        java.lang.String signInShow = null;
        int police2Visibility = 0;
        java.lang.String scoreShow = null;
        java.lang.String police1Show = null;

        // The 0x3 mask matches both a replaced view model (0x1) and a full invalidation (0x2), so
        // either one recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelUnitBaseEntity = viewModel.mUnitBaseEntity;
                    viewModelPolicePeopleEntity2 = viewModel.policePeopleEntity2;
                    viewModelMClickContent = viewModel.mClickContent;
                    viewModelMissionInfoEntity = viewModel.mMissionInfoEntity;
                    viewModelPolicePeopleEntity1 = viewModel.policePeopleEntity1;
                }
                if (viewModelUnitBaseEntity != null) {
                    unitName = viewModelUnitBaseEntity.unitName;
                }
            boolean policePeople2Null = viewModelPolicePeopleEntity2 == null;
            missionNull = viewModelMissionInfoEntity == null;
            boolean policePeople1Null = viewModelPolicePeopleEntity1 == null;
            if ((dirtyFlags & 0x3L) != 0) {
                // These branch bits live only in the local snapshot; the ones that matter below
                // are the mission bits, which decide which text strings get built.
                if(policePeople2Null) { dirtyFlags |= 0x2000L; } else { dirtyFlags |= 0x1000L; }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(missionNull) {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x8000L | 0x20000L;
                } else {
                    // For a present mission this sets 0x10, 0x40, 0x400, 0x4000 and 0x10000, so
                    // the score, sign-in, sign-out and both police texts are built; for a null
                    // mission none of those blocks run.
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x4000L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(policePeople1Null) { dirtyFlags |= 0x8L; } else { dirtyFlags |= 0x4L; }
            }
            // views without data are hidden (View.GONE)
            police2Visibility = policePeople2Null ? View.GONE : View.VISIBLE;
            // The score, sign-in and sign-out views share this value, so all three show or hide
            // together.
            missionVisibility = missionNull ? View.GONE : View.VISIBLE;
            police1Visibility = policePeople1Null ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModelMissionInfoEntity != null) {
                    missionGainScore = viewModelMissionInfoEntity.gainScore;
                }
                // The score resource is followed by the byte value; for example, a gainScore of 5
                // appends "5". With no mission entity the default 0 would be appended.
                scoreText = getRoot().getResources().getString(R.string.score) + missionGainScore;
        }
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModelPolicePeopleEntity2 != null) {
                    police2Phone = viewModelPolicePeopleEntity2.getPolicePhone();
                    police2Name = viewModelPolicePeopleEntity2.getPoliceName();
                }
                // Built as police_two, name, left, phone, right; a null entity leaves name and
                // phone as null, and string concatenation then inserts the text "null".
                police2Text = getRoot().getResources().getString(R.string.police_two) + police2Name
                        + getRoot().getResources().getString(R.string.left) + police2Phone
                        + getRoot().getResources().getString(R.string.right);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModelMissionInfoEntity != null) {
                    missionCheckOut = viewModelMissionInfoEntity.checkOut;
                }
                // Appends checkOut as it is, so a null checkOut becomes the text "null".
                signOutText = getRoot().getResources().getString(R.string.sign_out_time) + missionCheckOut;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                if (viewModelPolicePeopleEntity1 != null) {
                    police1Name = viewModelPolicePeopleEntity1.getPoliceName();
                    police1Phone = viewModelPolicePeopleEntity1.getPolicePhone();
                }
                // Same layout as the second police line, but it uses police_one and the first
                // entity.
                police1Text = getRoot().getResources().getString(R.string.police_one) + police1Name
                        + getRoot().getResources().getString(R.string.left) + police1Phone
                        + getRoot().getResources().getString(R.string.right);
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (viewModelMissionInfoEntity != null) {
                    missionCheckIn = viewModelMissionInfoEntity.checkIn;
                }
                // Appends checkIn as it is, so a null checkIn becomes the text "null".
                signInText = getRoot().getResources().getString(R.string.sign_in_time) + missionCheckIn;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // When the mission is null, all five lines use R.string.black, even when a police
                // entity is present; so the police texts depend on the mission as well as on their
                // own entity.
                police2Show = missionNull ? getRoot().getResources().getString(R.string.black) : police2Text;
                signOutShow = missionNull ? getRoot().getResources().getString(R.string.black) : signOutText;
                signInShow = missionNull ? getRoot().getResources().getString(R.string.black) : signInText;
                scoreShow = missionNull ? getRoot().getResources().getString(R.string.black) : scoreText;
                police1Show = missionNull ? getRoot().getResources().getString(R.string.black) : police1Text;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model or a null mClickContent clears any earlier listener on the root,
            // which matters when a recycled item is rebound.
            this.mboundView0.setOnClickListener(viewModelMClickContent);
            this.mboundView2.setVisibility(missionVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, scoreShow);
            this.mboundView3.setVisibility(missionVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, signInShow);
            this.mboundView4.setVisibility(missionVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, signOutShow);
            // Each police line's visibility depends only on whether its own entity is null, while
            // its text also depends on the mission.
            this.mboundView5.setVisibility(police1Visibility);
            TextViewBindingAdapter.setText(this.mboundView5, police1Show);
            this.mboundView6.setVisibility(police2Visibility);
            TextViewBindingAdapter.setText(this.mboundView6, police2Show);
            // The name stays null when either the view model or its unit entity is null.
            TextViewBindingAdapter.setText(this.nameTextView, unitName);
        }
    }
    public static TreeRecycleViewTwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which the four-argument overload then passes on.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TreeRecycleViewTwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns the binding it
        // creates for that layout.
        return android.databinding.DataBindingUtil.<TreeRecycleViewTwoBinding>inflate(inflater, com.example.administrator.policemap.R.layout.tree_recycle_view_two, root, attachToRoot, bindingComponent);
    }
    public static TreeRecycleViewTwoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TreeRecycleViewTwoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and does not attach, then sends the new root through bind, so
        // it also passes the tag check.
        return bind(inflater.inflate(com.example.administrator.policemap.R.layout.tree_recycle_view_two, null, false), bindingComponent);
    }
    public static TreeRecycleViewTwoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TreeRecycleViewTwoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one inflated from a
        // different layout, is rejected with a RuntimeException that names the tag it found.
        if (!"layout/tree_recycle_view_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TreeRecycleViewTwoBinding(bindingComponent, view);
    }
}
