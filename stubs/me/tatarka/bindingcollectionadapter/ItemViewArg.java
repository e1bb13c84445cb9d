// Stand-in for me.tatarka.bindingcollectionadapter (version 1), which no registry serves: a fixed
// ItemView or a selector, as the adapters receive it from BindingCollectionAdapters.toItemViewArg.
package me.tatarka.bindingcollectionadapter;

public final class ItemViewArg<T> {
    private final ItemView itemView;
    private final ItemViewSelector<T> selector;

    private ItemViewArg(ItemView itemView, ItemViewSelector<T> selector) {
        this.itemView = itemView;
        this.selector = selector;
    }

    public static <T> ItemViewArg<T> of(ItemView itemView) {
        return new ItemViewArg<>(itemView, null);
    }

    public static <T> ItemViewArg<T> of(ItemViewSelector<T> selector) {
        return new ItemViewArg<>(ItemView.of(0, 0), selector);
    }

    /**
     * Returns the ItemView of the item at position; with a selector the same instance is reused.
     */
    public ItemView select(int position, T item) {
        if (selector != null) {
            selector.select(itemView, position, item);
        }
        return itemView;
    }

    public int viewTypeCount() {
        return selector != null ? selector.viewTypeCount() : 1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemViewArg)) {
            return false;
        }
        ItemViewArg<?> other = (ItemViewArg<?>) o;
        return selector != null ? selector == other.selector : other.selector == null && itemView == other.itemView;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(selector != null ? selector : itemView);
    }
}
