/*
 * Base for list view models: holds the observable items, a refreshing flag and an item layout
 * selector. Swipe-to-refresh is routed to refreshList and load-more to loadList; both are empty
 * hooks for subclasses to override.
 */
package com.example.administrator.policemap.base;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.support.v4.widget.SwipeRefreshLayout;

import com.example.administrator.policemap.util.ReplyCommand;

import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.functions.Action1;

//所有封装了列表处理的 viewModel 的父类
public class RefreshListViewModel<T extends BaseViewModel> extends BaseViewModel {

    public final ObservableList<T> dataItems = new ObservableArrayList<>();
    public final ObservableBoolean isRefreshing = new ObservableBoolean(false);
    public ItemViewSelector<T> dataItemView;

    public RefreshListViewModel(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Ignores the last visible position it receives; every load-more event just calls loadList.
     */
    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer lastVisibleItemPosition) {
            loadList();
        }
    });

    protected void loadList() {
    }

    /**
     * Swipe gestures land here; this class never changes isRefreshing itself.
     */
    public final SwipeRefreshLayout.OnRefreshListener onRefreshCommand = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshList();
        }
    };

    protected void refreshList() {
    }

}
