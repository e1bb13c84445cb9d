/*
 * Loads the missions of one unit from the HTTP API, shows each as a row of a refreshable list, and
 * lets the user book a mission by tapping its row. The constructor installs a single-layout row
 * selector and starts the load at once. The response is handled on the main thread, where times
 * are reformatted and one row view model is added per mission. Every row shares the parent's
 * progress flag, so loading and booking drive the same spinner. A confirmed booking that succeeds
 * stores a local message, hands the mission and unit back to the calling activity, and closes it.
 */
package com.example.administrator.policemap.viewModel;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.view.View;
import android.widget.Toast;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.base.RefreshListViewModel;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.httpEntity.MissionAppointEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.util.ToastUtil;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MissionActivityViewModel extends RefreshListViewModel<MissionActivityViewModel.MissionItemActivityViewModel> {
    /**
     * Spinner flag shared with every row and passed to each ErrorAction. It is set true before
     * each request and false when a response arrives.
     */
    public final ObservableBoolean isShowProgressBar = new ObservableBoolean(false);
    /**
     * Unit whose missions are listed: its unitId keys the request, and its unitName is quoted in
     * the booking message.
     */
    private UnitBaseEntity mUnitBaseEntity;

    public MissionActivityViewModel(BaseActivity baseActivity, UnitBaseEntity unitBaseEntity) {
        super(baseActivity);
        mUnitBaseEntity = unitBaseEntity;
        // Every row uses the mission_item layout bound under BR.viewModel, so viewTypeCount
        // reports a single view type.
        dataItemView =  new ItemViewSelector<MissionItemActivityViewModel>()
        {
            @Override
            public void select(ItemView itemView, int position,
                               MissionItemActivityViewModel item)
            {
                itemView.set(BR.viewModel, R.layout.mission_item);
            }

            @Override
            public int viewTypeCount()
            {
                return 1;
            }
        };
        // Loading starts as soon as the view model is built, so mBaseActivity must already support
        // bindToLifecycle here.
        getMissions();
    }

    private void getMissions(){
        isShowProgressBar.set(true);
        // The request runs on a new thread and is observed on the main thread, so dataItems and
        // the flag change only on the UI thread. bindToLifecycle drops the result if the
        // activity's lifecycle ends first.
        BaseActivity.httpApiService.getMissionInfoEntities(new MissionInfoEntity.Request(mUnitBaseEntity.unitId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mBaseActivity.bindToLifecycle())
                .subscribe(new Action1<MissionInfoEntity.MissionAndPoliceResponse>() {
                    @Override
                    public void call(MissionInfoEntity.MissionAndPoliceResponse response) {
                        isShowProgressBar.set(false);
                        // Rows are appended to whatever dataItems already holds, in the order the
                        // response lists them.
                        for (MissionInfoEntity.MissionAndPolice missionAndPolice : response.getMissionAndPoliceList()) {
                            MissionInfoEntity missionInfoEntity = missionAndPolice.getMissionInfoEntity();
                            // checkIn and checkOut are overwritten in place with the formatted
                            // string. The booking message later quotes this formatted checkIn.
                            missionInfoEntity.checkIn = DateUtils.getStringTime(missionInfoEntity.checkIn);
                            missionInfoEntity.checkOut = DateUtils.getStringTime(missionInfoEntity.checkOut);
                            dataItems.add(new MissionItemActivityViewModel(mBaseActivity, mUnitBaseEntity, missionInfoEntity, isShowProgressBar));
                        }
                    }
                }, new ErrorAction("获取任务信息", isShowProgressBar));
    }

    /**
     * View model for one mission row. It keeps the unit, the mission and the shared spinner flag
     * needed to book that mission.
     */
    public static class MissionItemActivityViewModel extends BaseViewModel
    {
        /**
         * Same instance as the parent's field, so a booking request shows the list screen's
         * spinner.
         */
        public ObservableBoolean isShowProgressBar;
        public UnitBaseEntity mUnitBaseEntity;
        public MissionInfoEntity mMissionInfoEntity;


        public MissionItemActivityViewModel(BaseActivity baseActivity, UnitBaseEntity unitBaseEntity, MissionInfoEntity missionInfoEntity, ObservableBoolean isShowProgressBar) {
            super(baseActivity);
            this.isShowProgressBar = isShowProgressBar;
            this.mUnitBaseEntity = unitBaseEntity;
            this.mMissionInfoEntity = missionInfoEntity;
        }

        public  View.OnClickListener mClickContent = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mission counts as full only when nowPCount exactly equals pCount. For example,
                // with pCount 5 and nowPCount 5 the toast appears; with nowPCount 4 the
                // confirmation dialog opens.
                if(mMissionInfoEntity.pCount == mMissionInfoEntity.nowPCount){
                    Toast.makeText(mBaseActivity, "预约已满，不可预约", Toast.LENGTH_SHORT).show();
                }else {
                    // The callback given to the dialog performs the booking request.
                    ToastUtil.showDialog(mBaseActivity, "提示", "是否确认预约", new Action1<DialogInterface>() {
                        @Override
                        public void call(DialogInterface dialogInterface) {
                            isShowProgressBar.set(true);
                            // The booking user is read from shared preferences under "user", and
                            // that user's patrolId is sent with the appointment.
                            LoginEntity.UserEntity userEntity = SharePreferenceUtil.getModule("user", LoginEntity.UserEntity.class);
                            final String time = DateUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                            // The appointment carries 0, the missionId, the patrolId, an empty
                            // string and the current time in "yyyy-MM-dd HH:mm:ss" form.
                            BaseActivity.httpApiService.putMissionAppoint(new MissionAppointEntity(0, mMissionInfoEntity.missionId, userEntity.patrolId, "", time))
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(mBaseActivity.bindToLifecycle())
                                    .subscribe(new Action1<MissionAppointEntity.Response>() {
                                        @Override
                                        public void call(MissionAppointEntity.Response response) {
                                            isShowProgressBar.set(false);
                                            // Result codes: 0 shows a failure toast, 1 is success
                                            // and 2 means the user already booked. Any other value
                                            // only hides the spinner.
                                            if (response.getResult() == 0)
                                                Toast.makeText(mBaseActivity, "预约失败", Toast.LENGTH_SHORT).show();
                                            else if (response.getResult() == 1) {
                                                Toast.makeText(mBaseActivity, "预约成功", Toast.LENGTH_SHORT).show();
                                                MessageEntity messageEntity = new MessageEntity();
                                                messageEntity.title = "预约成功";
                                                // If formatting the creation time throws, the stack
                                                // trace is printed and the message is still saved
                                                // with createTime unset.
                                                try {
                                                    messageEntity.createTime = DateUtils.getNowString("yyyy-MM-dd HH:mm:ss");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                messageEntity.content = "您预约了 " + mMissionInfoEntity.checkIn + " 在 " + mUnitBaseEntity.unitName + " 开始的任务(" + mMissionInfoEntity.missionDes + "),请及时执行！";
                                                // The message is stored locally through DataUtil
                                                // under the "messageTwo" key.
                                                DataUtil.addOneMessage(messageEntity, "messageTwo");
                                                // The intent carries the mission and the unit back
                                                // to the caller with result code 0, and finish
                                                // closes this list.
                                                Intent intent = new Intent();
                                                intent.putExtra("missionEntity", mMissionInfoEntity);
                                                intent.putExtra("unitBaseEntity", mUnitBaseEntity);
                                                mBaseActivity.setResult(0, intent);
                                                mBaseActivity.finish();
                                            }else if(response.getResult() == 2)
                                                Toast.makeText(mBaseActivity, "您已经预约了，请勿重复操作", Toast.LENGTH_SHORT).show();
                                        }
                                    }, new ErrorAction("预约", isShowProgressBar));
                        }
                    });
                }
            }
        };
    }
}
