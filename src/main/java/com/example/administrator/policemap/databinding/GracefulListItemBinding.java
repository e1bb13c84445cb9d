/*
 * Binds one list-item layout to a GracefulListItemViewModel. It fills the item's text, image,
 * visibility and click bindings from the view model, sets up a nested RecyclerView of talk items,
 * and drives an included four-image layout. Five observable members of the view model are watched
 * through numbered slots, and each change handler only sets a bit in mDirtyFlags. executeBindings
 * later snapshots and clears those bits and refreshes only the views whose masks match. A new view
 * model marks a bit shared by every refresh mask except the one-time setup mask, and invalidateAll
 * marks a bit shared by all of them; instances come from the static inflate and bind factories.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.httpEntity.GracefulEntity;
import com.example.administrator.policemap.util.DataBindingAdapter;
import com.example.administrator.policemap.viewModel.GracefulActivityViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

/**
 * Holds the bound views as fields, one view-model variable and a 64-bit dirty mask. Bits 0x1
 * through 0x10 mirror the five observed slots, 0x20 means a new view model and 0x40 a full
 * invalidation; higher bits are only set in the local copy inside executeBindings.
 */
public class GracefulListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the total number of binding entries mapBindings fills, indices 0 through 15; only
        // the included layout needs an entry in this table.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The view at index 1 (innerLayout) contains the four_images_layout include, so index 15
        // of the mapped array holds that layout's binding object rather than a plain View.
        sIncludes.setIncludes(1, 
            new String[] {"four_images_layout"},
            new int[] {15},
            new int[] {com.example.administrator.policemap.R.layout.four_images_layout});
        // Null means no view is looked up by id alone; every view used here is found by its
        // binding index.
        sViewsWithIds = null;
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView iconImageView;
    /**
     * These public fields let callers reach the views directly, unlike the private fields below,
     * which only this class updates from the view model.
     */
    public final android.widget.ImageView moreImageView;
    public final android.support.v7.widget.RecyclerView myRecycleView;
    public final android.widget.TextView nameTextView;
    public final android.widget.Button sendButton;
    public final android.widget.TextView titleTextView;
    private final android.widget.LinearLayout outerLayout;
    private final android.widget.LinearLayout innerLayout;
    private final android.widget.RelativeLayout talkLayout;
    /**
     * Binding of the included layout; it receives its own view model and is invalidated, checked
     * for pending work and executed together with this binding.
     */
    private final com.example.administrator.policemap.databinding.FourImagesLayoutBinding fourImagesBinding;
    private final android.widget.EditText talkEditText;
    private final android.widget.ImageView showTalkImageView;
    private final android.widget.TextView firstTimeTextView;
    private final android.widget.TextView secondTimeTextView;
    private final android.widget.TextView contentTextView;
    private final android.widget.TextView locationTextView;
    // variables
    private com.example.administrator.policemap.viewModel.GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel mViewModel;
    // local field ids of the observed fields
    private static final int TALK_OBSERVABLE = 0;
    /**
     * Slot numbers for the observed members. Each must match the switch in onFieldChange and the
     * updateRegistration calls in executeBindings, and the handler for slot n sets dirty bit 1 <<
     * n, so slot 0 gives 0x1 and slot 4 gives 0x10.
     */
    private static final int TALK_LIST_ITEMS = 1;
    private static final int IS_SHOW_TALK = 2;
    private static final int IS_GRACEFUL = 3;
    private static final int IS_SHOW_LIST = 4;
    // Dirty Flags
    private long mDirtyFlags = -1L;
    /**
     * Maps the inflated tree into a 16-entry array, casts each entry to its view type by index,
     * then marks everything dirty so the first pass binds every view.
     */
    public GracefulListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observable slots, TALK_OBSERVABLE through IS_SHOW_LIST.
        super(bindingComponent, root, 5);
        // The indices cast below must match the positions mapBindings assigns for this layout,
        // otherwise the casts throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.iconImageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        // Clearing the tag removes the marker mapBindings used to find the view, leaving the
        // view's tag free for other use.
        this.iconImageView.setTag(null);
        this.moreImageView = (android.widget.ImageView) bindings[3];
        this.moreImageView.setTag(null);
        this.myRecycleView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.myRecycleView.setTag(null);
        this.nameTextView = (android.widget.TextView) bindings[4];
        this.nameTextView.setTag(null);
        this.sendButton = (android.widget.Button) bindings[12];
        this.sendButton.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[7];
        this.titleTextView.setTag(null);
        this.outerLayout = (android.widget.LinearLayout) bindings[0];
        this.outerLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.talkLayout = (android.widget.RelativeLayout) bindings[10];
        this.talkLayout.setTag(null);
        // The included binding is not a View, so there is no tag to clear.
        this.fourImagesBinding = (com.example.administrator.policemap.databinding.FourImagesLayoutBinding) bindings[15];
        this.talkEditText = (android.widget.EditText) bindings[13];
        this.talkEditText.setTag(null);
        this.showTalkImageView = (android.widget.ImageView) bindings[14];
        this.showTalkImageView.setTag(null);
        this.firstTimeTextView = (android.widget.TextView) bindings[5];
        this.firstTimeTextView.setTag(null);
        this.secondTimeTextView = (android.widget.TextView) bindings[6];
        this.secondTimeTextView.setTag(null);
        this.contentTextView = (android.widget.TextView) bindings[8];
        this.contentTextView.setTag(null);
        this.locationTextView = (android.widget.TextView) bindings[9];
        this.locationTextView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x40 and schedules the first executeBindings
        // pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x40 matches every refresh mask in
                // executeBindings, so any bits already pending would add nothing.
                mDirtyFlags = 0x40L;
        }
        // The included layout is invalidated too, so a full rebind also reaches its views.
        fourImagesBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending; the included
            // binding is checked second so its own changes also count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fourImagesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BR.viewModel so the caller learns this layout has no
        // such variable; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        switch(variableId) {
            case BR.viewModel :
                setViewModel((GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel ViewModel) {
        // Null is accepted: executeBindings then reads every value as null, false or 0 and passes
        // null to each updateRegistration, so no slot keeps listening.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every refresh mask except the setup mask 0x40, so the next pass
            // re-reads all view-model values but does not redo the one-time setup.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than binding at once, so several changes before the
        // next pass are applied together.
        super.requestRebind();
    }
    public GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when a registered observable fires; localFieldId is the slot
        // given to updateRegistration, and a true result makes the base class request a rebind.
        switch(localFieldId) {
        case TALK_OBSERVABLE :
            return onChangeViewModelTalkObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case TALK_LIST_ITEMS :
            return onChangeViewModelMGracefulTalkListViewModelDataItems((ObservableList) object, fieldId);
        case IS_SHOW_TALK :
            return onChangeViewModelIsShowTalk((android.databinding.ObservableBoolean) object, fieldId);
        case IS_GRACEFUL :
            return onChangeViewModelIsGraceful((android.databinding.ObservableBoolean) object, fieldId);
        case IS_SHOW_LIST :
            return onChangeViewModelIsShowList((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTalkObservable(android.databinding.ObservableField<java.lang.String> ViewModelTalkObservable, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and no rebind follows.
        // The four handlers below follow the same pattern with their own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMGracefulTalkListViewModelDataItems(ObservableList ViewModelDataItemsMGracefulTalkListViewModelViewModel, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 makes the next pass read the talk list view model again and set the
            // RecyclerView adapter with the current list.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTalk(ObservableBoolean ViewModelIsShowTalkVi, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 refreshes the talk layout's visibility and the up or down arrow drawable.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsGraceful(ObservableBoolean ViewModelIsGracefulVi, int fieldId) {
        switch (fieldId) {
            // Bit 0x8 refreshes only the show-talk image's visibility.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowList(ObservableBoolean ViewModelIsShowListVi, int fieldId) {
        switch (fieldId) {
            // Bit 0x10 refreshes only the RecyclerView's visibility.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a change that arrives during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read below goes through this one local reference, so all values in a pass come
        // from the same view model object.
        com.example.administrator.policemap.viewModel.GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTalkObservable = null;
        com.example.administrator.policemap.viewModel.GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel.GracefulTalkListViewModel viewModelMGracefulTalkListViewModel = null;
        GracefulEntity viewModelInfoForPatrolEntity = null;
        GracefulEntity.Graceful viewModelMGraceful = null;
        java.lang.String viewModelTalkObservableGet = null;
        java.lang.String viewModelIcon = null;
        java.lang.String viewModelLocForBaidu = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.example.administrator.policemap.viewModel.GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel.GracefulTalkListViewModel.GracefulTalkListItemViewModel> viewModelMGracefulTalkListViewModelDataItemView = null;
        boolean viewModelIsShowTalkGet = false;
        boolean viewModelIsGracefulGet = false;
        boolean viewModelIsShowListGet = false;
        android.databinding.ObservableBoolean viewModelIsShowTalk = null;
        java.lang.String imageUrlViewModelIcon = null;
        int viewModelType = 0;
        java.lang.String viewModelInfoTitle = null;
        android.databinding.ObservableBoolean viewModelIsGraceful = null;
        boolean viewModelTypeInt1 = false;
        boolean viewModelTypeInt2 = false;
        android.view.View.OnClickListener viewModelClickShowTalk = null;
        int viewModelIsGracefulBooleanViewVISIBLEViewGONE = 0;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelCreateTime = null;
        com.example.administrator.policemap.viewModel.ImagesViewModel viewModelImagesViewModel = null;
        int viewModelIsShowTalkBooleanViewVISIBLEViewGONE = 0;
        int moreImageVisibility = 0;
        android.view.View.OnClickListener viewModelClickSend = null;
        int viewModelNameEmptyGONEViewVISIBLE = 0;
        int viewModelNameEmptyVISIBLEViewGONE = 0;
        int viewModelIsShowListBooleanViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelClickMore = null;
        Drawable viewModelIsShowTalkDrawable = null;
        TextViewBindingAdapter.OnTextChanged viewModelTalk = null;
        android.databinding.ObservableBoolean viewModelIsShowList = null;
        ObservableList viewModelMGracefulTalkListViewModelDataItems = null;

        // 0x7f covers the five slot bits plus 0x20 and 0x40; with none of them set, no value is
        // read and the pass only runs the included binding at the end.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a pass with only 0x1 (talk text changed) enters this block but skips every
            // other mask below, so the only view updated is the EditText's text.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.talkObservable
                    viewModelTalkObservable = viewModel.talkObservable;
                }
                // Registers this binding on the current talkObservable in slot TALK_OBSERVABLE,
                // replacing any earlier one. With a null viewModel, null is passed and the slot no
                // longer listens.
                updateRegistration(TALK_OBSERVABLE, viewModelTalkObservable);
                // A null field leaves the text null, and that null is what the EditText receives
                // later in this pass.
                if (viewModelTalkObservable != null) {
                    // read viewModel.talkObservable.get()
                    viewModelTalkObservableGet = viewModelTalkObservable.get();
                }
            }
            // 0x60 comes only from a new view model or full invalidation. The plain fields read
            // here are not observed, so changes to them appear only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mClickMore
                    viewModelClickMore = viewModel.mClickMore;
                    // read viewModel.mGraceful
                    viewModelMGraceful = viewModel.mGraceful;
                    // read viewModel.talk
                    viewModelTalk = viewModel.talk;
                    // read viewModel.mImagesViewModel
                    viewModelImagesViewModel = viewModel.mImagesViewModel;
                    // read viewModel.mClickShowTalk
                    viewModelClickShowTalk = viewModel.mClickShowTalk;
                    // read viewModel.mClickSend
                    viewModelClickSend = viewModel.mClickSend;
                    // read viewModel.type
                    viewModelType = viewModel.type;
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                // A null mGraceful leaves the name and entity null, so the name counts as empty
                // below.
                if (viewModelMGraceful != null) {
                    // read viewModel.mGraceful.infoForPatrolEntity
                    viewModelInfoForPatrolEntity = viewModelMGraceful.infoForPatrolEntity;
                    // read viewModel.mGraceful.name
                    viewModelName = viewModelMGraceful.name;
                }


                // read type == 1
                viewModelTypeInt1 = viewModelType == 1;
                // read @string/imageBaseUrl + icon
                imageUrlViewModelIcon = getRoot().getResources().getString(R.string.imageBaseUrl)
                    + viewModelIcon;
                // Marks the branch in the local mask: 0x200000 means type is not 1, and only in
                // that case is type == 2 evaluated further down.
                if((dirtyFlags & 0x60L) != 0) {
                    if(viewModelTypeInt1) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Without infoForPatrolEntity the title, content, location and both time views all
                // get null text.
                if (viewModelInfoForPatrolEntity != null) {
                    // read viewModel.mGraceful.infoForPatrolEntity.locForBaidu
                    viewModelLocForBaidu = viewModelInfoForPatrolEntity.locForBaidu;
                    // read viewModel.mGraceful.infoForPatrolEntity.infoTitle
                    viewModelInfoTitle = viewModelInfoForPatrolEntity.infoTitle;
                    // read viewModel.mGraceful.infoForPatrolEntity.content
                    viewModelContent = viewModelInfoForPatrolEntity.content;
                    // read viewModel.mGraceful.infoForPatrolEntity.createTime
                    viewModelCreateTime = viewModelInfoForPatrolEntity.createTime;
                }


                // read TextUtils.isEmpty(viewModel.mGraceful.name)
                boolean viewModelNameEmpty = TextUtils.isEmpty(viewModelName);
                // Example: a null or empty name makes the icon, name and first time views GONE and
                // the second time view VISIBLE; any other name gives the reverse, so exactly one
                // of the two time views shows createTime.
                if((dirtyFlags & 0x60L) != 0) {
                    if(viewModelNameEmpty) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.mGraceful.name) ? View.GONE : View.VISIBLE
                viewModelNameEmptyGONEViewVISIBLE = ((viewModelNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.mGraceful.name) ? View.VISIBLE : View.GONE
                viewModelNameEmptyVISIBLEViewGONE = ((viewModelNameEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: isShowTalk true gives a VISIBLE talk layout and the up drawable; false or a
            // null field gives GONE and the down drawable.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowTalk
                    viewModelIsShowTalk = viewModel.isShowTalk;
                }
                // Moves slot IS_SHOW_TALK onto the current ObservableBoolean, or clears the slot
                // when the view model or field is null.
                updateRegistration(IS_SHOW_TALK, viewModelIsShowTalk);


                if (viewModelIsShowTalk != null) {
                    // read viewModel.isShowTalk.get()
                    viewModelIsShowTalkGet = viewModelIsShowTalk.get();
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsShowTalkGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read viewModel.isShowTalk.get() ? @drawable/up : @drawable/down
                viewModelIsShowTalkDrawable = ((viewModelIsShowTalkGet) ? (getDrawableFromResource(getRoot(), R.drawable.up)) : (getDrawableFromResource(getRoot(), R.drawable.down)));
                // read viewModel.isShowTalk.get() ? View.VISIBLE : View.GONE
                viewModelIsShowTalkBooleanViewVISIBLEViewGONE = ((viewModelIsShowTalkGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isGraceful only controls whether the show-talk toggle image is shown; a null field
            // counts as false and hides it with GONE.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isGraceful
                    viewModelIsGraceful = viewModel.isGraceful;
                }
                updateRegistration(IS_GRACEFUL, viewModelIsGraceful);


                if (viewModelIsGraceful != null) {
                    // read viewModel.isGraceful.get()
                    viewModelIsGracefulGet = viewModelIsGraceful.get();
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsGracefulGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.isGraceful.get() ? View.VISIBLE : View.GONE
                viewModelIsGracefulBooleanViewVISIBLEViewGONE = ((viewModelIsGracefulGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isShowList drives the talk RecyclerView's visibility; a null field counts as false,
            // giving GONE.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowList
                    viewModelIsShowList = viewModel.isShowList;
                }
                updateRegistration(IS_SHOW_LIST, viewModelIsShowList);


                if (viewModelIsShowList != null) {
                    // read viewModel.isShowList.get()
                    viewModelIsShowListGet = viewModelIsShowList.get();
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsShowListGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.isShowList.get() ? View.VISIBLE : View.GONE
                viewModelIsShowListBooleanViewVISIBLEViewGONE = ((viewModelIsShowListGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs on a new view model, full invalidation or a change in the list itself; the list
            // is registered so later item changes set 0x2.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mGracefulTalkListViewModel
                    viewModelMGracefulTalkListViewModel = viewModel.mGracefulTalkListViewModel;
                }
                if (viewModelMGracefulTalkListViewModel != null) {
                    // read viewModel.mGracefulTalkListViewModel.dataItemView
                    viewModelMGracefulTalkListViewModelDataItemView = viewModelMGracefulTalkListViewModel.dataItemView;
                    // read viewModel.mGracefulTalkListViewModel.dataItems
                    viewModelMGracefulTalkListViewModelDataItems = viewModelMGracefulTalkListViewModel.dataItems;
                }
                // Registered even when null, so a list from an earlier view model stops notifying
                // this binding.
                updateRegistration(TALK_LIST_ITEMS, viewModelMGracefulTalkListViewModelDataItems);
            }
        }
        // 0x200000 was set above only when type is not 1, so type == 2 is tested just then; when
        // the 0x60 block did not run this stays false and its result is not used.
        if ((dirtyFlags & 0x200000L) != 0) {
            // read type == 2
            viewModelTypeInt2 = viewModelType == 2;
        }
        // Example: type 1 or 2 hides moreImageView with GONE; type 3, or type 0 from a null view
        // model, shows it.
        if ((dirtyFlags & 0x60L) != 0) {
            // read type == 1 ? true : type == 2
            boolean viewModelTypeInt1Or2 = ((viewModelTypeInt1) ? (true) : (viewModelTypeInt2));
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModelTypeInt1Or2) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }


            // read type == 1 || type == 2 ? View.GONE : View.VISIBLE
            moreImageVisibility = ((viewModelTypeInt1Or2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Applies every value read from plain fields in one go; the icon, name and first time
        // views share the same name-based visibility.
        if ((dirtyFlags & 0x60L) != 0) {
            iconImageView.setVisibility(viewModelNameEmptyGONEViewVISIBLE);
            DataBindingAdapter.setImageBitMap(iconImageView, imageUrlViewModelIcon);
            // Hands the images view model to the included binding; its views update when it is
            // executed at the end of this method.
            fourImagesBinding.setViewModel(viewModelImagesViewModel);
            // Only the onTextChanged callback is wired. The before, after and inverse listeners
            // are null, so this binding does not write the typed text back into talkObservable.
            TextViewBindingAdapter.setTextWatcher(talkEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelTalk, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            showTalkImageView.setOnClickListener(viewModelClickShowTalk);
            firstTimeTextView.setVisibility(viewModelNameEmptyGONEViewVISIBLE);
            TextViewBindingAdapter.setText(firstTimeTextView, viewModelCreateTime);
            secondTimeTextView.setVisibility(viewModelNameEmptyVISIBLEViewGONE);
            TextViewBindingAdapter.setText(secondTimeTextView, viewModelCreateTime);
            TextViewBindingAdapter.setText(contentTextView, viewModelContent);
            TextViewBindingAdapter.setText(locationTextView, viewModelLocForBaidu);
            moreImageView.setOnClickListener(viewModelClickMore);
            moreImageView.setVisibility(moreImageVisibility);
            nameTextView.setVisibility(viewModelNameEmptyGONEViewVISIBLE);
            TextViewBindingAdapter.setText(nameTextView, viewModelName);
            sendButton.setOnClickListener(viewModelClickSend);
            TextViewBindingAdapter.setText(titleTextView, viewModelInfoTitle);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            talkLayout.setVisibility(viewModelIsShowTalkBooleanViewVISIBLEViewGONE);
            DataBindingAdapter.setImage(showTalkImageView, viewModelIsShowTalkDrawable);
        }
        // 0x40 comes only from invalidateAll, including the call in the constructor, so the input
        // filter and linear layout manager are set on the first pass and not again on
        // setViewModel.
        if ((dirtyFlags & 0x40L) != 0) {
            DataBindingAdapter.setInputFilter(talkEditText, true);
            
            BindingRecyclerViewAdapters.setLayoutManager(myRecycleView, LayoutManagers.linear());
        }
        // Runs on talkObservable changes as well as on a new view model, keeping the EditText text
        // in step with the field.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(talkEditText, viewModelTalkObservableGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            showTalkImageView.setVisibility(viewModelIsGracefulBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            myRecycleView.setVisibility(viewModelIsShowListBooleanViewVISIBLEViewGONE);
        }
        // The adapter is set again whenever the list or the view model changes; the adapter
        // factory, item ids and view holder factory are passed as null.
        if ((dirtyFlags & 0x62L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(myRecycleView, BindingCollectionAdapters.toItemViewArg(viewModelMGracefulTalkListViewModelDataItemView), viewModelMGracefulTalkListViewModelDataItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Runs on every pass so the included layout's pending changes are applied in the same pass
        // as this binding's.
        fourImagesBinding.executePendingBindings();
    }
    /**
     * Uses the default DataBindingComponent; root supplies the layout params and attachToRoot
     * decides whether the new view is added to it.
     */
    public static GracefulListItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GracefulListItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GracefulListItemBinding>inflate(inflater, com.example.administrator.policemap.R.layout.graceful_list_item, root, attachToRoot, bindingComponent);
    }
    public static GracefulListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the resulting root view.
     */
    public static GracefulListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.example.administrator.policemap.R.layout.graceful_list_item, null, false), bindingComponent);
    }
    public static GracefulListItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GracefulListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout gives its root at inflation; any other view, such
        // as one from a different layout, is rejected with a RuntimeException.
        if (!"layout/graceful_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GracefulListItemBinding(bindingComponent, view);
    }
}
