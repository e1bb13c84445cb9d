// Stand-in for me.tatarka.bindingcollectionadapter (version 1), which no registry serves: chooses the
// ItemView (variable and layout) of each item.
package me.tatarka.bindingcollectionadapter;

public interface ItemViewSelector<T> {
    void select(ItemView itemView, int position, T item);

    int viewTypeCount();
}
