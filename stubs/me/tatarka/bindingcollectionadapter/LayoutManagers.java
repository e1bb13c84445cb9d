// Stand-in for me.tatarka.bindingcollectionadapter (version 1), which no registry serves: layout
// managers for BindingRecyclerViewAdapters.setLayoutManager.
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Offers only linear(); the library also has oriented linear, grid and staggered-grid factories.
 */
public class LayoutManagers {
    private LayoutManagers() {
    }

    /**
     * A vertical LinearLayoutManager.
     */
    public static LayoutManagerFactory linear() {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext());
            }
        };
    }

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
