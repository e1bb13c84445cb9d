/*
 * Drives a booking screen that shows either a calendar of the user's missions or a tree of units
 * to pick from, tracked in the observable type. The tree view model is always created. For any
 * type other than 2, the constructor also builds a title spanning from this month to the month
 * CalendarView.dayNum days ahead, subscribes to RxBus code 6 for mode switches, and loads calendar
 * data. Results and title changes go straight to PlaceActivity by casting mBaseActivity, so the
 * host must be a PlaceActivity.
 */
package com.example.administrator.policemap.viewModel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.example.administrator.policemap.activity.PlaceActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.httpEntity.MissionInfoPostEntity;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.widget.CalendarView;

import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PlaceActivityViewModel extends BaseViewModel {

    public ObservableBoolean isShowProgressBar = new ObservableBoolean(false);
    /**
     * Mode value: 1 selects the calendar and any other value selects the tree. Type 2 is also
     * checked in the constructor.
     */
    public ObservableInt type = new ObservableInt(1);
    public String title = "";

    public PlaceActivityViewModel(BaseActivity baseActivity, int type) {
        super(baseActivity);
        // Created for every type and given the shared spinner flag, so tree loads use the same
        // indicator.
        mTreeRecycleViewViewModel = new TreeRecycleViewViewModel(baseActivity, type, isShowProgressBar);
        this.type.set(type);
        // Type 2 skips both the title setup and the RxBus subscription, so such a screen never
        // switches mode.
        if(type != 2){
            init();
            changeCalendarView();
        }
    }

    private void init(){
        int year1 = DateUtils.getYear(new Date());
        int month1 = DateUtils.getMonth(new Date());
        // A day of 86,400,000 ms is cast to long before multiplying by dayNum, so the product is
        // computed in long. With dayNum 30 it is 2,592,000,000, which is above the int maximum of
        // 2,147,483,647.
        long time = new Date().getTime() + ((long)(24 * 1000 * 60 * 60) * CalendarView.dayNum);
        int year2 = DateUtils.getYear(new Date(time));
        int month2 = DateUtils.getMonth(new Date(time));
        title = year1 + "年" + month1 +"月" + "  —  " + year2 + "年" + month2 +"月";

        // Listens for RxBus events of code 6 that carry an Integer mode. The subscription ends
        // with the activity's lifecycle.
        RxBus.getDefault().toObservable(6, Integer.class)
                .compose(mBaseActivity.bindToLifecycle())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        type.set(integer);
                        // Mode 1 reloads the calendar from the server; any other mode rebuilds the
                        // tree from its first layer. Either way the activity title is switched to
                        // match.
                        if(integer == 1){
                            changeCalendarView();
                        }else {
                            mTreeRecycleViewViewModel.initFirstLayer();
                        }
                        PlaceActivity placeActivity = (PlaceActivity)mBaseActivity;
                        placeActivity.changeTitle(integer == 1? "任务预约" : "请选择要预约的警务室");
                    }
                });
    }

    private void changeCalendarView(){
        isShowProgressBar.set(true);
        // Calendar data is requested for the username stored in shared preferences.
        BaseActivity.httpApiService.getCalendarViewDate(new MissionInfoPostEntity.Request(SharePreferenceUtil.getUsername()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mBaseActivity.bindToLifecycle())
                .subscribe(new Action1<MissionInfoPostEntity>() {
                    @Override
                    public void call(MissionInfoPostEntity missionInfoPostEntity) {
                        isShowProgressBar.set(false);
                        PlaceActivity placeActivity = (PlaceActivity) mBaseActivity;
                        // The response is passed unchanged to PlaceActivity to redraw its
                        // calendar.
                        placeActivity.changeCalendarView(missionInfoPostEntity);
                    }
                }, new ErrorAction("获取日历任务信息", isShowProgressBar));
    }

    /**
     * Assigned in the constructor before init runs, because the RxBus handler calls it.
     */
    public TreeRecycleViewViewModel mTreeRecycleViewViewModel;
}
