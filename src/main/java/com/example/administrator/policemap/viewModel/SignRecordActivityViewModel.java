/*
 * Fetches the signed-in user's patrol sign records and shows them in a data-bound list with one
 * item layout. The outer view model only creates the nested list view model, and that list view
 * model starts the request in its own constructor. The request runs on a new thread and delivers
 * on the main thread, bound to the activity lifecycle. An empty reply stops the stream with a
 * toast; otherwise the check-in and check-out times of each record are reformatted in place and
 * the record is wrapped in an item view model. A swipe refresh clears the list and fetches again.
 */
package com.example.administrator.policemap.viewModel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Toast;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.httpEntity.PatrolRecordEntity.PatrolRecords;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.ReplyCommand;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 考勤记录界面
 */

public class SignRecordActivityViewModel extends BaseViewModel {

    /**
     * Field initializers run after super(mBaseActivity) returns, so whatever the base constructor
     * sets up is in place when the list view model is built and starts its request.
     */
    public SignRecordActivityViewModel.SignRecordListViewModel mSignRecordListViewModel =
            new SignRecordActivityViewModel.SignRecordListViewModel(mBaseActivity);

    public SignRecordActivityViewModel(BaseActivity mBaseActivity) {
        super(mBaseActivity);
    }

    public static class SignRecordListViewModel extends BaseViewModel {
        public final ObservableList<SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel>
                dataItems = new ObservableArrayList<>();
        public ItemViewSelector<SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel>
                dataItemView;
        public final ObservableBoolean isRefreshing = new ObservableBoolean(false);

        public SignRecordListViewModel(BaseActivity activity) {
            super(activity);
            // The request is asynchronous, so assigning dataItemView after this call is fine:
            // records only reach dataItems later, on the main thread.
            getPatrolRecords();  // 从服务器获取数据
            this.dataItemView = new ItemViewSelector<SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel>() {
                @Override
                public void select(ItemView itemView, int index, SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel item) {
                    // Every row binds its item view model to BR.viewModel in sign_record_item,
                    // which is why viewTypeCount reports a single type.
                    itemView.set(BR.viewModel, R.layout.sign_record_item);
                }

                @Override
                public int viewTypeCount() {
                    return 1;
                }
            };
        }

        /**
         * Sets isRefreshing before the call and hands the same flag to ErrorAction, so both the
         * reply path and the error path see the refresh indicator.
         */
        private void getPatrolRecords() {
            isRefreshing.set(true);
            BaseActivity.httpApiService.getPatrolRecords(new PatrolRecords.Request(SharePreferenceUtil.getUsername()))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseActivity.bindToLifecycle())
                    .filter(new Func1<PatrolRecords, Boolean>() {
                        @Override
                        public Boolean call(final PatrolRecords patrolRecords) {
                            // The refresh flag is cleared for any reply that arrives, empty or
                            // not, before deciding whether to pass it on.
                            isRefreshing.set(false);
                            // A null reply, a null list and an empty list all count as empty. For
                            // example, a reply with zero records shows the toast, and the
                            // subscriber never runs.
                            boolean isEmpty = patrolRecords == null || patrolRecords.mPatrolRecords == null
                                    || patrolRecords.mPatrolRecords.isEmpty();
                            if (isEmpty) {
                                Toast.makeText(mBaseActivity, "统计数据为空", Toast.LENGTH_SHORT).show();
                            }
                            return !(isEmpty);
                        }
                    })
                    .flatMap(new Func1<PatrolRecords, Observable<PatrolRecords.PatrolRecord>>() {
                        @Override
                        public Observable<PatrolRecords.PatrolRecord> call(PatrolRecords patrolRecords) {
                            // Splitting the reply into single records means the subscriber formats
                            // and adds one row per record.
                            return Observable.from(patrolRecords.mPatrolRecords);
                        }
                    })
                    .subscribe(new Action1<PatrolRecords.PatrolRecord>() {
                        @Override
                        public void call(final PatrolRecords.PatrolRecord patrolRecord) {
                            // The entity's own fields are overwritten with display strings, so the
                            // bound layout reads the formatted times directly.
                            patrolRecord.mPatrolRecordEntity.checkIn = DateUtils.getStringTime(patrolRecord.mPatrolRecordEntity.checkIn);
                            // A record with no check-out gets an empty string rather than null,
                            // and only non-null values go through the date formatter.
                            if (patrolRecord.mPatrolRecordEntity.checkOut == null) {
                                patrolRecord.mPatrolRecordEntity.checkOut = "";
                            } else {
                                patrolRecord.mPatrolRecordEntity.checkOut = DateUtils.getStringTime(patrolRecord.mPatrolRecordEntity.checkOut);
                            }
                            dataItems.add(new SignRecordActivityViewModel.SignRecordListViewModel.SignRecordListItemViewModel(mBaseActivity, patrolRecord));
                        }
                    }, new ErrorAction("获取考勤记录", isRefreshing));
        }

        /**
         * Clearing first keeps a refresh from appending a second copy of every record, because
         * getPatrolRecords only ever adds.
         */
        protected void refreshList() {
            dataItems.clear();
            getPatrolRecords();
        }

        protected void loadList() {}

        public static class SignRecordListItemViewModel extends BaseViewModel {
            public PatrolRecords.PatrolRecord mPatrolRecord;

            public SignRecordListItemViewModel(final BaseActivity context, PatrolRecords.PatrolRecord patrolRecord) {
                super(context);
                mPatrolRecord = patrolRecord;
            }

            public View.OnClickListener mClickContent = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(mBaseActivity, "点击了" , Toast.LENGTH_SHORT).show();
                }
            };
        }

        /**
         * Load-more requests are routed to loadList.
         */
        public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<Integer>(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                loadList();
            }
        });

        /**
         * The swipe gesture reloads the whole list through refreshList.
         */
        public final SwipeRefreshLayout.OnRefreshListener onRefreshCommand = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        };
    }
}
