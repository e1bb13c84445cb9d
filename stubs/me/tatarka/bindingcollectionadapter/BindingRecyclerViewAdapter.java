// Stand-in for me.tatarka.bindingcollectionadapter (version 1), which no registry serves: a RecyclerView
// adapter that inflates each item's layout through DataBindingUtil, sets the item on the ItemView's
// variable and follows the changes of an ObservableList.
package me.tatarka.bindingcollectionadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;

public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemViewArg<T> mItemViewArg;
    private List<T> mItems;
    private ItemIds<T> mItemIds;
    private ViewHolderFactory mViewHolderFactory;
    private final ListChangedCallback<T> mCallback = new ListChangedCallback<>(this);
    private LayoutInflater mInflater;

    public BindingRecyclerViewAdapter(ItemViewArg<T> itemViewArg) {
        mItemViewArg = itemViewArg;
    }

    /**
     * A different ItemView or selector redraws every row; the same one wrapped again changes nothing.
     */
    public void setItemViewArg(ItemViewArg<T> itemViewArg) {
        boolean changed = !itemViewArg.equals(mItemViewArg);
        mItemViewArg = itemViewArg;
        if (changed) {
            notifyDataSetChanged();
        }
    }

    public void setItems(List<T> items) {
        if (items == mItems) {
            return;
        }
        if (mItems instanceof ObservableList) {
            ((ObservableList<T>) mItems).removeOnListChangedCallback(mCallback);
        }
        mItems = items;
        if (mItems instanceof ObservableList) {
            ((ObservableList<T>) mItems).addOnListChangedCallback(mCallback);
        }
        notifyDataSetChanged();
    }

    public void setItemIds(ItemIds<T> itemIds) {
        mItemIds = itemIds;
        setHasStableIds(itemIds != null);
    }

    public void setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
        mViewHolderFactory = viewHolderFactory;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * The view type is the layout the ItemView or selector picks for the item.
     */
    @Override
    public int getItemViewType(int position) {
        return mItemViewArg.select(position, mItems.get(position)).layoutRes();
    }

    @Override
    public long getItemId(int position) {
        return mItemIds == null ? RecyclerView.NO_ID : mItemIds.getItemId(position, mItems.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutRes) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(mInflater, layoutRes, parent, false);
        if (binding == null) {
            throw new IllegalStateException("no binding class for layout "
                    + parent.getResources().getResourceName(layoutRes));
        }
        return mViewHolderFactory != null ? mViewHolderFactory.createViewHolder(binding) : new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = mItems.get(position);
        ItemView itemView = mItemViewArg.select(position, item);
        ViewDataBinding binding = holder instanceof BindingViewHolder
                ? ((BindingViewHolder) holder).binding : DataBindingUtil.getBinding(holder.itemView);
        bind(binding, itemView, item);
    }

    static void bind(ViewDataBinding binding, ItemView itemView, Object item) {
        if (!binding.setVariable(itemView.bindingVariable(), item)) {
            throw new IllegalStateException("layout " + binding.getRoot().getResources().getResourceName(itemView.layoutRes())
                    + " has no binding variable " + itemView.bindingVariable());
        }
        binding.executePendingBindings();
    }

    public interface ItemIds<T> {
        long getItemId(int position, T item);
    }

    public interface ViewHolderFactory {
        RecyclerView.ViewHolder createViewHolder(ViewDataBinding binding);
    }

    private static class BindingViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the adapter weakly, so a list that outlives its screen does not keep the adapter.
     */
    private static class ListChangedCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private final WeakReference<BindingRecyclerViewAdapter<T>> mAdapter;

        ListChangedCallback(BindingRecyclerViewAdapter<T> adapter) {
            mAdapter = new WeakReference<>(adapter);
        }

        private BindingRecyclerViewAdapter<T> adapter(ObservableList<T> sender) {
            BindingRecyclerViewAdapter<T> adapter = mAdapter.get();
            if (adapter == null) {
                sender.removeOnListChangedCallback(this);
            }
            return adapter;
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            BindingRecyclerViewAdapter<T> adapter = adapter(sender);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            BindingRecyclerViewAdapter<T> adapter = adapter(sender);
            if (adapter != null) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            BindingRecyclerViewAdapter<T> adapter = adapter(sender);
            if (adapter != null) {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            BindingRecyclerViewAdapter<T> adapter = adapter(sender);
            if (adapter != null) {
                // A move of more than one item redraws the whole list in this stub, where the
                // library reports each item's move with notifyItemMoved.
                if (itemCount == 1) {
                    adapter.notifyItemMoved(fromPosition, toPosition);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            BindingRecyclerViewAdapter<T> adapter = adapter(sender);
            if (adapter != null) {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        }
    }
}
