// Stand-in for me.tatarka.bindingcollectionadapter (version 1), which no registry serves: makes the
// adapter BindingRecyclerViewAdapters.setAdapter puts on a RecyclerView (null means the plain one).
package me.tatarka.bindingcollectionadapter.factories;

import android.support.v7.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public interface BindingRecyclerViewAdapterFactory {
    <T> BindingRecyclerViewAdapter<T> create(RecyclerView recyclerView, ItemViewArg<T> arg);
}
