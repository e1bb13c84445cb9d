/*
 * Binds one list row to an AppViewModel.AppItemViewModel. The model's icon, click listener and
 * type drive the row's image, its click handling and which of two image views is shown. Its
 * observable appItemEntity supplies the row's name text and a red or gray check drawable.
 * Replacing the model sets bit 2, a change to appItemEntity sets bit 1 and full invalidation sets
 * bit 4. executeBindings reads and clears these bits and refreshes the views whose mask they hit:
 * type, icon and listener are read only on bits 2 or 4, while the entity is re-read on any bit.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.entity.AppEntity;
import com.example.administrator.policemap.util.DataBindingAdapter;
import com.example.administrator.policemap.viewModel.AppViewModel;

    /**
     * Keeps the six mapped views and the current row model; views are written only in
     * executeBindings.
     */
    public class AppItemBinding extends ViewDataBinding {
        @Nullable
        private static final IncludedLayouts includes = null;
        @Nullable
        private static final SparseIntArray viewsWithIds = null;
        @NonNull
        private final FrameLayout rootFrameLayout;
        @NonNull
        private final RelativeLayout itemLayout;
        @NonNull
        public final ImageView itemTwoImageView;
        @NonNull
        private final TextView nameTextView;
        @NonNull
        private final ImageView leftImageView;
        @NonNull
        private final ImageView chooseImageView;
        /**
         * May be null; the row then shows no name, the gray check, and the visibilities for type
         * 0.
         */
        private AppViewModel.AppItemViewModel mViewModel;

        // bit flags for lazy registered bindings
        private long mDirtyFlags = -1L;

        public AppItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // One observable slot, id 0, used for the model's appItemEntity field.
            super(bindingComponent, root, 1);
            // Index order is 0 root FrameLayout, 1 item RelativeLayout, 2 icon image, 3 name text,
            // 4 left image, 5 choose image; fields are assigned by index, so the statement order
            // below does not matter.
            final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
            this.itemTwoImageView = (ImageView) bindings[2];
            this.itemTwoImageView.setTag(null);
            this.rootFrameLayout = (FrameLayout) bindings[0];
            this.rootFrameLayout.setTag(null);
            this.itemLayout = (RelativeLayout) bindings[1];
            this.itemLayout.setTag(null);
            this.nameTextView = (TextView) bindings[3];
            this.nameTextView.setTag(null);
            this.leftImageView = (ImageView) bindings[4];
            this.leftImageView.setTag(null);
            this.chooseImageView = (ImageView) bindings[5];
            this.chooseImageView.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                // Bit 4 lies in both masks used in executeBindings (0x6 and 0x7), so it refreshes
                // every view.
                mDirtyFlags = 4L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any bit still set counts as pending.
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
                    setViewModel((com.example.administrator.policemap.viewModel.AppViewModel.AppItemViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
        }

        public void setViewModel(@Nullable com.example.administrator.policemap.viewModel.AppViewModel.AppItemViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 2 hits both masks, so a new model refreshes icon, listener, visibilities,
                // name and check image in one pass.
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
        @Nullable
        public com.example.administrator.policemap.viewModel.AppViewModel.AppItemViewModel getViewModel() {
            return mViewModel;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeAppItemEntity((ObservableField<AppEntity.AppItemEntity>) object, fieldId);
            }
            return false;
        }

        /**
         * Only field id 0 marks the entity dirty with bit 1; other ids return false and change
         * nothing.
         */
        private boolean onChangeAppItemEntity(ObservableField<AppEntity.AppItemEntity> AppItemEntity, int fieldId) {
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

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Copying and clearing under the lock means a change during this pass sets fresh bits
            // and triggers another pass.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // A local copy keeps the pass on one model even if setViewModel runs meanwhile.
            final com.example.administrator.policemap.viewModel.AppViewModel.AppItemViewModel viewModel = mViewModel;
            Drawable appItemEntityIsChooseDrawable = null;
            View.OnClickListener viewModelOnClickListener = null;
            int viewModelTypeEqual3Visible = 0;
            ObservableField<AppEntity.AppItemEntity> appItemEntityField = null;
            String appItemEntityItemName = null;
            boolean appItemEntityIsChoose = false;
            AppEntity.AppItemEntity appItemEntity = null;
            int viewModelType = 0;
            Drawable viewModelIcon = null;
            int viewModelTypeEqual3Gone = 0;

            if ((dirtyFlags & 0x7L) != 0) {

                        if ((dirtyFlags & 0x6L) != 0) {
                                // With a null model these stay null and 0, so the icon image gets
                                // null and the row gets no click listener.
                                if ((viewModel) != (null)) {
                                    viewModelOnClickListener = viewModel.onClickListener;
                                    viewModelType = viewModel.type;
                                    viewModelIcon = viewModel.icon;
                                }
                                // read viewModel.type == 3
                                boolean viewModelTypeEqual3 = (viewModelType) == (3);
                            if((dirtyFlags & 0x6L) != 0) {
                                if(viewModelTypeEqual3) {
                                        dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                                }
                            }

                                // read viewModel.type == 3 ? View.VISIBLE : View.GONE
                                viewModelTypeEqual3Visible = ((viewModelTypeEqual3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                                // read viewModel.type == 3 ? View.GONE : View.VISIBLE
                                viewModelTypeEqual3Gone = ((viewModelTypeEqual3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        }
                                // read viewModel != null ? viewModel.appItemEntity : null
                                appItemEntityField = ((viewModel) != (null)) ? viewModel.appItemEntity : null;
                                // Moves slot 0's listener to the current field so later changes to
                                // it reach onChangeAppItemEntity.
                                updateRegistration(0, appItemEntityField);
                                appItemEntity = ((appItemEntityField) != (null)) ? appItemEntityField.get() : null;
                                // A null field or null entity leaves the name null and the choice
                                // false.
                                if ((appItemEntity) != (null)) {
                                    appItemEntityItemName = appItemEntity.getItemName();
                                    appItemEntityIsChoose = appItemEntity.isChoose();
                                }
                            if((dirtyFlags & 0x7L) != 0) {
                                if(appItemEntityIsChoose) {
                                        dirtyFlags |= 0x10L;
                                }
                                else {
                                        dirtyFlags |= 0x8L;
                                }
                            }

                                // read appItemEntity.isChoose() ? R.drawable.check_red : R.drawable.check_gray
                                appItemEntityIsChooseDrawable = ((appItemEntityIsChoose) ? (getDrawableFromResource(getRoot(), R.drawable.check_red)) : (getDrawableFromResource(getRoot(), R.drawable.check_gray)));
                }
                // On bit 1 alone this block is skipped, so icon, listener and visibilities keep
                // their last values while only the name and check image change.
                if ((dirtyFlags & 0x6L) != 0) {
                    DataBindingAdapter.setImage(this.itemTwoImageView,
                            viewModelIcon);
                    this.itemLayout.setOnClickListener(viewModelOnClickListener);
                    this.leftImageView.setVisibility(viewModelTypeEqual3Gone);
                    this.chooseImageView.setVisibility(viewModelTypeEqual3Visible);
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    TextViewBindingAdapter.setText(this.nameTextView,
                            appItemEntityItemName);
                    // chooseImageView gets its visibility in the block above and its drawable
                    // here, so on a model change both are set in the same pass.
                    DataBindingAdapter.setImage(this.chooseImageView,
                            appItemEntityIsChooseDrawable);
                }

        }

        @NonNull
        public static AppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static AppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // Inflates R.layout.app_item through DataBindingUtil, which creates this binding for
            // the inflated root.
            return DataBindingUtil.inflate(inflater, R.layout.app_item, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static AppItemBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static AppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent, so no container layout parameters apply, then checks the
            // tag in bind.
            return bind(inflater.inflate(R.layout.app_item, null, false), bindingComponent);
        }
        @NonNull
        public static AppItemBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static AppItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Only a root tagged "layout/app_item_0" is accepted; any other tag, including none,
            // throws.
            if (!"layout/app_item_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new AppItemBinding(bindingComponent, view);
        }
    }
