/*
 * Base class for bindingcollectionadapter item view selectors. It fixes the number of view types
 * at construction and leaves select, which picks each item's layout, to subclasses.
 */
package com.example.administrator.policemap.widget;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

abstract public class MyItemViewSelector<T> implements ItemViewSelector<T> {
    public int viewTypeCount;

    public MyItemViewSelector(int viewTypeCount) {
        this.viewTypeCount = viewTypeCount;
    }

    @Override
    public abstract void select(ItemView itemView, int position, T item);

    @Override
    public int viewTypeCount() {
        return viewTypeCount;
    }
}
