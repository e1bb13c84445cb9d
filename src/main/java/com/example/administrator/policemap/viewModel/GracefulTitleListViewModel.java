/*
 * Loads the police-station list from the HTTP API and exposes it as bindable row view models, all
 * drawn with one layout. The fetch starts in the constructor. Stations are appended to dataItems
 * in response order, while mHashMap records each unitId string against its row index so rows can
 * be found by unit id. On completion, the row whose unitId equals the static whichSelected is
 * marked selected. Clicking a row clears the old selection through the same map, makes its own
 * unit current and posts the unit id on RxBus.
 */
package com.example.administrator.policemap.viewModel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;
import android.widget.Toast;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import java.util.HashMap;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GracefulTitleListViewModel extends BaseViewModel {
    public final ObservableList<GracefulTitleListItemViewModel> dataItems = new ObservableArrayList<>();
    /**
     * Maps a unitId, as a string, to its index in dataItems, and is filled in the same loop so
     * both stay aligned; for example, stations with ids 12 and 15 give {"12":0, "15":1}.
     */
    public final HashMap<String, Integer> mHashMap = new HashMap<>();
    public ObservableInt selectId = new ObservableInt(0);
    public ObservableBoolean isShowProgressBar;
    public ItemViewSelector<GracefulTitleListItemViewModel> dataItemView;

    public GracefulTitleListViewModel(BaseActivity activity, ObservableBoolean mIsShowProgressBar) {
        super(activity);
        this.isShowProgressBar = mIsShowProgressBar;
        // The selector binds every row to graceful_title_item through BR.viewModel, which is why
        // viewTypeCount reports a single type.
        dataItemView = new ItemViewSelector<GracefulTitleListItemViewModel>() {
            @Override
            public void select(ItemView itemView, int position, GracefulTitleListItemViewModel item) {
                itemView.set(BR.viewModel, R.layout.graceful_title_item);

            }

            @Override
            public int viewTypeCount() {
                return 1;
            }
        };
        // The request is started from the constructor, so the progress flag passed in must already
        // be non-null when the view model is built.
        getData();
    }

    //获取派出所列表
    private void getData() {
        isShowProgressBar.set(true);
        BaseActivity.httpApiService.getPoliceStations()
                //后台执行所在的线程
                .subscribeOn(Schedulers.newThread())
                //返回主线程
                .observeOn(AndroidSchedulers.mainThread())
                //Activity生命周期与Rxjava事件序列等生命周期绑定
                .compose(mBaseActivity.bindToLifecycle())
                //如果返回数据为空就不在接收
                .filter(new Func1<UnitBaseEntity.Response, Boolean>() {
                    @Override
                    public Boolean call(UnitBaseEntity.Response response) {
                        // Every delivered response passes through this filter before the
                        // subscriber, so the progress bar is hidden here on success; the error
                        // callback hides it on failure.
                        isShowProgressBar.set(false);
                        // A null response, a null list or an empty list all count as having no
                        // stations; such a response is dropped, so the loop below never runs on
                        // it.
                        boolean hasStations = response != null && response.getUnitBaseEntityList() != null && !response.getUnitBaseEntityList().isEmpty();
                        if (!hasStations) {
                            Toast.makeText(mBaseActivity, "派出所列表为空", Toast.LENGTH_SHORT).show();
                        }
                        return hasStations;

                    }
                })
                //最后放入dataItems中
                .subscribe(new Action1<UnitBaseEntity.Response>() {
                    @Override
                    public void call(UnitBaseEntity.Response response) {
                        // The loop counter serves as both the map value and the position in
                        // dataItems, which holds because getData is only called from the
                        // constructor while dataItems is still empty.
                        for(int i = 0; i< response.getUnitBaseEntityList().size(); i++){
                            mHashMap.put(String.valueOf(response.getUnitBaseEntityList().get(i).unitId),i);
                            dataItems.add(new GracefulTitleListItemViewModel(mBaseActivity,response.getUnitBaseEntityList().get(i),GracefulTitleListViewModel.this));
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(mBaseActivity, "数据为空", Toast.LENGTH_SHORT).show();
                        isShowProgressBar.set(false);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // whichSelected is static, so a row clicked on an earlier instance is
                        // restored here instead of the saved user's own unit.
                        Integer selected = mHashMap.get(String.valueOf(GracefulTitleListItemViewModel.whichSelected));
                        // The lookup is null when the unit is not in the list, or when the
                        // response was filtered out; in that case no row is marked and selectId
                        // stays 0.
                        if (selected != null) {
                            dataItems.get(selected).isSelected.set(true);
                            selectId.set(selected);
                        }
                    }
                });

    }


    public static class GracefulTitleListItemViewModel extends BaseViewModel {
        public UnitBaseEntity mUnitBaseEntity;
        public GracefulTitleListViewModel mGracefulTitleListViewModel;
        public final ObservableBoolean isSelected = new ObservableBoolean(false);
        /**
         * Runs once, when the class is first loaded, and reads the "user" module that
         * LoginViewModel saves after a successful login.
         */
        public static int whichSelected = init();
        /**
         * Holds the row index of the last clicked unit and is written only by the click listener.
         */
        public static int selectedId ;

        public static int init() {
            LoginEntity.UserEntity userEntity = SharePreferenceUtil.getModule("user", LoginEntity.UserEntity.class);
            return userEntity.unitId;
        }
        public GracefulTitleListItemViewModel(BaseActivity activity, UnitBaseEntity mUnitBaseEntity, GracefulTitleListViewModel mViewModel) {
            super(activity);
            this.mUnitBaseEntity = mUnitBaseEntity;
            this.mGracefulTitleListViewModel = mViewModel;

        }

        public View.OnClickListener mClickContent = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous row is looked up by the old whichSelected before it is overwritten;
                // reversing these steps would leave the old row highlighted.
                Integer selected = mGracefulTitleListViewModel.mHashMap.get(String.valueOf(whichSelected));
                if (selected != null) {
                    mGracefulTitleListViewModel.dataItems.get(selected).isSelected.set(false);
                }
                whichSelected = mUnitBaseEntity.unitId;
                // The clicked unit was put into the map by the same loop that created this item,
                // so the lookup finds it before the result is unboxed to int.
                selectedId = mGracefulTitleListViewModel.mHashMap.get(String.valueOf(mUnitBaseEntity.unitId));
                isSelected.set(true);
                // Posts the chosen unit id on the bus under code 7.
                RxBus.getDefault().post(7,mUnitBaseEntity.unitId);
            }
        };


    }

}
