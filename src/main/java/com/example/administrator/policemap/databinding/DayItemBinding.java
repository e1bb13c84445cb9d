/*
 * Binds the day_item layout to a DayView.DayViewModel: a click listener and the date text go on
 * the outer views, and the subscribed state sets the inner background, the date color and whether
 * textOne shows. Each change sets a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later reads and clears those bits and updates only the views they cover.
 * Bit 1 marks an isSubscribe change, bit 2 a new view model and bit 4 a full refresh.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.widget.DayView;

public class DayItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set so hasPendingBindings is true from creation; the constructor's
     * invalidateAll then replaces it with the single full-refresh bit 4.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final TextView mboundView2;
    public final TextView textOne;
    private DayView.DayViewModel mViewModel;

    public DayItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model's isSubscribe
        // field.
        super(bindingComponent, root, 1);
        // Collects the layout's four tagged views by index: 0 the root FrameLayout, 1 the
        // RelativeLayout, 2 the date TextView and 3 textOne.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (RelativeLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        textOne = (TextView) bindings[3];
        textOne.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view, even before any view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment works because bit 4 lies inside every mask executeBindings tests,
            // so the finer bits add nothing.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id other than BR.viewModel so callers can tell the variable was not
     * taken; a value of another type throws ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.viewModel:
                setViewModel((DayView.DayViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(DayView.DayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Bit 2 makes the next pass re-read the listener, date and isSubscribe; listener and date
        // are plain fields, so later edits to them show only after another setViewModel or
        // invalidateAll.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public DayView.DayViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch(localFieldId) {
            case 0:
                if (onChangeIsSubscribeV((ObservableBoolean) object, fieldId)) {
                    result = true;
                }
                break;
        }
        return result;
    }

    private boolean onChangeIsSubscribeV(ObservableBoolean observableBoolean, int fieldId) {
        boolean result = true;
        switch(fieldId) {
            // Only field id 0 sets bit 1; any other id is reported as not handled, so no rebind
            // follows.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a change arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int textOnevisibility = 0;
        DayView.DayViewModel viewModel = this.mViewModel;
        boolean viewModelIsSubscribeGet = false;
        View.OnClickListener viewModelOnClickListener = null;
        String viewModelDate = null;
        ObservableBoolean viewModelIsSubscribe = null;
        Drawable dayBackground = null;
        int dateTextColor = 0;
        if ((dirtyFlags & 7l) != 0) {
            if ((dirtyFlags & 6l) != 0
                    && viewModel != null) {
                // read viewModel.mOnClickListener
                viewModelOnClickListener = viewModel.mOnClickListener;
                // read viewModel.date
                viewModelDate = viewModel.date;
            }

            if (viewModel != null) {
                // read viewModel.isSubscribe
                viewModelIsSubscribe = viewModel.isSubscribe;
            }
            // Registering on each pass moves the listener from an old view model's observable to
            // the current one, or drops it when null is passed.
            updateRegistration(0, viewModelIsSubscribe);

            if (viewModelIsSubscribe != null) {
                // read viewModel.isSubscribe.get()
                viewModelIsSubscribeGet = viewModelIsSubscribe.get();
            }
            if ((dirtyFlags & 7l) != 0) {
                if (viewModelIsSubscribeGet) {
                    dirtyFlags |= 0x10l;
                    dirtyFlags |= 0x40l;
                    dirtyFlags |= 0x100l;
                } else {
                    dirtyFlags |= 0x8l;
                    dirtyFlags |= 0x20l;
                    dirtyFlags |= 0x80l;
                }
            }

            // read viewModel.isSubscribe.get() ? @drawable/circle : @drawable/circle_white
            if (viewModelIsSubscribeGet) {
                dayBackground = getDrawableFromResource(getRoot(), R.drawable.circle);
            } else {
                dayBackground = getDrawableFromResource(getRoot(), R.drawable.circle_white);
            }
            // read viewModel.isSubscribe.get() ? @color/white : @color/black
            if (viewModelIsSubscribeGet) {
                dateTextColor = getColorFromResource(getRoot(), R.color.white);
            } else {
                dateTextColor = getColorFromResource(getRoot(), R.color.black);
            }

            // True isSubscribe gives the circle background, white date text and a visible textOne;
            // false, or a null view model or observable, gives circle_white, black text and
            // textOne GONE.
            textOnevisibility = viewModelIsSubscribeGet ? View.VISIBLE : View.GONE;
        }
        // A pass with only bit 1 set skips this block, leaving the click listener and date as they
        // were.
        if ((dirtyFlags & 6l) != 0) {
            this.mboundView0.setOnClickListener(viewModelOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDate);
        }
        if ((dirtyFlags & 7l) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, dayBackground);
            this.mboundView2.setTextColor(dateTextColor);
            this.textOne.setVisibility(textOnevisibility);
        }
    }

    public static DayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.day_item, root, attachToRoot, bindingComponent);
    }

    public static DayItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DayItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the layout is inflated detached, then handed to bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.day_item, null, false), bindingComponent);
    }

    public static DayItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DayItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name the day_item layout fails with a RuntimeException showing
        // the tag found.
        if ("layout/day_item_0".equals(view.getTag())) {
            return new DayItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
