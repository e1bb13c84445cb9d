// Stand-in for me.tatarka.bindingcollectionadapter (version 1), which no registry serves: makes the
// adapter BindingCollectionAdapters.setAdapter puts on a ViewPager (null means the plain one).
package me.tatarka.bindingcollectionadapter.factories;

import android.support.v4.view.ViewPager;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public interface BindingViewPagerAdapterFactory {
    <T> BindingViewPagerAdapter<T> create(ViewPager viewPager, ItemViewArg<T> arg);
}
