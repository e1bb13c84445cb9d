/*
 * Binds the traffic_monitor_dialog_fragment layout to a
 * TrafficMonitorDialogFragment.TrafficMonitorViewModel. The layout is a card holding buttonOne
 * plus four more buttons, each paired with a separator view. setViewModel and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and pushes the view model's place names, visibility flags and one shared click listener onto the
 * views. Entry isVisible[n] decides whether the next button after buttonOne (and its separator) is
 * shown, and whether it shows getPlaces()[n+1] or the R.string.black text.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.entity.TrafficUseEntity;
import com.example.administrator.policemap.widget.TrafficMonitorDialogFragment;

public class TrafficMonitorDialogFragmentBinding extends ViewDataBinding{

    /**
     * Both are null, so mapBindings finds only the ten tagged views. The layout includes no other
     * binding layout, and no view is looked up by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button buttonFive;
    public final Button buttonFour;
    public final Button buttonOne;
    public final Button buttonThree;
    public final Button buttonTwo;
    /**
     * The card and the separators are private, so only the five buttons are reachable from
     * outside. The separators are driven solely by executeBindings.
     */
    private final CardView cardView;
    private final View viewTwo;
    private final View viewThree;
    private final View viewFour;
    private final View viewFive;
    /**
     * Read only in executeBindings. It can be null, in which case the defaults described at the
     * bind step apply.
     */
    private TrafficMonitorDialogFragment.TrafficMonitorViewModel mViewModel;

    public TrafficMonitorDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable local fields are registered, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // Index order is the card at 0, buttonOne at 1, then each separator directly before its
        // button: 2/3, 4/5, 6/7 and 8/9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buttonFive = (Button) bindings[9];
        // Clearing the tag that mapBindings matched on keeps the layout marker from staying on the
        // view once it is bound.
        this.buttonFive.setTag(null);
        this.buttonFour = (Button) bindings[7];
        this.buttonFour.setTag(null);
        this.buttonOne = (Button) bindings[1];
        this.buttonOne.setTag(null);
        this.buttonThree = (Button) bindings[5];
        this.buttonThree.setTag(null);
        this.buttonTwo = (Button) bindings[3];
        this.buttonTwo.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.viewTwo = (View) bindings[2];
        this.viewTwo.setTag(null);
        this.viewThree = (View) bindings[4];
        this.viewThree.setTag(null);
        this.viewFour = (View) bindings[6];
        this.viewFour.setTag(null);
        this.viewFive = (View) bindings[8];
        this.viewFive.setTag(null);
        // Stores this binding on the root so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass does a full bind even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means "rebind everything" and 0x1 means "view model replaced". They are the
                // only bits stored here after construction, and mask 0x3 tests for either.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings takes and clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.viewModel returns false, telling the caller this layout has no such
        // variable. A value of the wrong type fails on the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((TrafficMonitorDialogFragment.TrafficMonitorViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TrafficMonitorDialogFragment.TrafficMonitorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the bit under the lock before requesting the rebind, so a pass already running
            // cannot clear it unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public TrafficMonitorDialogFragment.TrafficMonitorViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the view model is observed. A new isVisible array or trafficUseEntity
        // reaches the views only after another setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means bits set by a concurrent setter after this
        // point survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrafficMonitorDialogFragment.TrafficMonitorViewModel viewModel = mViewModel;
        String buttonFourText = null;
        int buttonFiveVisibility = 0;
        String viewModelTrafficUseEntityGetPlaces0 = null;
        String[] viewModelTrafficUseEntityGetPlaces = null;
        String viewModelTrafficUseEntityGetPlaces4 = null;
        View.OnClickListener viewModelOnClickListener = null;
        int buttonFourVisibility = 0;
        int buttonTwoVisibility = 0;
        String viewModelTrafficUseEntityGetPlaces1 = null;
        String buttonTwoText = null;
        Boolean isVisible3 = null;
        int buttonThreeVisibility = 0;
        Boolean[] viewModelIsVisible = null;
        String viewModelTrafficUseEntityGetPlaces2 = null;
        Boolean isVisible2 = null;
        Boolean isVisible0 = null;
        TrafficUseEntity viewModelTrafficUseEntity = null;
        String viewModelTrafficUseEntityGetPlaces3 = null;
        String buttonThreeText = null;
        Boolean isVisible1 = null;
        String buttonFiveText = null;

        // Every local starts as null or 0. With a null view model, each button gets null text,
        // visibility 0 (View.VISIBLE) and a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onClickListener
                    viewModelOnClickListener = viewModel.onClickListener;
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible;
                    // read viewModel.trafficUseEntity
                    viewModelTrafficUseEntity = viewModel.trafficUseEntity;
                }

                // Position mapping: isVisible[0] drives buttonTwo, [1] buttonThree, [2] buttonFour
                // and [3] buttonFive. getFromArray yields null for an index past the array's end
                // instead of throwing.
                if (viewModelIsVisible != null) {
                    // read viewModel.isVisible[3]
                    isVisible3 = getFromArray(viewModelIsVisible, 3);
                    // read viewModel.isVisible[2]
                    isVisible2 = getFromArray(viewModelIsVisible, 2);
                    // read viewModel.isVisible[0]
                    isVisible0 = getFromArray(viewModelIsVisible, 0);
                    // read viewModel.isVisible[1]
                    isVisible1 = getFromArray(viewModelIsVisible, 1);
                }
                // Records in the local dirtyFlags which way each entry went. Of these bits only
                // 0x20000, 0x800, 0x8000 and 0x8 are tested below, to decide which place names
                // need reading.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(Boolean.TRUE.equals(isVisible3)) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(Boolean.TRUE.equals(isVisible2)) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(Boolean.TRUE.equals(isVisible0)) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(Boolean.TRUE.equals(isVisible1)) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                if (viewModelTrafficUseEntity != null) {
                    // read viewModel.trafficUseEntity.getPlaces()
                    viewModelTrafficUseEntityGetPlaces = viewModelTrafficUseEntity.getPlaces();
                }

                // read viewModel.isVisible[n] ? View.VISIBLE : View.GONE
                if (isVisible3 != null) {
                    // A null entry skips both its visibility and its text assignment. That button
                    // stays at 0, which is View.VISIBLE, with null text.
                    buttonFiveVisibility = isVisible3 ? View.VISIBLE : View.GONE;
                }
                if (isVisible2 != null) {
                    buttonFourVisibility = isVisible2 ? View.VISIBLE : View.GONE;
                }
                if (isVisible0 != null) {
                    buttonTwoVisibility = isVisible0 ? View.VISIBLE : View.GONE;
                }
                if (isVisible1 != null) {
                    buttonThreeVisibility = isVisible1 ? View.VISIBLE : View.GONE;
                }

                // places[0] is read whenever the array exists, because buttonOne has no visibility
                // rule and always gets it.
                if (viewModelTrafficUseEntityGetPlaces != null) {
                    // read viewModel.trafficUseEntity.getPlaces()[0]
                    viewModelTrafficUseEntityGetPlaces0 = getFromArray(viewModelTrafficUseEntityGetPlaces, 0);
                }
        }
        // the remaining places are only read for the buttons that are shown
        if ((dirtyFlags & 0x20000L) != 0 && viewModelTrafficUseEntityGetPlaces != null) {
            // read viewModel.trafficUseEntity.getPlaces()[4]
            viewModelTrafficUseEntityGetPlaces4 = getFromArray(viewModelTrafficUseEntityGetPlaces, 4);
        }
        // For example, isVisible {true, false, true, false} sets 0x800 and 0x8, so only places[1]
        // and places[3] are read. buttonTwo and buttonFour show them, while buttonThree and
        // buttonFive get the black text and View.GONE.
        if ((dirtyFlags & 0x800L) != 0 && viewModelTrafficUseEntityGetPlaces != null) {
            // read viewModel.trafficUseEntity.getPlaces()[1]
            viewModelTrafficUseEntityGetPlaces1 = getFromArray(viewModelTrafficUseEntityGetPlaces, 1);
        }
        if ((dirtyFlags & 0x8000L) != 0 && viewModelTrafficUseEntityGetPlaces != null) {
            // read viewModel.trafficUseEntity.getPlaces()[2]
            viewModelTrafficUseEntityGetPlaces2 = getFromArray(viewModelTrafficUseEntityGetPlaces, 2);
        }
        if ((dirtyFlags & 0x8L) != 0 && viewModelTrafficUseEntityGetPlaces != null) {
            // read viewModel.trafficUseEntity.getPlaces()[3]
            viewModelTrafficUseEntityGetPlaces3 = getFromArray(viewModelTrafficUseEntityGetPlaces, 3);
        }
        // A hidden button gets R.string.black from the root's resources. A shown button gets its
        // place name, which is null if getPlaces() is too short.
        if ((dirtyFlags & 0x3L) != 0) {
            if (isVisible2 != null) {
                buttonFourText = isVisible2 ? viewModelTrafficUseEntityGetPlaces3 : getRoot().getResources().getString(R.string.black);
            }
            if (isVisible0 != null) {
                buttonTwoText = isVisible0 ? viewModelTrafficUseEntityGetPlaces1 : getRoot().getResources().getString(R.string.black);
            }
            if (isVisible1 != null) {
                buttonThreeText = isVisible1 ? viewModelTrafficUseEntityGetPlaces2 : getRoot().getResources().getString(R.string.black);
            }
            if (isVisible3 != null) {
                buttonFiveText = isVisible3 ? viewModelTrafficUseEntityGetPlaces4 : getRoot().getResources().getString(R.string.black);
            }
        }
        // Writes to the views only when 0x1 or 0x2 was set. The same listener goes on all five
        // buttons, so it receives the clicked view to tell them apart.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.buttonFive, buttonFiveText);
            this.buttonFive.setVisibility(buttonFiveVisibility);
            this.buttonFive.setOnClickListener(viewModelOnClickListener);
            TextViewBindingAdapter.setText(this.buttonFour, buttonFourText);
            this.buttonFour.setVisibility(buttonFourVisibility);
            this.buttonFour.setOnClickListener(viewModelOnClickListener);
            TextViewBindingAdapter.setText(this.buttonOne, viewModelTrafficUseEntityGetPlaces0);
            this.buttonOne.setOnClickListener(viewModelOnClickListener);
            TextViewBindingAdapter.setText(this.buttonThree, buttonThreeText);
            this.buttonThree.setVisibility(buttonThreeVisibility);
            this.buttonThree.setOnClickListener(viewModelOnClickListener);
            TextViewBindingAdapter.setText(this.buttonTwo, buttonTwoText);
            this.buttonTwo.setVisibility(buttonTwoVisibility);
            this.buttonTwo.setOnClickListener(viewModelOnClickListener);
            // Each separator copies the visibility of the button that follows it in binding order,
            // so hiding a button also hides its separator.
            this.viewTwo.setVisibility(buttonTwoVisibility);
            this.viewThree.setVisibility(buttonThreeVisibility);
            this.viewFour.setVisibility(buttonFourVisibility);
            this.viewFive.setVisibility(buttonFiveVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static TrafficMonitorDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent-aware variants go through DataBindingUtil.inflate. The parent-less one inflates
     * plainly and passes the root through bind, so the tag check below applies there.
     */
    public static TrafficMonitorDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.traffic_monitor_dialog_fragment, root, attachToRoot, bindingComponent);
    }

    public static TrafficMonitorDialogFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TrafficMonitorDialogFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.traffic_monitor_dialog_fragment, null, false), bindingComponent);
    }

    public static TrafficMonitorDialogFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TrafficMonitorDialogFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker. Any other view makes this throw a
        // RuntimeException naming the tag it actually carries.
        if (!"layout/traffic_monitor_dialog_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrafficMonitorDialogFragmentBinding(bindingComponent, view);
    }
}
