/*
 * Static binding adapters that connect layout attributes to views such as image views, tabs,
 * pagers, spinners, refresh layouts and lists. Most adapters pass the bound value straight to the
 * view. Some first skip a value the view already has. The only shared state is sLoadMoreListeners.
 * It remembers the scroll listener that onLoadMoreCommand gave each RecyclerView, so a later
 * binding replaces that listener instead of stacking another one.
 */
package com.example.administrator.policemap.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.example.administrator.policemap.widget.TabView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Map;
import java.util.WeakHashMap;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

/**
 * The binding adapters of the layouts; the binding classes call these statics directly.
 */
public class DataBindingAdapter {

    /**
     * The keys are weak, so a RecyclerView that is no longer in use can still be collected. The
     * map holds at most one listener per view.
     */
    private static final Map<RecyclerView, RecyclerView.OnScrollListener> sLoadMoreListeners = new WeakHashMap<>();

    public static void setImageBitMap(SimpleDraweeView simpleDraweeView, String url) {
        simpleDraweeView.setImageURI(url);
    }

    public static void setImageBitMap(TabView tabView, Drawable drawable) {
        tabView.setImageDrawable(drawable);
    }

    public static void setTextColor(TabView tabView, ColorStateList colorStateList) {
        tabView.setTextColor(colorStateList);
    }

    public static void setImage(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * true: emoji and other characters outside the Basic Multilingual Plane are dropped as they
     * are typed or pasted, since the server cannot store them.
     */
    public static void setInputFilter(EditText editText, boolean isFilter) {
        // false only skips adding the filter. An EmojiFilter that an earlier binding added stays
        // in place.
        if (!isFilter) {
            return;
        }
        // The existing filters, such as a length limit set in the layout, are kept, and the emoji
        // filter is added after them.
        InputFilter[] filters = editText.getFilters();
        // Without this check, binding the same view again would add one more EmojiFilter every
        // time.
        for (InputFilter filter : filters) {
            if (filter instanceof EmojiFilter) {
                return;
            }
        }
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new EmojiFilter();
        editText.setFilters(newFilters);
    }

    public static void setPosition(Spinner spinner, int position) {
        // The selection is set only when it differs, so binding the position the spinner already
        // shows does nothing.
        if (spinner.getSelectedItemPosition() != position) {
            spinner.setSelection(position);
        }
    }

    public static void selectedWhichPager(ViewPager viewPager, int position) {
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    public static void setOnPageChangeListener(ViewPager viewPager, ViewPager.OnPageChangeListener listener) {
        // This sets the pager's single listener rather than adding one, so a later binding
        // replaces the earlier listener.
        viewPager.setOnPageChangeListener(listener);
    }

    public static void onRefreshCommand(SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    public static void onRefreshCommand(SwipeRefreshLayout swipeRefreshLayout, boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * Executes the command with the last visible position each time the list comes to rest
     * showing its last item.
     */
    public static void onLoadMoreCommand(RecyclerView recyclerView, final ReplyCommand<Integer> onLoadMoreCommand) {
        // Removes the listener that an earlier binding added. Each view then has at most one
        // load-more listener, and a null command just clears it.
        RecyclerView.OnScrollListener old = sLoadMoreListeners.remove(recyclerView);
        if (old != null) {
            recyclerView.removeOnScrollListener(old);
        }
        if (onLoadMoreCommand == null) {
            return;
        }
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The check runs only when scrolling stops, so one fling past the end triggers at
                // most one call.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getAdapter() == null) {
                    return;
                }
                int itemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition = getLastVisibleItemPosition(recyclerView);
                // Example: with 20 items and item 19 visible last, the command runs with 19. The
                // itemCount > 0 test is needed because an empty list gives itemCount - 1 = -1,
                // which equals NO_POSITION.
                if (itemCount > 0 && lastVisibleItemPosition == itemCount - 1) {
                    onLoadMoreCommand.execute(lastVisibleItemPosition);
                }
            }
        };
        recyclerView.addOnScrollListener(listener);
        sLoadMoreListeners.put(recyclerView, listener);
    }

    /**
     * @param orientation RecyclerView.HORIZONTAL (0) or RecyclerView.VERTICAL (1)
     */
    public static LayoutManagers.LayoutManagerFactory linear(final int orientation, final boolean reverseLayout) {
        // Each call to create builds a new manager from the RecyclerView it is given, using that
        // view's context.
        return new LayoutManagers.LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
            }
        };
    }

    public static void smoothToPosition(RecyclerView recyclerView, int position) {
        // A position outside 0 to itemCount - 1, or a list with no adapter yet, is ignored rather
        // than passed on.
        if (recyclerView.getAdapter() != null && position >= 0 && position < recyclerView.getAdapter().getItemCount()) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    private static int getLastVisibleItemPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager is a subclass of LinearLayoutManager, so it is also answered here.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        // Any other manager falls back to the adapter position of the last child view it currently
        // holds.
        return layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // This stays null until the first character is dropped. From then on it holds the kept
            // characters before that one and collects the kept characters after it.
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // A character outside the Basic Multilingual Plane arrives as two surrogates, and
                // both are dropped. OTHER_SYMBOL also drops symbols inside that plane, such as ©
                // or °. Example: "ab", then an emoji's two surrogates, then "c" with start 0 gives
                // kept "ab" at i = 2, then "abc".
                boolean drop = Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL;
                if (drop && kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                } else if (!drop && kept != null) {
                    kept.append(c);
                }
            }
            // null keeps the input as it was typed
            return kept;
        }
    }
}
