// Stand-in for me.tatarka.bindingcollectionadapter (version 1), which no registry serves: the
// RecyclerView binding adapters the binding classes call.
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class BindingRecyclerViewAdapters {
    private BindingRecyclerViewAdapters() {
    }

    /**
     * The first call puts an adapter on the RecyclerView; later calls (the bindings repeat it on every
     * list change) hand the same adapter the ItemView and list. Without an ItemView nothing is shown.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemViewArg<T> arg, List<T> items,
                                      BindingRecyclerViewAdapterFactory factory,
                                      BindingRecyclerViewAdapter.ItemIds<T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory) {
        if (arg == null) {
            return;
        }
        RecyclerView.Adapter current = recyclerView.getAdapter();
        if (current instanceof BindingRecyclerViewAdapter) {
            BindingRecyclerViewAdapter<T> adapter = (BindingRecyclerViewAdapter<T>) current;
            adapter.setItemViewArg(arg);
            adapter.setItems(items);
            return;
        }
        BindingRecyclerViewAdapter<T> adapter = factory != null
                ? factory.create(recyclerView, arg) : new BindingRecyclerViewAdapter<>(arg);
        adapter.setItemIds(itemIds);
        adapter.setViewHolderFactory(viewHolderFactory);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
    }

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        if (layoutManagerFactory != null) {
            recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
        }
    }
}
