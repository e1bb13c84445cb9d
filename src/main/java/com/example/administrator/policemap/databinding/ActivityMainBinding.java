/*
 * Binds the main screen layout to a MainActivityViewModel and a
 * MainActivity.MainActivityUIViewModel. The bound views are a title text view, four tab views and
 * four included sub-bindings (message, sign-in, app, me). Setters and observable change callbacks
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings then snapshots
 * and clears those bits and re-applies only the view properties whose masks intersect them. Each
 * tab's text color and icon follow the isSelected flag of its section view model, the title
 * follows viewModel.title, and tab click listeners come from the UI view model. The four included
 * bindings are invalidated, checked for pending work and executed together with this one.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.util.DataBindingAdapter;
import com.example.administrator.policemap.viewModel.AppViewModel;
import com.example.administrator.policemap.viewModel.MainActivityViewModel;
import com.example.administrator.policemap.viewModel.MeViewModel;
import com.example.administrator.policemap.viewModel.MessageViewModel;
import com.example.administrator.policemap.viewModel.SignInUIViewModel;
import com.example.administrator.policemap.viewModel.SignInViewModel;
import com.example.administrator.policemap.widget.TabView;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Maps the four included layouts to their binding slots, filled in the static block below and
     * passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag, each paired with its slot in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBinding app;
    public final AppBarLayout appbar;
    private final TabView appTab;
    private final TabView meTab;
    public final MeBinding me;
    public final MessageBinding message;
    private final TabView messageTab;
    /**
     * Bit meanings: 1 message include, 2 me isSelected, 4 app include, 8 message isSelected, 16
     * sign-in isSelected, 32 sign-in include, 64 app isSelected, 128 title, 256 me include, 512
     * viewModel, 1024 uiViewModel, 2048 full invalidation; local field ids 0 to 8 in onFieldChange
     * map to the first nine bits in that order.
     */
    private long mDirtyFlags;
    private MainActivityViewModel mViewModel;
    private MainActivity.MainActivityUIViewModel mUiViewModel;

    private final RelativeLayout rootLayout;
    private final LinearLayout tabLayout;
    public final SignInBinding signIn;
    private final TabView signInTab;
    public final LinearLayout tabBar;
    public final TextView titleTextView;
    public final Toolbar toolBar;

    static
    {
        // 14 slots: 0 root, 1 title, 2 tab container, 3 to 6 the tabs, 7 to 10 the includes, 11 to
        // 13 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The includes sit inside the view in slot 2 and land in slots 7 to 10 in the order
        // message, sign_in, app, me, matching the casts in the constructor.
        sIncludes.setIncludes(2, new String[] { "message", "sign_in", "app", "me" }, new int[] { 7, 8, 9, 10 }, new int[] { com.example.administrator.policemap.R.layout.message, com.example.administrator.policemap.R.layout.sign_in, com.example.administrator.policemap.R.layout.app, com.example.administrator.policemap.R.layout.me });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.administrator.policemap.R.id.appbar, 11);
        sViewsWithIds.put(com.example.administrator.policemap.R.id.tool_bar, 12);
        sViewsWithIds.put(com.example.administrator.policemap.R.id.tab_bar, 13);
    }
    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // 9 is the number of observable slots, matching local field ids 0 to 8 handled by
        // onFieldChange.
        super(bindingComponent, root, 9);
        // Starts with every bit set; invalidateAll below then replaces this with just the
        // full-invalidation bit 2048.
        mDirtyFlags = -1L;
        // Returns the views and include bindings indexed by the slot numbers set up in the static
        // block, so each cast below depends on those numbers staying in step.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        app = (AppBinding)bindings[9];
        appbar = (AppBarLayout)bindings[11];
        rootLayout = (RelativeLayout)bindings[0];
        // Slot-mapped views have their tag cleared once found, so the tag used for the lookup does
        // not stay on the view; id-mapped views such as appbar, tabBar and toolBar are left
        // untouched.
        rootLayout.setTag(null);
        tabLayout = (LinearLayout)bindings[2];
        tabLayout.setTag(null);
        messageTab = (TabView)bindings[3];
        messageTab.setTag(null);
        signInTab = (TabView)bindings[4];
        signInTab.setTag(null);
        appTab = (TabView)bindings[5];
        appTab.setTag(null);
        meTab = (TabView)bindings[6];
        meTab.setTag(null);
        me = (MeBinding)bindings[10];
        message = (MessageBinding)bindings[7];
        signIn = (SignInBinding)bindings[8];
        tabBar = (LinearLayout)bindings[13];
        titleTextView = (TextView)bindings[1];
        titleTextView.setTag(null);
        toolBar = (Toolbar)bindings[12];
        // Tags the root with this binding so later lookups from the root view can find it.
        setRootTag(root);
        // Must run after every field is assigned, because invalidateAll calls into the four
        // include bindings.
        invalidateAll();
    }

    /**
     * Schedules a complete rebind: bit 2048 lies in every mask tested by executeBindings, so all
     * views and all four includes are refreshed on the next pass.
     */
    public void invalidateAll()
    {
        synchronized(this) {
            // Assigns rather than ORs, so any finer-grained bits already pending are replaced by
            // the full-invalidation bit.
            mDirtyFlags = 2048;
        }
        message.invalidateAll();
        signIn.invalidateAll();
        app.invalidateAll();
        me.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits first under the lock, then asks each include, so pending work
     * in any sub-binding counts as pending here.
     */
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if(mDirtyFlags != 0)
                return true;
        }
        if(message.hasPendingBindings() || signIn.hasPendingBindings() || app.hasPendingBindings() || me.hasPendingBindings())
            return true;
        else
            return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter; any other id returns false and leaves
     * state unchanged, and a value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        switch(variableId)
        {
        case BR.uiViewModel:
            setUiViewModel((MainActivity.MainActivityUIViewModel)variable);
            break;

        case BR.viewModel:
            setViewModel((MainActivityViewModel)variable);
            break;

        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * Sets bit 512, which is part of every mask in the main block of executeBindings, so the
     * title, all four tab styles and all four include view models are recomputed from the new
     * model.
     */
    public void setViewModel(MainActivityViewModel ViewModel)
    {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is only scheduled here; views change when executeBindings later runs.
        super.requestRebind();
    }

    public MainActivityViewModel getViewModel()
    {
        return mViewModel;
    }

    /**
     * Sets bit 1024, which only the 3072 mask tests, so a new UI view model refreshes the tab
     * click listeners and the sign-in UI model but not colors, icons or the title.
     */
    public void setUiViewModel(MainActivity.MainActivityUIViewModel UiViewModel)
    {
        mUiViewModel = UiViewModel;
        synchronized(this) {
            mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.uiViewModel);
        super.requestRebind();
    }
    public MainActivity.MainActivityUIViewModel getUiViewModel()
    {
        return mUiViewModel;
    }

    /**
     * Called when a registered observable reports a change; localFieldId picks the slot and the
     * matching handler sets its dirty bit, and returning true lets the base class schedule a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch(localFieldId)
        {
        case 0:
            return onChangeMessage((MessageBinding)object, fieldId);

        case 1:
            return onChangeMeIsSelected((ObservableBoolean)object, fieldId);

        case 2:
            return onChangeApp((AppBinding)object, fieldId);

        case 3:
            return onChangeMessageIsSelected((ObservableBoolean)object, fieldId);

        case 4:
            return onChangeSignInIsSelected((ObservableBoolean)object, fieldId);

        case 5:
            return onChangeSignIn((SignInBinding)object, fieldId);

        case 6:
            return onChangeAppIsSelected((ObservableBoolean)object, fieldId);

        case 7:
            return onChangeTitle((ObservableField<String>)object, fieldId);

        case 8:
            return onChangeMe((MeBinding)object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below follows the same pattern: only fieldId 0 marks its bit dirty and returns
     * true; any other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeMessage(MessageBinding message, int fieldId)
    {
        switch(fieldId)
        {
        case 0:
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMeIsSelected(ObservableBoolean isSelected, int fieldId)
    {
        switch(fieldId)
        {
        case 0:
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeApp(AppBinding app, int fieldId)
    {
        switch(fieldId)
        {
        case 0:
            synchronized(this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageIsSelected(ObservableBoolean isSelected, int fieldId)
    {
        switch(fieldId)
        {
        case 0:
            synchronized(this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSignInIsSelected(ObservableBoolean isSelected, int fieldId)
    {
        switch(fieldId)
        {
        case 0:
            synchronized(this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSignIn(SignInBinding signIn, int fieldId)
    {
        switch(fieldId)
        {
        case 0:
            synchronized(this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppIsSelected(ObservableBoolean isSelected, int fieldId)
    {
        switch(fieldId)
        {
        case 0:
            synchronized(this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId)
    {
        switch(fieldId)
        {
        case 0:
            synchronized(this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMe(MeBinding me, int fieldId)
    {
        switch(fieldId)
        {
        case 0:
            synchronized(this) {
                mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on rebind and applies only what the dirty bits call for, then flushes the include
     * bindings.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them in one locked step, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each model is read once into a local so the whole pass works from one consistent
        // reference.
        MainActivityViewModel viewModel = mViewModel;
        int messageTabTextColor = 0;
        Drawable meTabIcon = null;
        View.OnClickListener uiViewModelClickApp = null;
        MessageViewModel viewModelMessageViewModel = null;
        SignInUIViewModel uiViewModelSignInUIViewModel = null;
        Drawable appTabIcon = null;
        MeViewModel viewModelMeViewModel = null;
        ObservableBoolean viewModelMeViewModelIsSelected = null;
        int signInTabTextColor = 0;
        boolean viewModelSignInViewModelIsSelectedGet = false;
        Drawable signInTabIcon = null;
        ObservableBoolean viewModelMessageViewModelIsSelected = null;
        ObservableBoolean viewModelSignInViewModelIsSelected = null;
        AppViewModel viewModelAppViewModel = null;
        MainActivity.MainActivityUIViewModel uiViewModel = mUiViewModel;
        Drawable messageTabIcon = null;
        boolean viewModelMessageViewModelIsSelectedGet = false;
        int appTabTextColor = 0;
        boolean viewModelMeViewModelIsSelectedGet = false;
        boolean viewModelAppViewModelIsSelectedGet = false;
        ObservableBoolean viewModelAppViewModelIsSelected = null;
        ObservableField<String> viewModelTitle = null;
        View.OnClickListener uiViewModelClickSignIn = null;
        SignInViewModel viewModelSignInViewModel = null;
        String viewModelTitleGet = null;
        int meTabTextColor = 0;
        View.OnClickListener uiViewModelClickMe = null;
        View.OnClickListener uiViewModelClickMessage = null;
        // 2778 is 2048|512|128|64|16|8|2, so this block runs on a full invalidation, a new
        // viewModel, or a change to the title or any isSelected flag.
        if((dirtyFlags & 2778) != 0)
        {
            // 2568 is 2048|512|8. For example, if only the message isSelected flag flips, the bits
            // are 8: this block and the message tab updates below run, while 8 & 2562, 8 & 2624, 8
            // & 2688, 8 & 2576, 8 & 2560 and 8 & 3072 are all 0, so nothing else is touched.
            if((dirtyFlags & 2568) != 0)
            {
                if(viewModel != null)
                    viewModelMessageViewModel = viewModel.mMessageViewModel;
                if(viewModelMessageViewModel != null)
                    viewModelMessageViewModelIsSelected = viewModelMessageViewModel.isSelected;
                // Moves observation in slot 3 to the current isSelected object, so a swapped sub
                // view model is watched from now on; a null here leaves nothing observed in that
                // slot.
                updateRegistration(3, viewModelMessageViewModelIsSelected);
                if(viewModelMessageViewModelIsSelected != null)
                    viewModelMessageViewModelIsSelectedGet = viewModelMessageViewModelIsSelected.get();
                if((dirtyFlags & 2568) != 0)
                    if(viewModelMessageViewModelIsSelectedGet)
                        dirtyFlags |= 0x2000L | 0x800000L;
                    else
                        dirtyFlags |= 0x1000L | 0x400000L;
                // With a null viewModel or sub view model the flag stays false, so the tab shows
                // the gray color and gray icon.
                if(viewModelMessageViewModelIsSelectedGet)
                    messageTabTextColor = getColorFromResource(getRoot(), com.example.administrator.policemap.R.color.colorAccent);
                else
                    messageTabTextColor = getColorFromResource(getRoot(), com.example.administrator.policemap.R.color.gray);
                if(viewModelMessageViewModelIsSelectedGet)
                    messageTabIcon = getDrawableFromResource(getRoot(), com.example.administrator.policemap.R.drawable.message_red);
                else
                    messageTabIcon = getDrawableFromResource(getRoot(), com.example.administrator.policemap.R.drawable.message_gray);
            }
            // 2562 is 2048|512|2 and covers the me tab, observed in slot 1.
            if((dirtyFlags & 2562) != 0)
            {
                if(viewModel != null)
                    viewModelMeViewModel = viewModel.mMeViewModel;
                if(viewModelMeViewModel != null)
                    viewModelMeViewModelIsSelected = viewModelMeViewModel.isSelected;
                updateRegistration(1, viewModelMeViewModelIsSelected);
                if(viewModelMeViewModelIsSelected != null)
                    viewModelMeViewModelIsSelectedGet = viewModelMeViewModelIsSelected.get();
                if((dirtyFlags & 2562) != 0)
                    if(viewModelMeViewModelIsSelectedGet)
                        dirtyFlags |= 0x8000L | 0x8000000L;
                    else
                        dirtyFlags |= 0x4000L | 0x4000000L;
                if(viewModelMeViewModelIsSelectedGet)
                    meTabIcon = getDrawableFromResource(getRoot(), com.example.administrator.policemap.R.drawable.me_red);
                else
                    meTabIcon = getDrawableFromResource(getRoot(), com.example.administrator.policemap.R.drawable.me_gray);
                if(viewModelMeViewModelIsSelectedGet)
                    meTabTextColor = getColorFromResource(getRoot(), com.example.administrator.policemap.R.color.colorAccent);
                else
                    meTabTextColor = getColorFromResource(getRoot(), com.example.administrator.policemap.R.color.gray);
            }
            // 2624 is 2048|512|64 and covers the app tab, observed in slot 6.
            if((dirtyFlags & 2624) != 0)
            {
                if(viewModel != null)
                    viewModelAppViewModel = viewModel.mAppViewModel;
                if(viewModelAppViewModel != null)
                    viewModelAppViewModelIsSelected = viewModelAppViewModel.isSelected;
                updateRegistration(6, viewModelAppViewModelIsSelected);
                if(viewModelAppViewModelIsSelected != null)
                    viewModelAppViewModelIsSelectedGet = viewModelAppViewModelIsSelected.get();
                if((dirtyFlags & 2624) != 0)
                    if(viewModelAppViewModelIsSelectedGet)
                        dirtyFlags |= 0x20000L | 0x2000000L;
                    else
                        dirtyFlags |= 0x10000L | 0x1000000L;
                if(viewModelAppViewModelIsSelectedGet)
                    appTabIcon = getDrawableFromResource(getRoot(), com.example.administrator.policemap.R.drawable.app_red);
                else
                    appTabIcon = getDrawableFromResource(getRoot(), com.example.administrator.policemap.R.drawable.app_gray);
                if(viewModelAppViewModelIsSelectedGet)
                    appTabTextColor = getColorFromResource(getRoot(), com.example.administrator.policemap.R.color.colorAccent);
                else
                    appTabTextColor = getColorFromResource(getRoot(), com.example.administrator.policemap.R.color.gray);
            }
            // 2688 is 2048|512|128; a null viewModel or title field leaves the text null, and that
            // null is passed to the title view below.
            if((dirtyFlags & 2688) != 0)
            {
                if(viewModel != null)
                    viewModelTitle = viewModel.title;
                updateRegistration(7, viewModelTitle);
                if(viewModelTitle != null)
                    viewModelTitleGet = viewModelTitle.get();
            }
            // 2576 is 2048|512|16 and covers the sign-in tab, observed in slot 4.
            if((dirtyFlags & 2576) != 0)
            {
                if(viewModel != null)
                    viewModelSignInViewModel = viewModel.mSignInViewModel;
                if(viewModelSignInViewModel != null)
                    viewModelSignInViewModelIsSelected = viewModelSignInViewModel.isSelected;
                updateRegistration(4, viewModelSignInViewModelIsSelected);
                if(viewModelSignInViewModelIsSelected != null)
                    viewModelSignInViewModelIsSelectedGet = viewModelSignInViewModelIsSelected.get();
                if((dirtyFlags & 2576) != 0)
                    if(viewModelSignInViewModelIsSelectedGet)
                        dirtyFlags |= 0x80000L | 0x200000L;
                    else
                        dirtyFlags |= 0x40000L | 0x100000L;
                if(viewModelSignInViewModelIsSelectedGet)
                    signInTabTextColor = getColorFromResource(getRoot(), com.example.administrator.policemap.R.color.colorAccent);
                else
                    signInTabTextColor = getColorFromResource(getRoot(), com.example.administrator.policemap.R.color.gray);
                if(viewModelSignInViewModelIsSelectedGet)
                    signInTabIcon = getDrawableFromResource(getRoot(), com.example.administrator.policemap.R.drawable.sign_in_red);
                else
                    signInTabIcon = getDrawableFromResource(getRoot(), com.example.administrator.policemap.R.drawable.sign_in_gray);
            }
        }
        // 3072 = 2048|1024. If uiViewModel is null the listeners stay null, and the 3072 block
        // below then clears every tab's click listener and passes null to signIn.
        if((dirtyFlags & 3072) != 0 && uiViewModel != null)
        {
            uiViewModelClickApp = uiViewModel.mClickApp;
            uiViewModelSignInUIViewModel = uiViewModel.mSignInUIViewModel;
            uiViewModelClickSignIn = uiViewModel.mClickSignIn;
            uiViewModelClickMe = uiViewModel.mClickMe;
            uiViewModelClickMessage = uiViewModel.mClickMessage;
        }
        // 2560 is 2048|512, so the includes get new view models only on full invalidation or a new
        // viewModel; a null viewModel passes null to all four.
        if((dirtyFlags & 2560) != 0)
        {
            app.setViewModel(viewModelAppViewModel);
            me.setViewModel(viewModelMeViewModel);
            message.setViewModel(viewModelMessageViewModel);
            signIn.setViewModel(viewModelSignInViewModel);
        }
        if((dirtyFlags & 2568) != 0)
            DataBindingAdapter.setTextColor(messageTab, Converters.convertColorToColorStateList(messageTabTextColor));
        if((dirtyFlags & 2568) != 0)
            DataBindingAdapter.setImageBitMap(messageTab, messageTabIcon);
        if((dirtyFlags & 3072) != 0)
        {
            messageTab.setOnClickListener(uiViewModelClickMessage);
            signInTab.setOnClickListener(uiViewModelClickSignIn);
            appTab.setOnClickListener(uiViewModelClickApp);
            meTab.setOnClickListener(uiViewModelClickMe);
            // The sign-in include gets its UI view model here, under the same 3072 mask as the
            // click listeners.
            signIn.setUiViewModel(uiViewModelSignInUIViewModel);
        }
        if((dirtyFlags & 2576) != 0)
            DataBindingAdapter.setTextColor(signInTab, Converters.convertColorToColorStateList(signInTabTextColor));
        if((dirtyFlags & 2576) != 0)
            DataBindingAdapter.setImageBitMap(signInTab, signInTabIcon);
        if((dirtyFlags & 2624) != 0)
            DataBindingAdapter.setTextColor(appTab, Converters.convertColorToColorStateList(appTabTextColor));
        if((dirtyFlags & 2624) != 0)
            DataBindingAdapter.setImageBitMap(appTab, appTabIcon);
        if((dirtyFlags & 2562) != 0)
            DataBindingAdapter.setTextColor(meTab, Converters.convertColorToColorStateList(meTabTextColor));
        if((dirtyFlags & 2562) != 0)
            DataBindingAdapter.setImageBitMap(meTab, meTabIcon);
        // The title is the only text set directly by this binding; the tab labels get only their
        // color.
        if((dirtyFlags & 2688) != 0)
            TextViewBindingAdapter.setText(titleTextView, viewModelTitleGet);
        // Runs after this binding's own updates so each include applies the view models just
        // handed to it.
        message.executePendingBindings();
        signIn.executePendingBindings();
        app.executePendingBindings();
        me.executePendingBindings();
    }

    /**
     * Uses the default binding component; the three other inflate overloads follow the same
     * pattern.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent)
    {
        // Inflates activity_main into the given parent, attaching it only when attachToRoot is
        // true.
        return DataBindingUtil.inflate(inflater, com.example.administrator.policemap.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent)
    {
        // Inflates with no parent and no attachment, then checks and binds the resulting view
        // through bind.
        return bind(inflater.inflate(com.example.administrator.policemap.R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is exactly the layout's root tag; any other tag, including
     * none, throws.
     */
    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // The string literal is on the left, so a null tag makes equals return false and the
        // exception is thrown instead of a NullPointerException.
        if(!"layout/activity_main_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        else
            return new ActivityMainBinding(bindingComponent, view);
    }
}
