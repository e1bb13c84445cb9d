/*
 * Shows a statistics table for the signed-in user. The list's first row is a header built from the
 * same entity type, and one row is added for each entry the server returns. The progress flag
 * belongs to the outer view model and is shared into the list view model. The list sets the flag
 * before the request and clears it when a reply arrives, and ErrorAction receives the same flag.
 * The request runs on a new thread, delivers on the main thread, and is bound to the activity
 * lifecycle. Sign-in and sign-out times are rewritten as display strings before each row is added.
 */
package com.example.administrator.policemap.viewModel;

import android.databinding.ObservableBoolean;
import android.widget.Toast;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.base.RefreshListViewModel;
import com.example.administrator.policemap.httpEntity.StatisticsEntity;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 统计界面
 */

public class StatisticsActivityViewModel extends BaseViewModel {
    /**
     * This flag must be declared before statisticsListViewModel: field initializers run in order,
     * and the list view model stores this instance and sets it during its constructor.
     */
    public ObservableBoolean isShowProgressBar
            = new ObservableBoolean(false);

    public StatisticsActivityViewModel.StatisticsListViewModel
           statisticsListViewModel =
            new StatisticsActivityViewModel.StatisticsListViewModel(mBaseActivity, isShowProgressBar);

    public StatisticsActivityViewModel(BaseActivity mBaseActivity) {
        super(mBaseActivity);
    }

    public static class StatisticsListViewModel extends RefreshListViewModel
            <StatisticsActivityViewModel.StatisticsListViewModel.StatisticsListItemViewModel> {
        private ObservableBoolean isShowProgressBar;
        public StatisticsListViewModel(BaseActivity baseActivity, ObservableBoolean isShowProgressBar) {
            super(baseActivity);
            this.isShowProgressBar = isShowProgressBar;
            // dataItemView is not declared here, so it comes from the base list view model. Header
            // and data rows share statistics_item, so a single view type is enough.
            this.dataItemView =
                    new ItemViewSelector<StatisticsActivityViewModel.StatisticsListViewModel.StatisticsListItemViewModel>() {
                        @Override
                        public void select(ItemView itemView, int index, StatisticsListItemViewModel item) {
                            itemView.set(BR.viewModel, R.layout.statistics_item);
                        }

                        @Override
                        public int viewTypeCount() {
                            return 1;
                        }
                    };
            // Runs last, after the item selector is assigned. It adds the header synchronously and
            // then starts the asynchronous fetch.
            getStatistics();
        }

        public static class StatisticsListItemViewModel extends BaseViewModel {
            public StatisticsEntity statisticsEntity;

            public StatisticsListItemViewModel(BaseActivity mBaseActivity, StatisticsEntity statisticsEntity) {
                super(mBaseActivity);
                this.statisticsEntity = statisticsEntity;
            }
        }

        private void getStatistics() {
            // The header is an ordinary entity whose text fields hold the column titles, so it
            // goes through the same layout as the data rows.
            StatisticsEntity title = new StatisticsEntity("分局", "派出所", "警务室", "社区",
                    "姓名", "签到时间", "签出时间", -1);
            // Added before the request starts, so the header sits at index 0 ahead of every server
            // row.
            dataItems.add(new StatisticsActivityViewModel.StatisticsListViewModel.StatisticsListItemViewModel(mBaseActivity, title));
            isShowProgressBar.set(true);

            BaseActivity.httpApiService.getStatistics(new StatisticsEntity.Request(SharePreferenceUtil.getUsername()))
            .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseActivity.bindToLifecycle())
                    .filter(new Func1<StatisticsEntity.Response, Boolean>() {
                        @Override
                        public Boolean call(StatisticsEntity.Response response) {
                            // Hiding the progress bar happens on any reply, including an empty one
                            // that the check below then drops with a toast.
                            isShowProgressBar.set(false);
                            // Null response, null list and empty list are treated alike. Only a
                            // list with at least one entry reaches flatMap.
                            boolean isEmpty = response == null || response.getList() == null
                                    || response.getList().isEmpty();
                            if (isEmpty) {
                                Toast.makeText(mBaseActivity, "没有数据", Toast.LENGTH_SHORT).show();
                            }
                            return !(isEmpty);
                        }
                    })
                    .flatMap(new Func1<StatisticsEntity.Response, Observable<StatisticsEntity>>() {
                        @Override
                        public Observable<StatisticsEntity> call(StatisticsEntity.Response response) {
                            // Each entry is emitted on its own, so the subscriber adds rows one by
                            // one on the main thread.
                            return Observable.from(response.getList());
                        }
                    })
                    .subscribe(new Action1<StatisticsEntity>() {
                        @Override
                        public void call(StatisticsEntity statisticsEntity) {
                            statisticsEntity.signInTime =
                                    DateUtils.getGoodTimeFromString(statisticsEntity.signInTime);
                            // A missing sign-out time is shown as "未签出"; otherwise both times are
                            // replaced in place with their formatted strings.
                            statisticsEntity.signOutTime = (null == statisticsEntity.signOutTime) ? "未签出" :
                                    DateUtils.getGoodTimeFromString(statisticsEntity.signOutTime);
                            // The entity itself, now holding formatted times, becomes the row's
                            // bound data.
                            dataItems.add(new StatisticsActivityViewModel.StatisticsListViewModel
                                    .StatisticsListItemViewModel(mBaseActivity, statisticsEntity));
                        }
                    }, new ErrorAction("获取统计数据", isShowProgressBar));
        }
    }
}
