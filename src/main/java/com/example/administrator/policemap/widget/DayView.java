/*
 * Builds one calendar day cell from a date in epoch milliseconds. The constructor turns the date
 * into a label, inflates the day_item binding and gives it a DayViewModel. That view model's click
 * listener decides what tapping the day does. Past days and today only show a toast. An unbooked
 * future day asks for confirmation, then posts RxBus event 6 with 2 and stores the date in
 * DataUtil.nowDate. A booked day opens CalendarDialogFragment with the mission info, which callers
 * attach through setMissionInfo before the tap.
 */
package com.example.administrator.policemap.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.databinding.DayItemBinding;
import com.example.administrator.policemap.httpEntity.MissionInfoPostEntity;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.ToastUtil;

import java.util.Date;

import rx.functions.Action1;

public class DayView extends FrameLayout {
    private DayItemBinding mDayItemBinding;
    public DayViewModel mDayViewModel;
    /**
     * Milliseconds since the epoch, compared directly with System.currentTimeMillis; a value of 0
     * gives a blank label.
     */
    private long date;
    private MissionInfoPostEntity.MissionInfo mMissionInfo;
    private int month;
    private int day;

    public DayView(Context context, long date, boolean isSubscribe) {
        super(context);

        this.date = date;

        initView(isSubscribe);
    }

    private void initView(boolean isSubscribe) {
        month = DateUtils.getMonth(new Date(date));
        day = DateUtils.getDay(new Date(date));
        String label;
        // A date counts as today only within 10 000 ms of the current time, on either side. For
        // example, a date taken 4 000 ms ago gets the today label, while yesterday's date gets
        // month + "." + day as DateUtils returns those parts.
        if (Math.abs(System.currentTimeMillis() - date) <= 10000) {
            label = "今天";
        } else label = month + "." + day;
        // This runs after the today test, so a zero date always ends blank. Because isToday is
        // derived from the final label, it is false for such a cell.
        if (date == 0) label = "";
        mDayItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.day_item, null, false);

        // The context must be a BaseActivity, otherwise this cast throws.
        mDayViewModel = new DayViewModel(((BaseActivity) getContext()), label, this, isSubscribe, label.equals("今天"));

        mDayItemBinding.setViewModel(mDayViewModel);

        addView(mDayItemBinding.getRoot());
    }

    public MissionInfoPostEntity.MissionInfo getMissionInfo() {
        return mMissionInfo;
    }

    public void setMissionInfo(MissionInfoPostEntity.MissionInfo missionInfo) {
        mMissionInfo = missionInfo;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    static public class DayViewModel extends BaseViewModel {
        public final ObservableBoolean isSubscribe = new ObservableBoolean(false);
        public String date;
        private DayView mDayView;

        private boolean isToday;

        public DayViewModel(BaseActivity baseActivity, String date, DayView dayView, boolean isSubscribe, boolean isToday) {
            super(baseActivity);

            this.isToday = isToday;
            this.isSubscribe.set(isSubscribe);
            mDayView = dayView;
            this.date = date;
        }

        public View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date test alone rejects a date even one millisecond in the past. isToday
                // also rejects a today cell whose date lies up to 10 000 ms ahead.
                if (mDayView.date < System.currentTimeMillis() || isToday) {
                    Toast.makeText(mBaseActivity, "预约的日期只能在今天之后！", Toast.LENGTH_LONG).show();
                } else {
                    if (!isSubscribe.get()) {
                        ToastUtil.showDialog(mBaseActivity, "提示", "是否预约 " + date + " 的任务", new Action1<DialogInterface>() {
                            @Override
                            public void call(DialogInterface dialogInterface) {
                                RxBus.getDefault().post(6, 2);
                                DataUtil.nowDate = mDayView.date;
                            }
                        });
                    } else {
                        CalendarDialogFragment calendarDialogFragment = new CalendarDialogFragment();
                        // Passes whatever setMissionInfo stored, which is null if it was never
                        // called.
                        calendarDialogFragment.setMissionInfo(mDayView.mMissionInfo);
                        calendarDialogFragment.show(mBaseActivity.getSupportFragmentManager(), "");
                    }
                }
            }
        };
    }
}
