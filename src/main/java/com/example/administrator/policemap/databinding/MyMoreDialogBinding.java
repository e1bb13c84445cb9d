/*
 * Binds a dialog layout of 21 views to a single view-model object. The view model's `type` integer
 * decides which of six container rows are VISIBLE or GONE and which sign-in/sign-out texts are
 * shown, and its fourteen click-listener fields are handed to the buttons. `setViewModel` and
 * `invalidateAll` record dirty bits and ask for a rebind. `executeBindings` later takes those bits
 * under the object lock, clears them, and rewrites every bound view. The static `inflate` and
 * `bind` factories build an instance from the `my_more_dialog` layout; `bind` first checks the
 * root's tag.
 */
package com.example.administrator.policemap.databinding;

import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;

/**
 * The base class is constructed with zero observable local fields, so only a new view model or a
 * full invalidation makes the views change.
 */
public class MyMoreDialogBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no extra id-only views
     * to look up; every captured view comes from the bound index array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout boundView0;
    /**
     * Indices 0, 1, 6, 10, 12, 15 and 18 are LinearLayout containers and the other fourteen are
     * Buttons. Each container except the root at index 0 gets a visibility, and each Button gets a
     * click listener.
     */
    private final android.widget.LinearLayout boundView1;
    private final android.widget.LinearLayout boundView10;
    private final android.widget.Button boundView11;
    private final android.widget.LinearLayout boundView12;
    private final android.widget.Button boundView13;
    private final android.widget.Button boundView14;
    private final android.widget.LinearLayout boundView15;
    private final android.widget.Button boundView16;
    private final android.widget.Button boundView17;
    private final android.widget.LinearLayout boundView18;
    private final android.widget.Button boundView19;
    private final android.widget.Button boundView2;
    private final android.widget.Button boundView20;
    private final android.widget.Button boundView3;
    private final android.widget.Button boundView4;
    private final android.widget.Button boundView5;
    private final android.widget.LinearLayout boundView6;
    private final android.widget.Button boundView7;
    private final android.widget.Button boundView8;
    private final android.widget.Button boundView9;
    // variables
    private com.example.administrator.policemap.widget.MyMoreDialogFragment.MyMoreDialogViewModel mViewModel;
    // bit 0x1: viewModel changed, bit 0x2: everything invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The views are captured once here and held in final fields, so a binding instance stays tied
     * to the single root view it was built on.
     */
    public MyMoreDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // `mapBindings` walks the tagged layout and fills an array of 21 slots, one per bound view
        // index. The casts below depend on that index order matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate bound views are cleared after capture, so the same views cannot
        // be mapped a second time.
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView10 = (android.widget.LinearLayout) bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (android.widget.Button) bindings[11];
        this.boundView11.setTag(null);
        this.boundView12 = (android.widget.LinearLayout) bindings[12];
        this.boundView12.setTag(null);
        this.boundView13 = (android.widget.Button) bindings[13];
        this.boundView13.setTag(null);
        this.boundView14 = (android.widget.Button) bindings[14];
        this.boundView14.setTag(null);
        this.boundView15 = (android.widget.LinearLayout) bindings[15];
        this.boundView15.setTag(null);
        this.boundView16 = (android.widget.Button) bindings[16];
        this.boundView16.setTag(null);
        this.boundView17 = (android.widget.Button) bindings[17];
        this.boundView17.setTag(null);
        this.boundView18 = (android.widget.LinearLayout) bindings[18];
        this.boundView18.setTag(null);
        this.boundView19 = (android.widget.Button) bindings[19];
        this.boundView19.setTag(null);
        this.boundView2 = (android.widget.Button) bindings[2];
        this.boundView2.setTag(null);
        this.boundView20 = (android.widget.Button) bindings[20];
        this.boundView20.setTag(null);
        this.boundView3 = (android.widget.Button) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.Button) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.Button) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (android.widget.LinearLayout) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (android.widget.Button) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (android.widget.Button) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (android.widget.Button) bindings[9];
        this.boundView9.setTag(null);
        // Stores this binding on the root so the data-binding library can find it again from the
        // view.
        setRootTag(root);
        // Without this call the views would keep their layout defaults until a view model is set.
        // Invalidating here ensures the first pass applies type-0 defaults: everything GONE and
        // null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, replacing the all-ones initial value with 0x2. 0x2 is one
        // of the two bits that `executeBindings` tests with mask 0x3.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains. `executeBindings` zeroes the flags, so this turns
     * false once a pass has started.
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
     * This is the generic entry point used by the library with BR ids.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                // The cast throws ClassCastException if an object of another type is passed under
                // the `viewModel` id. A null is accepted and later treated as type 0.
                setViewModel((com.example.administrator.policemap.widget.MyMoreDialogFragment.MyMoreDialogViewModel) variable);
                break;
            default:
                // Unknown ids are ignored and reported by returning false, so callers can tell
                // this layout has no such variable.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.example.administrator.policemap.widget.MyMoreDialogFragment.MyMoreDialogViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is guarded, so
        // `executeBindings` reads whatever reference is current when it runs.
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORing in 0x1 keeps any pending 0x2 invalidation intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // This only schedules a rebind; the views change later, when `executeBindings` runs.
        super.requestRebind();
    }
    public com.example.administrator.policemap.widget.MyMoreDialogFragment.MyMoreDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * No observable fields are registered, so change callbacks from bound fields never mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a `setViewModel` that lands during this
        // pass leaves a fresh bit set and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The reference is read once so the whole pass works against one view model even if
        // another is set meanwhile.
        com.example.administrator.policemap.widget.MyMoreDialogFragment.MyMoreDialogViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelMClickSignOut = null;
        android.view.View.OnClickListener viewModelMClickMyGraceful = null;
        android.view.View.OnClickListener viewModelMClickAdd = null;
        android.view.View.OnClickListener viewModelMClickAddGracefulOne = null;
        android.view.View.OnClickListener viewModelMClickUpdate = null;
        android.view.View.OnClickListener viewModelMClickChoosePolice = null;
        android.view.View.OnClickListener viewModelMClickExit = null;
        android.view.View.OnClickListener viewModelMClickAddGracefulTwo = null;
        android.view.View.OnClickListener viewModelMClickSet = null;
        android.view.View.OnClickListener viewModelMClickCheckSignRecord = null;
        android.view.View.OnClickListener viewModelMClickSignIn = null;
        android.view.View.OnClickListener viewModelMClickChangeInformation = null;
        android.view.View.OnClickListener viewModelMClickMyGracefulTwo = null;
        android.view.View.OnClickListener viewModelMClickDelete = null;
        // These start as 0, false, GONE and null. If the view model is null they stay that way, so
        // every container hides and every button loses its listener.
        int viewModelType = 0;
        boolean viewModelTypeIS2 = false;
        boolean viewModelTypeIS3 = false;
        boolean viewModelTypeIS4 = false;
        boolean viewModelTypeIS5 = false;
        boolean viewModelTypeIS2Or3 = false;
        boolean viewModelTypeIS2To4 = false;
        int viewModelTypeIS1Visibility = 0;
        int viewModelTypeIS6Visibility = 0;
        int viewModelTypeIS7Visibility = 0;
        int viewModelTypeIS8Visibility = 0;
        int viewModelTypeIS9Visibility = 0;
        int viewModelTypeIS2To5Visibility = 0;
        java.lang.String viewModelTypeSignInText = null;
        java.lang.String viewModelTypeSignOutText = null;

        // Any of the two real dirty bits (0x1 new view model, 0x2 invalidate-all) forces a full
        // recomputation; nothing finer-grained is tracked.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mClickSignOut
                    viewModelMClickSignOut = viewModel.mClickSignOut;
                    // read viewModel.mClickMyGraceful
                    viewModelMClickMyGraceful = viewModel.mClickMyGraceful;
                    // read viewModel.mClickAdd
                    viewModelMClickAdd = viewModel.mClickAdd;
                    // read viewModel.mClickAddGracefulOne
                    viewModelMClickAddGracefulOne = viewModel.mClickAddGracefulOne;
                    // read viewModel.mClickUpdate
                    viewModelMClickUpdate = viewModel.mClickUpdate;
                    // read viewModel.mClickChoosePolice
                    viewModelMClickChoosePolice = viewModel.mClickChoosePolice;
                    // read viewModel.mClickExit
                    viewModelMClickExit = viewModel.mClickExit;
                    // read viewModel.mClickAddGracefulTwo
                    viewModelMClickAddGracefulTwo = viewModel.mClickAddGracefulTwo;
                    // read viewModel.mClickSet
                    viewModelMClickSet = viewModel.mClickSet;
                    // read viewModel.mClickCheckSignRecord
                    viewModelMClickCheckSignRecord = viewModel.mClickCheckSignRecord;
                    // read viewModel.mClickSignIn
                    viewModelMClickSignIn = viewModel.mClickSignIn;
                    // read viewModel.mClickChangeInformation
                    viewModelMClickChangeInformation = viewModel.mClickChangeInformation;
                    // read viewModel.mClickMyGracefulTwo
                    viewModelMClickMyGracefulTwo = viewModel.mClickMyGracefulTwo;
                    // read viewModel.mClickDelete
                    viewModelMClickDelete = viewModel.mClickDelete;
                    // read viewModel.type
                    viewModelType = viewModel.type;
                }

            // Each container maps to exactly one type: 9 to index 18, 6 to index 6, 7 to index 12,
            // 8 to index 15 and 1 to index 10. Types 2 to 5 together share index 1.
            boolean viewModelTypeIS9 = (viewModelType) == (9);
            boolean viewModelTypeIS6 = (viewModelType) == (6);
            boolean viewModelTypeIS7 = (viewModelType) == (7);
            boolean viewModelTypeIS8 = (viewModelType) == (8);
            boolean viewModelTypeIS1 = (viewModelType) == (1);
            viewModelTypeIS2 = (viewModelType) == (2);

            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTypeIS9) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTypeIS6) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTypeIS7) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTypeIS8) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTypeIS1) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // The local `dirtyFlags` is reused to record which branch was taken. Bits 0x10 and
            // 0x40 are set only when type is not 2, so the type-3 and type-4 comparisons below run
            // only when their result can matter.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTypeIS2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // Only the single container whose type matches becomes VISIBLE and the rest are GONE.
            // For example, type 7 shows index 12 and hides indices 6, 10, 15 and 18.
            viewModelTypeIS9Visibility = ((viewModelTypeIS9) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelTypeIS6Visibility = ((viewModelTypeIS6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelTypeIS7Visibility = ((viewModelTypeIS7) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelTypeIS8Visibility = ((viewModelTypeIS8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelTypeIS1Visibility = ((viewModelTypeIS1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // When type is 2 this is skipped and `viewModelTypeIS3` stays false, which is harmless
        // because the OR below already short-circuits to true.
        if ((dirtyFlags & 0x10L) != 0) {
            viewModelTypeIS3 = (viewModelType) == (3);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            viewModelTypeIS4 = (viewModelType) == (4);
        }
        // Worked case, type 3: IS2 is false, so IS3 is true and IS4 is false. That gives 2Or3 true
        // and 2Or4 false, so the texts become can_sign_in and can_not_sign_out.
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModelTypeIS2) {
                viewModelTypeIS2Or3 = true;
            }
            else {
                viewModelTypeIS2Or3 = viewModelTypeIS3;
            }
            boolean viewModelTypeIS2Or4;
            if(viewModelTypeIS2) {
                viewModelTypeIS2Or4 = true;
            }
            else {
                viewModelTypeIS2Or4 = viewModelTypeIS4;
            }

            // Bit 0x1000 marks that 2Or3 was false, which is the only case where the type-4 test
            // at 325 has to run again for the 2-to-4 range.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTypeIS2Or3) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTypeIS2Or4) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // type 2 or 3 ? @string/can_sign_in : @string/can_not_sign_in
                viewModelTypeSignInText = ((viewModelTypeIS2Or3) ? (getRoot().getResources().getString(R.string.can_sign_in)) : (getRoot().getResources().getString(R.string.can_not_sign_in)));
                // type 2 or 4 ? @string/can_sign_out : @string/can_not_sign_out
                viewModelTypeSignOutText = ((viewModelTypeIS2Or4) ? (getRoot().getResources().getString(R.string.can_sign_out)) : (getRoot().getResources().getString(R.string.can_not_sign_out)));
        }
        // This recomputes the same value as at 283 whenever it is needed, so the range check does
        // not depend on the earlier branch.
        if ((dirtyFlags & 0x1000L) != 0) {
            viewModelTypeIS4 = (viewModelType) == (4);
        }

        // The cumulative chain builds "type in 2..4" from "2 or 3" plus the type-4 test, then
        // "2..5" adds type 5 below. This avoids writing out a range comparison.
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModelTypeIS2Or3) {
                viewModelTypeIS2To4 = true;
            }
            else {
                viewModelTypeIS2To4 = viewModelTypeIS4;
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTypeIS2To4) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Bit 0x4 is set only when type is outside 2..4, so type 5 is tested only when the earlier
        // checks all failed.
        if ((dirtyFlags & 0x4L) != 0) {
            viewModelTypeIS5 = (viewModelType) == (5);
        }
        // Worked case, type 5: 2Or3 and IS4 are false, so IS2To4 is false. Bit 0x4 makes IS5 true,
        // so container index 1 becomes VISIBLE. Type 1 instead leaves it GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean viewModelTypeIS2To5;
            if(viewModelTypeIS2To4) {
                viewModelTypeIS2To5 = true;
            }
            else {
                viewModelTypeIS2To5 = viewModelTypeIS5;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTypeIS2To5) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // type 2, 3, 4 or 5 ? View.VISIBLE : View.GONE
                viewModelTypeIS2To5Visibility = ((viewModelTypeIS2To5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All views are written in one block at the end, so a null view model also clears the
        // listeners set by a previous view model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.boundView1.setVisibility(viewModelTypeIS2To5Visibility);
            this.boundView10.setVisibility(viewModelTypeIS1Visibility);
            this.boundView11.setOnClickListener(viewModelMClickAdd);
            this.boundView12.setVisibility(viewModelTypeIS7Visibility);
            this.boundView13.setOnClickListener(viewModelMClickAddGracefulOne);
            this.boundView14.setOnClickListener(viewModelMClickMyGraceful);
            this.boundView15.setVisibility(viewModelTypeIS8Visibility);
            this.boundView16.setOnClickListener(viewModelMClickAddGracefulTwo);
            this.boundView17.setOnClickListener(viewModelMClickMyGracefulTwo);
            this.boundView18.setVisibility(viewModelTypeIS9Visibility);
            this.boundView19.setOnClickListener(viewModelMClickDelete);
            this.boundView2.setOnClickListener(viewModelMClickChoosePolice);
            this.boundView20.setOnClickListener(viewModelMClickUpdate);
            this.boundView3.setOnClickListener(viewModelMClickCheckSignRecord);
            this.boundView4.setOnClickListener(viewModelMClickSignIn);
                // The setText adapter is used for the button caption. Both sign buttons keep their
                // listeners even when the text reads can_not_sign_in or can_not_sign_out.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView4, viewModelTypeSignInText);
            this.boundView5.setOnClickListener(viewModelMClickSignOut);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, viewModelTypeSignOutText);
            this.boundView6.setVisibility(viewModelTypeIS6Visibility);
            this.boundView7.setOnClickListener(viewModelMClickSet);
            this.boundView8.setOnClickListener(viewModelMClickChangeInformation);
            this.boundView9.setOnClickListener(viewModelMClickExit);
        }
    }
    /**
     * This uses the default binding component, then delegates to the four-argument form below.
     */
    public static MyMoreDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The library inflates `my_more_dialog` under the given parent and returns it already bound,
     * so no manual `bind` is needed.
     */
    public static MyMoreDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MyMoreDialogBinding>inflate(inflater, com.example.administrator.policemap.R.layout.my_more_dialog, root, attachToRoot, bindingComponent);
    }
    public static MyMoreDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyMoreDialogBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and no attachment, so layout params from a parent are not
        // applied. The result then passes the tag check in `bind`.
        return bind(inflater.inflate(com.example.administrator.policemap.R.layout.my_more_dialog, null, false), bindingComponent);
    }
    public static MyMoreDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * `bind` wraps an already-inflated view; constructing a new binding also triggers its first
     * invalidation.
     */
    public static MyMoreDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for this layout. Any other view, including one with a
        // null tag, fails here with a RuntimeException that reports the tag found.
        if (!"layout/my_more_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyMoreDialogBinding(bindingComponent, view);
    }
}
