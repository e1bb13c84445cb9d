/*
 * Shows a dialog for one booked mission and lets the user cancel that booking. The fragment keeps
 * the mission, hands it to a nested view model when its view is inflated, and saves it as JSON so
 * a recreated dialog gets it back. The view model's cancel listener asks for confirmation, then
 * sends a delete request for the mission's appointId off the main thread. On a success code it
 * shows a toast, posts to RxBus and stores a local message describing the cancelled mission.
 */
package com.example.administrator.policemap.widget;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.databinding.CalendarDialogBinding;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoPostEntity;
import com.example.administrator.policemap.httpEntity.SuccessEntity;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.ToastUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 文件描述：预约对话框
 */
public class CalendarDialogFragment extends DialogFragment {
    private CalendarDialogBinding mCalendarDialogBinding;
    /**
     * Must be set through setMissionInfo before the view is created. onCreateView hands this
     * reference to the view model only once, so a later call does not reach a dialog already
     * showing. A copy in the saved state brings it back when the dialog is recreated.
     */
    private MissionInfoPostEntity.MissionInfo mMissionInfo;

    /**
     * Reads back the JSON written in onSaveInstanceState; a null mission is saved by Gson as
     * "null", which also reads back as null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mMissionInfo = new Gson().fromJson(savedInstanceState.getString("missionInfo"), MissionInfoPostEntity.MissionInfo.class);
        }
    }

    /**
     * Gson turns the mission into one string so the whole object fits in the Bundle under the
     * "missionInfo" key.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("missionInfo", new Gson().toJson(mMissionInfo));
    }

    /**
     * Inflates with a null parent, so no layout params from a container reach the root view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCalendarDialogBinding = DataBindingUtil.inflate(inflater, R.layout.calendar_dialog, null, false);
        // The view model gets the mission reference held at this moment, so setMissionInfo must be
        // called before the dialog is shown.
        CalendarDialogViewModel calendarDialogViewModel = new CalendarDialogViewModel((BaseActivity) getActivity(), mMissionInfo, this);
        mCalendarDialogBinding.setViewModel(calendarDialogViewModel);
        return mCalendarDialogBinding.getRoot();
    }

    public MissionInfoPostEntity.MissionInfo getMissionInfo() {
        return mMissionInfo;
    }

    public void setMissionInfo(MissionInfoPostEntity.MissionInfo missionInfo) {
        mMissionInfo = missionInfo;
    }

    public static class CalendarDialogViewModel extends BaseViewModel {

        private CalendarDialogFragment mCalendarDialogFragment;
        public MissionInfoPostEntity.MissionInfo mMissionInfo;
        /**
         * Bound to the layout's cancel control; nothing is sent until the user confirms in the
         * warning dialog.
         */
        public View.OnClickListener cancelSubscribe = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showDialog(mBaseActivity, "警告", "是否取消预约？", new Action1<DialogInterface>() {
                    @Override
                    public void call(DialogInterface dialog) {
                        // Runs on a new thread, delivers on the main thread, and is tied to the
                        // activity's lifecycle, so the result is still delivered after this dialog
                        // has closed, as long as the activity lives.
                        BaseActivity.httpApiService.deleteMissionAppoint(new MissionInfoPostEntity.RequestAppoint(mMissionInfo.appointId))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(mBaseActivity.<SuccessEntity>bindToLifecycle())
                                .subscribe(new Action1<SuccessEntity>() {
                                    @Override
                                    public void call(SuccessEntity successEntity) {
                                        // Only a success code of 1 leads to a toast, a bus event
                                        // and a stored message; any other code is dropped without
                                        // feedback, and errors go to ErrorAction.
                                        if (successEntity.getSuccess() == 1) {
                                            Toast.makeText(mBaseActivity, "取消预约成功", Toast.LENGTH_SHORT).show();
                                            // The same event, code 6 with value 1, is posted both
                                            // before and after the message is stored.
                                            RxBus.getDefault().post(6, 1);

                                            final MessageEntity messageEntity = new MessageEntity();
                                            messageEntity.title = "预约取消";
                                            messageEntity.createTime = DateUtils.getNowString("yyyy-MM-dd HH:mm:ss");
                                            // The text names the check point's unitName and the
                                            // mission description, so checkPoint must not be null
                                            // on a mission that can be cancelled.
                                            messageEntity.content = "您取消了在 "+mMissionInfo.checkPoint.unitName+" 开始的任务"+"("+mMissionInfo.missionDes+")";
                                            DataUtil.addOneMessage(messageEntity,"messageTwo");
                                            RxBus.getDefault().post(6, 1);

                                        }
                                    }
                                }, new ErrorAction("取消预约", null));
                        // Runs right after subscribing, not after the reply, so the dialog closes
                        // while the request is still in flight.
                        mCalendarDialogFragment.getDialog().cancel();
                    }
                });
            }
        };

        public CalendarDialogViewModel(BaseActivity context, MissionInfoPostEntity.MissionInfo missionInfo, CalendarDialogFragment calendarDialogFragment) {
            super(context);
            mMissionInfo = missionInfo;
            mCalendarDialogFragment = calendarDialogFragment;
        }
    }
}
