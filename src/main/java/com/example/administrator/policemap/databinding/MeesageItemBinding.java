/*
 * Fills one message row from a MessageListItemViewModel. Each pass copies the model's time, plus
 * its entity's title and content, into three text views, and hands its images view model to the
 * included four-image binding. setViewModel and invalidateAll only set dirty bits and request a
 * rebind; executeBindings then rewrites all four targets together, because both bits share the
 * single mask 0x3. The included FourImagesLayoutBinding keeps its own flags, so this binding
 * invalidates it, counts its pending work and flushes it in every pass.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.viewModel.MessageActivityViewModel;

/**
 * Binds one message row: title, time, content and, for duty and warning messages, up to four
 * images in the included four_images_layout. Dirty bits: 0x1 viewModel, 0x2 full rebind. The item
 * fields are plain values, so only setViewModel and invalidateAll refresh the row.
 */
public class MeesageItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the five binding slots that mapBindings fills, of which only slot 4 is an
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include lives inside the root view (index 0) and its binding takes index 4.
        sIncludes.setIncludes(0,
            new String[] {"four_images_layout"},
            new int[] {4},
            new int[] {R.layout.four_images_layout});
        // Null because no view is found by id alone; every bound view is tagged.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView contentTextView;
    private final android.widget.LinearLayout mboundView0;
    /**
     * This field holds the include's binding rather than a view, and it is driven through
     * setViewModel and executePendingBindings below.
     */
    private final FourImagesLayoutBinding mboundView01;
    public final android.widget.TextView timeTextView;
    public final android.widget.TextView titleTextView;
    // variables
    private MessageActivityViewModel.MessageListViewModel.MessageListItemViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MeesageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The slots are 0 for the root, 1 for the title, 2 for the time, 3 for the content and 4
        // for the include's binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentTextView = (android.widget.TextView) bindings[3];
        this.contentTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // There is no tag to clear here, because this slot holds a binding rather than a view.
        this.mboundView01 = (FourImagesLayoutBinding) bindings[4];
        this.timeTextView = (android.widget.TextView) bindings[2];
        this.timeTextView.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[1];
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the pass mask 0x3, so the next pass rewrites every target.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated as well.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row counts as pending while its include still has work, even when the row's own flags
        // are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is the viewModel variable. Any other id returns false.
            case BR.viewModel :
                setViewModel((MessageActivityViewModel.MessageListViewModel.MessageListItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MessageActivityViewModel.MessageListViewModel.MessageListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is the only other bit in 0x3, so setting the same object again still rewrites
            // the whole row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public MessageActivityViewModel.MessageListViewModel.MessageListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTime = null;
        com.example.administrator.policemap.httpEntity.MessageEntity viewModelMMessageEntity = null;
        java.lang.String viewModelMMessageEntityTitle = null;
        java.lang.String viewModelMMessageEntityContent = null;
        com.example.administrator.policemap.viewModel.ImagesViewModel viewModelMImagesViewModel = null;
        MessageActivityViewModel.MessageListViewModel.MessageListItemViewModel viewModel = mViewModel;

        // 0x3 is 0x1 for viewModel or 0x2 for a full rebind, so either cause runs both blocks
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all four locals stay null: the three texts are set to
                // null and the include gets a null images view model.
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.time;
                    // read viewModel.mMessageEntity
                    viewModelMMessageEntity = viewModel.mMessageEntity;
                    // read viewModel.mImagesViewModel
                    viewModelMImagesViewModel = viewModel.mImagesViewModel;
                }


                // Example: a view model with a time but no entity shows the time, while its title
                // and content are set to null.
                if (viewModelMMessageEntity != null) {
                    // read viewModel.mMessageEntity.title
                    viewModelMMessageEntityTitle = viewModelMMessageEntity.title;
                    // read viewModel.mMessageEntity.content
                    viewModelMMessageEntityContent = viewModelMMessageEntity.content;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, viewModelMMessageEntityContent);
            // Management and reminder messages carry no images, so the include gets null and
            // hides all four.
            this.mboundView01.setViewModel(viewModelMImagesViewModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, viewModelTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelMMessageEntityTitle);
        }
        // The included binding runs on every pass so its own pending changes are flushed.
        mboundView01.executePendingBindings();
    }

    public static MeesageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MeesageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates meesage_item and returns the binding
        // created for it.
        return android.databinding.DataBindingUtil.<MeesageItemBinding>inflate(inflater, R.layout.meesage_item, root, attachToRoot, bindingComponent);
    }
    public static MeesageItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MeesageItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the row root's layout parameters from the XML
        // are not applied.
        return bind(inflater.inflate(R.layout.meesage_item, null, false), bindingComponent);
    }
    public static MeesageItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MeesageItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/meesage_item_0" is accepted.
        if (!"layout/meesage_item_0".equals(view.getTag())) {
            // A view from another layout is rejected here before any of the casts in the
            // constructor run.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeesageItemBinding(bindingComponent, view);
    }
}
