// Stand-in for me.tatarka.bindingcollectionadapter (version 1), which no registry serves: a ViewPager
// adapter that inflates each page's layout through DataBindingUtil, sets the item on the ItemView's
// variable and redraws the pages when the ObservableList changes.
package me.tatarka.bindingcollectionadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class BindingViewPagerAdapter<T> extends PagerAdapter {
    private ItemViewArg<T> mItemViewArg;
    private List<T> mItems;
    private PageTitles<T> mPageTitles;
    private final ListChangedCallback<T> mCallback = new ListChangedCallback<>(this);
    private final HashMap<View, T> mPageItems = new HashMap<>();
    private LayoutInflater mInflater;

    public BindingViewPagerAdapter(ItemViewArg<T> itemViewArg) {
        mItemViewArg = itemViewArg;
    }

    public void setItemViewArg(ItemViewArg<T> itemViewArg) {
        boolean changed = !itemViewArg.equals(mItemViewArg);
        mItemViewArg = itemViewArg;
        if (changed) {
            mPageItems.clear();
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

    public void setPageTitles(PageTitles<T> pageTitles) {
        mPageTitles = pageTitles;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageTitles == null ? null : mPageTitles.getPageTitle(position, mItems.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(container.getContext());
        }
        T item = mItems.get(position);
        ItemView itemView = mItemViewArg.select(position, item);
        ViewDataBinding binding = DataBindingUtil.inflate(mInflater, itemView.layoutRes(), container, false);
        if (binding == null) {
            // A layout with no binding class fails here with this message; the library itself goes
            // on with the null binding and fails later, when it binds the item.
            throw new IllegalStateException("no binding class for layout "
                    + container.getResources().getResourceName(itemView.layoutRes()));
        }
        BindingRecyclerViewAdapter.bind(binding, itemView, item);
        View page = binding.getRoot();
        container.addView(page);
        // This stub matches pages to items through this map and never sets the page root's tag;
        // the library instead tags each page root with its item and matches on that tag.
        mPageItems.put(page, item);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mPageItems.remove(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * A page keeps its place while its item is still in the list; a page whose item left is rebuilt.
     */
    @Override
    public int getItemPosition(Object object) {
        if (mItems != null && mPageItems.containsKey(object)) {
            T item = mPageItems.get(object);
            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i) == item) {
                    return i;
                }
            }
        }
        return POSITION_NONE;
    }

    public interface PageTitles<T> {
        CharSequence getPageTitle(int position, T item);
    }

    private static class ListChangedCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private final WeakReference<BindingViewPagerAdapter<T>> mAdapter;

        ListChangedCallback(BindingViewPagerAdapter<T> adapter) {
            mAdapter = new WeakReference<>(adapter);
        }

        private void changed(ObservableList<T> sender) {
            BindingViewPagerAdapter<T> adapter = mAdapter.get();
            if (adapter == null) {
                sender.removeOnListChangedCallback(this);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            changed(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            changed(sender);
        }
    }
}
