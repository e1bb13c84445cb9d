/*
 * Fills one talk-list row from the item view model's mReplyForInfo: the speaker's name followed by
 * the mao string, and the reply content. The constructor locates the three tagged views and marks
 * everything dirty. setViewModel flags a change and requests a rebind. executeBindings clears the
 * flags under the lock, reads the name and content with null checks, and writes both TextViews.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;

public class TalkItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2 shows the reply content; the root layout gets no value.
     */
    private final android.widget.TextView mboundView2;
    // variables
    private com.example.administrator.policemap.viewModel.GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel.GracefulTalkListViewModel.GracefulTalkListItemViewModel mViewModel;
    // dirty flags: 0x1 view model changed, 0x2 everything invalidated
    private long mDirtyFlags = -1L;

        /**
         * The name TextView is public, so holders can reach it directly. This binding still
         * overwrites its text on each pass.
         */
        public final android.widget.TextView name;

    public TalkItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 1 becomes name and slot 2 becomes mboundView2. Tags are cleared after lookup, and
        // invalidateAll ensures a first full pass.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so invalidating rewrites both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false, and a wrong class fails the cast.
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.example.administrator.policemap.viewModel.GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel.GracefulTalkListViewModel.GracefulTalkListItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before 0x1 is ORed in under the lock. The views change only when
     * executeBindings runs after requestRebind.
     */
    public void setViewModel(com.example.administrator.policemap.viewModel.GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel.GracefulTalkListViewModel.GracefulTalkListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.example.administrator.policemap.viewModel.GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel.GracefulTalkListViewModel.GracefulTalkListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the view model is observed, so reply edits show only after setViewModel
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps a concurrent setViewModel from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReplyForInfoNameText = null;
        java.lang.String viewModelReplyForInfoMReplyForInfoEntityContent = null;
        com.example.administrator.policemap.viewModel.GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel.GracefulTalkListViewModel.GracefulTalkListItemViewModel viewModel = mViewModel;
        com.example.administrator.policemap.httpEntity.ReplyForInfoEntity viewModelReplyForInfoMReplyForInfoEntity = null;
        com.example.administrator.policemap.httpEntity.ReplyForInfoEntity.Response.ReplyForInfo viewModelReplyForInfo = null;
        java.lang.String viewModelReplyForInfoName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mReplyForInfo
                    viewModelReplyForInfo = viewModel.mReplyForInfo;
                }


                // A null view model or reply skips both reads, so the name stays null and the
                // content stays null.
                if (viewModelReplyForInfo != null) {
                    // read viewModel.mReplyForInfo.name
                    viewModelReplyForInfoName = viewModelReplyForInfo.name;
                    // read viewModel.mReplyForInfo.mReplyForInfoEntity
                    viewModelReplyForInfoMReplyForInfoEntity = viewModelReplyForInfo.mReplyForInfoEntity;
                }


                // read viewModel.mReplyForInfo.name + getRoot().getResources().getString(R.string.mao)
                viewModelReplyForInfoNameText = ((viewModelReplyForInfoName) + (getRoot().getResources().getString(R.string.mao)));


                // The content comes from a nested entity and is null-checked separately from the
                // name.
                if (viewModelReplyForInfoMReplyForInfoEntity != null) {
                    // read viewModel.mReplyForInfo.mReplyForInfoEntity.content
                    viewModelReplyForInfoMReplyForInfoEntityContent = viewModelReplyForInfoMReplyForInfoEntity.content;
                }
        }
        // Both views are written whenever either dirty bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelReplyForInfoMReplyForInfoEntityContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelReplyForInfoNameText);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component. The parent-less pair
     * inflates talk_item and routes it through bind.
     */
    public static TalkItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TalkItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TalkItemBinding>inflate(inflater, R.layout.talk_item, root, attachToRoot, bindingComponent);
    }
    public static TalkItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TalkItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.talk_item, null, false), bindingComponent);
    }
    public static TalkItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TalkItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/talk_item_0; any other tag, including none, throws
        // RuntimeException.
        if (!"layout/talk_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TalkItemBinding(bindingComponent, view);
    }
}
