/*
 * Drives the sign-record screen end to end: it logs in, opens the second tab, taps the entry whose
 * text matches the records label, and starts the activity that tap asked for. Records are then
 * created directly through the HTTP API, including one under a second account, and the test makes
 * the screen refresh by calling the refresh listener. It checks the rows twice, then swaps one
 * row's entity to check how a fractional duration is shown.
 */
package com.example.administrator.policemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.activity.SignRecordActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.httpEntity.PatrolRecordEntity;
import com.example.administrator.policemap.viewModel.SignRecordActivityViewModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

// J10 sign records.
@RunWith(RobolectricTestRunner.class)
public class SignRecordJobsTest extends AppTestSupport {

    // J10: the records screen from the Sign-in tab shows the user's records from the server, newest first, after a pull; a fractional duration shows as it is.
    @Test
    public void signRecordsListAndRefresh() throws Exception {
        MainActivity main = loginToMain();
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        // Runs the work the tab click posted, so the Sign-in page is in place before it is
        // searched.
        ShadowLooper.idleMainLooper();
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.sign_in).findViewsWithText(found, "考勤记录", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The shadow records the intent instead of launching it, so the test starts the activity
        // itself from that intent.
        final SignRecordActivity records = start(SignRecordActivity.class, Shadows.shadowOf(main).getNextStartedActivity());
        // No records exist yet, so the first load reports empty data and the list has no rows.
        idleUntilToast("统计数据为空");
        assertTrue(texts(records.getWindow().getDecorView()).startsWith("考勤记录\n"));
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.my_recycle_view);
        assertEquals(0, list.getChildCount());

        // The prId the server returns is what the sign-out call names.
        int done = signIn(PHONE, 1, 1101, "2024-05-06 08:00:00");
        BaseActivity.httpApiService.signOut(new PatrolRecordEntity.SignOut(done, "2024-05-06 10:00:00")).toBlocking().first();
        signIn(PHONE, 6, 2101, "2024-05-07 14:00:00");
        // This record belongs to another phone, so the list of PHONE still expects exactly two
        // rows.
        registerAccount("13800000002", PASSWORD);
        signIn("13800000002", 3, 1102, "2024-05-08 09:30:00");

        SwipeRefreshLayout layout = (SwipeRefreshLayout) records.findViewById(R.id.swipe_refresh_layout);
        // A second pull must still leave two rows, so a repeated refresh replaces the rows rather
        // than adding to them.
        for (int pulls = 0; pulls < 2; pulls++) {
            pull(layout);
            // Waits on the view model's flag, not the view, then checks that the layout's
            // indicator followed it.
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !records.mSignRecordActivityViewModel.mSignRecordListViewModel.isRefreshing.get();
                }
            });
            assertFalse(layout.isRefreshing());
            assertEquals(2, list.getChildCount());
        }
        // Newest sign-in is first; with no sign-out it shows zero minutes.
        assertEquals("任务：秀洲公园午后巡逻\n地点：秀洲公园警务室\n时长：0分钟\n签到时间：2024-05-07 14:00:00\n未签出\n总积分：0\n",
                texts(list.getChildAt(0)));
        // Sign-in and sign-out are two hours apart, shown as 120 minutes.
        assertEquals("任务：梅湾街早间巡逻\n地点：梅湾街警务室\n时长：120分钟\n签到时间：2024-05-06 08:00:00\n"
                + "签出时间：2024-05-06 10:00:00\n总积分：10\n", texts(list.getChildAt(1)));

        SignRecordActivityViewModel.SignRecordListViewModel model = records.mSignRecordActivityViewModel.mSignRecordListViewModel;
        // The parsed entity carries only duration 12.5; every other field keeps its default.
        model.dataItems.get(1).mPatrolRecord.mPatrolRecordEntity = new Gson().fromJson("{\"duration\":12.5}", PatrolRecordEntity.class);
        // Setting the same item back at index 1 makes the list report a change, so row 1 is bound
        // again.
        model.dataItems.set(1, model.dataItems.get(1));
        idleUntilShown(records, "时长：12.5分钟");
    }

    /**
     * Passes the check-in string in three places and the phone, room and mission; returns the
     * server's record id.
     */
    private static int signIn(String phone, int missionId, int room, String checkIn) {
        return BaseActivity.httpApiService.signIn(new PatrolRecordEntity(0, phone, room, checkIn, checkIn, 0, (byte) 0,
                missionId, "", checkIn)).toBlocking().first().getPrId();
    }

    /**
     * Fires the private refresh listener directly, as a swipe would, without needing a touch
     * gesture.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
