/*
 * Binds a list screen to an AppViewModel. The model's item list and item-view selector feed a
 * RecyclerView adapter, its isSelected flag shows or hides the RelativeLayout, and its type shows
 * the extra view only when it equals 1. Setting the model, a change to the observed list or a
 * change to isSelected each ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits and refreshes only the views their masks cover. Bits 1, 2, 4
 * and 8 mean list changed, isSelected changed, model replaced and full invalidation.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.viewModel.AppViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

    /**
     * Holds the three mapped views and the current model; views are written only in
     * executeBindings, never directly in the setters.
     */
    public class AppBinding extends ViewDataBinding {
        @Nullable
        private static final IncludedLayouts includes = null;
        @Nullable
        private static final SparseIntArray viewsWithIds = null;
        @NonNull
        private final RelativeLayout relativeLayout;
        @NonNull
        private final RecyclerView recyclerView;
        @NonNull
        public final View view;
        /**
         * May be null; a pass then binds a null list and selector, hides relativeLayout and hides
         * view.
         */
        private AppViewModel mViewModel;

        // bit flags for lazy registered bindings
        private long mDirtyFlags = -1L;

        public AppBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // The 2 reserves two observable slots, matching local field ids 0 (item list) and 1
            // (isSelected) handled in onFieldChange.
            super(bindingComponent, root, 2);
            // Index 0 is the root RelativeLayout, 1 the RecyclerView and 2 the plain view; the
            // casts below depend on this order.
            final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
            this.relativeLayout = (RelativeLayout) bindings[0];
            this.relativeLayout.setTag(null);
            this.recyclerView = (RecyclerView) bindings[1];
            this.recyclerView.setTag(null);
            this.view = (View) bindings[2];
            this.view.setTag(null);
            setRootTag(root);
            // Schedules the first full pass so the layout manager, adapter and visibilities are
            // set even if no model is ever assigned.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                // Bit 8 alone gives a full refresh, because every mask tested in executeBindings
                // (0xd, 0xe, 0xc, 0x8) contains it.
                mDirtyFlags = 8L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any bit still set, including one set while a pass is running, counts as pending.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            switch (variableId) {
                // viewModel
                case BR.viewModel :
                    setViewModel((com.example.administrator.policemap.viewModel.AppViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
        }

        public void setViewModel(@Nullable com.example.administrator.policemap.viewModel.AppViewModel ViewModel) {
            // The field is written before the bit is set, so the pass requested below reads the
            // new model.
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 4 is in masks 0xd, 0xe and 0xc, so a new model re-reads the list, isSelected
                // and type, but does not reset the layout manager (mask 0x8).
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
        @Nullable
        public com.example.administrator.policemap.viewModel.AppViewModel getViewModel() {
            return mViewModel;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeDataItems((ObservableList<AppViewModel.AppItemViewModel>) object, fieldId);
                case 1 :
                    return onChangeIsSelected((ObservableBoolean) object, fieldId);
            }
            return false;
        }

        /**
         * Only field id 0 marks the list dirty with bit 1; any other id returns false and leaves
         * the flags alone.
         */
        private boolean onChangeDataItems(ObservableList<AppViewModel.AppItemViewModel> DataItems, int fieldId) {
            boolean result = false;
            switch (fieldId) {
                case 0 :

                {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                    }
                    result = true;
                    break;
                }

            }
            return result;
        }
        /**
         * Same rule as for the list, but sets bit 2 so only relativeLayout's visibility is
         * refreshed.
         */
        private boolean onChangeIsSelected(ObservableBoolean IsSelected, int fieldId) {
            boolean result = false;
            switch (fieldId) {
                case 0 :

                {
                    synchronized(this) {
                        mDirtyFlags |= 2L;
                    }
                    result = true;
                    break;
                }

            }
            return result;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // A local copy keeps the whole pass on one model even if setViewModel runs meanwhile.
            final com.example.administrator.policemap.viewModel.AppViewModel viewModel = mViewModel;
            ItemViewSelector<AppViewModel.AppItemViewModel> viewModelDataItemView = null;
            int viewModelType = 0;
            ObservableList<AppViewModel.AppItemViewModel> viewModelDataItems = null;
            boolean viewModelIsSelectedGet = false;
            boolean viewModelTypeEqual1 = false;
            ObservableBoolean viewModelIsSelected = null;
            int viewModelIsSelectedVisibility = 0;
            int viewModelTypeEqual1Visibility = 0;

            if ((dirtyFlags & 0xfL) != 0) {

                        if ((dirtyFlags & 0xdL) != 0) {
                                // read viewModel != null ? viewModel.dataItems : null
                                viewModelDataItems = ((viewModel) != (null)) ? viewModel.dataItems : null;
                                // read viewModel != null ? viewModel.dataItemView : null
                                viewModelDataItemView = ((viewModel) != (null)) ? viewModel.dataItemView : null;
                                // Moves slot 0's listener onto the current list, or clears it when
                                // null, so later edits to that list reach onChangeDataItems.
                                updateRegistration(0, viewModelDataItems);
                        }
                        // Example: a toggled isSelected gives dirtyFlags 2; 2 & 0xd is 0, so the
                        // adapter is left alone, while 2 & 0xe is 2, so only relativeLayout's
                        // visibility is recomputed.
                        if ((dirtyFlags & 0xeL) != 0) {
                                // read viewModel != null ? viewModel.isSelected : null
                                viewModelIsSelected = ((viewModel) != (null)) ? viewModel.isSelected : null;
                                // Likewise moves slot 1's listener to the current isSelected
                                // observable.
                                updateRegistration(1, viewModelIsSelected);


                                // read viewModel.isSelected != null ? viewModel.isSelected.get() : false
                                viewModelIsSelectedGet = ((viewModelIsSelected) != (null)) ? viewModelIsSelected.get() : false;
                            if((dirtyFlags & 0xeL) != 0) {
                                if(viewModelIsSelectedGet) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                            }


                                // read viewModel.isSelected.get() ? View.VISIBLE : View.GONE
                                viewModelIsSelectedVisibility = ((viewModelIsSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                        // Type has no registered observable, so it is re-read only on bits 4 or 8;
                        // changing it on the same model is not shown until the model is set again
                        // or all is invalidated.
                        if ((dirtyFlags & 0xcL) != 0) {
                                // read viewModel != null ? viewModel.type : 0
                                viewModelType = ((viewModel) != (null)) ? viewModel.type : 0;


                                // read viewModel.type == 1
                                viewModelTypeEqual1 = (viewModelType) == (1);
                            if((dirtyFlags & 0xcL) != 0) {
                                if(viewModelTypeEqual1) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                }
                            }

                                // read viewModel.type == 1 ? View.VISIBLE : View.GONE
                                viewModelTypeEqual1Visibility = ((viewModelTypeEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    this.relativeLayout.setVisibility(viewModelIsSelectedVisibility);
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    // Runs only on bit 8, so the linear layout manager is installed at creation or
                    // full invalidation rather than on every model change.
                    BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // The selector and list are passed together so the adapter's items and their
                    // layouts come from the same model.
                    BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
                            BindingCollectionAdapters.toItemViewArg(viewModelDataItemView), viewModelDataItems,
                            (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null,
                            (BindingRecyclerViewAdapter.ViewHolderFactory) null);
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    this.view.setVisibility(viewModelTypeEqual1Visibility);
                }

        }

        @NonNull
        public static AppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static AppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // Inflates R.layout.app through DataBindingUtil, which creates this binding for the
            // inflated root.
            return DataBindingUtil.inflate(inflater, R.layout.app, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static AppBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static AppBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent, so the root gets no layout parameters from a container,
            // then goes through the tag check in bind.
            return bind(inflater.inflate(R.layout.app, null, false), bindingComponent);
        }
        @NonNull
        public static AppBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static AppBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Only a root tagged "layout/app_0" belongs to this binding; any other tag, including
            // none, throws.
            if (!"layout/app_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new AppBinding(bindingComponent, view);
        }
    }
