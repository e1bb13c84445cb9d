/*
 * Builds a grid of five weeks of day cells starting from the current week and marks the cells that
 * have missions. initView lays out 35 DayView cells, seven per row, filling in dates from today
 * onward. setDate first clears every cell, then matches each mission to a cell by month and day
 * and attaches it. Cell width and the count of dated days are kept in static fields, so they are
 * shared by all instances.
 */
package com.example.administrator.policemap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.httpEntity.MissionInfoPostEntity;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.DisplayUtils;

import java.util.Date;

public class CalendarView extends GridLayout {
    /**
     * Static, so every CalendarView overwrites them; each call to initView resets dayNum to zero
     * and recomputes dayWidth.
     */
    public static int dayWidth = 0;
    public static int dayNum = 0;
    /**
     * Indexed as [column][row]: seven weekday columns by five week rows.
     */
    private DayView[][] dayViews = new DayView[7][5];

    public CalendarView(Context context) {
        super(context);
        initView();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化日历控件视图
     */
    private void initView() {
        dayNum = 0;
        // One seventh of the screen width, so the seven columns span the screen.
        dayWidth = DisplayUtils.getScreenW((BaseActivity) getContext()) / 7;
        int nowWeek = DateUtils.getNowWeek(new Date());
        setColumnCount(7);
        setBackgroundColor(getContext().getResources().getColor(R.color.white));
        long date = 0;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 7; j++) {
                // Example with nowWeek 3: in row 0, cells j=0 and j=1 keep date 0, cell j=2 gets
                // the current time, and every later cell adds one day, so dayNum ends at 33.
                if (i == 0 && nowWeek == j + 1) {
                    date = System.currentTimeMillis();
                    dayNum++;
                } else if ((i == 0 && nowWeek < j + 1) || i > 0) {
                    date += 24 * 60 * 60 * 1000L;
                    dayNum++;
                }
                DayView dayView = new DayView(getContext(), date, false);
                // Cells are square except for an extra 10 dp of height.
                addView(dayView, dayWidth, dayWidth + DisplayUtils.dip2px(getContext(), 10));
                dayViews[j][i] = dayView;
            }
        }
    }

    /**
     * 为日历控件设置任务消息
     *
     * @param missionInfoPostEntity 任务消息
     */
    public void setDate(MissionInfoPostEntity missionInfoPostEntity) {
        boolean choose = false;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 7; j++) {
                // Clears every cell first so missions from an earlier call do not remain.
                dayViews[j][i].setMissionInfo(null);
                dayViews[j][i].mDayViewModel.isSubscribe.set(false);
            }
        }
        for (MissionInfoPostEntity.MissionInfo missionInfo : missionInfoPostEntity.getMissionInfos()) {

            for (int i = 0; i < 5; i++) {
                for (int j = 0; j < 7; j++) {
                    // The scan stops at the first matching cell, so each mission goes to at most
                    // one cell; if two missions share a day, the later one replaces the earlier on
                    // that cell.
                    if (DateUtils.isSameDay(dayViews[j][i].getMonth(), dayViews[j][i].getDay(), missionInfo.date)) {
                        // Reformats the times on the mission object itself, not on a copy.
                        missionInfo.checkIn = DateUtils.tTimeGetHHmm(missionInfo.checkIn);
                        missionInfo.checkOut = DateUtils.tTimeGetHHmm(missionInfo.checkOut);
                        dayViews[j][i].setMissionInfo(missionInfo);
                        dayViews[j][i].mDayViewModel.isSubscribe.set(true);
                        choose = true;
                    }
                    if (choose) {
                        break;
                    }
                }
                if (choose) {
                    break;
                }
            }
            choose = false;
        }
    }
}
