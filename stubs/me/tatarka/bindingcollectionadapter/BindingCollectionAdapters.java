// Stand-in for me.tatarka.bindingcollectionadapter (version 1), which no registry serves: the
// ItemView conversions and the ViewPager binding adapter the binding classes call.
package me.tatarka.bindingcollectionadapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

import me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory;

public class BindingCollectionAdapters {
    private BindingCollectionAdapters() {
    }

    public static <T> ItemViewArg<T> toItemViewArg(ItemView itemView) {
        return itemView == null ? null : ItemViewArg.<T>of(itemView);
    }

    public static <T> ItemViewArg<T> toItemViewArg(ItemViewSelector<T> selector) {
        return selector == null ? null : ItemViewArg.of(selector);
    }

    /**
     * Same as BindingRecyclerViewAdapters.setAdapter, for a ViewPager.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(ViewPager viewPager, ItemViewArg<T> arg, List<T> items,
                                      BindingViewPagerAdapterFactory factory,
                                      BindingViewPagerAdapter.PageTitles<T> pageTitles) {
        // A null ItemView leaves the pager as it is in this stub, where the library throws
        // IllegalArgumentException.
        if (arg == null) {
            return;
        }
        PagerAdapter current = viewPager.getAdapter();
        if (current instanceof BindingViewPagerAdapter) {
            BindingViewPagerAdapter<T> adapter = (BindingViewPagerAdapter<T>) current;
            adapter.setItemViewArg(arg);
            adapter.setItems(items);
            return;
        }
        BindingViewPagerAdapter<T> adapter = factory != null
                ? factory.create(viewPager, arg) : new BindingViewPagerAdapter<>(arg);
        adapter.setPageTitles(pageTitles);
        adapter.setItems(items);
        viewPager.setAdapter(adapter);
    }
}
