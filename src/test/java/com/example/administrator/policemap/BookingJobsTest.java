/*
 * Drives mission booking through the calendar screen (PlaceActivity) and the per-unit mission list
 * (MissionActivity) against the local server and its seed data. openCalendar logs in and opens the
 * calendar, whose day labels lead into a tree of units that loads on each tap. book and
 * registerOther place competing appointments straight through the HTTP service, which produces the
 * full, refused and duplicate answers. label and date derive strings from today, so the tests hold
 * on any run date. The tall screen qualifier gives lists room to lay out more rows, since find
 * reaches only views that exist.
 */
package com.example.administrator.policemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.activity.MissionActivity;
import com.example.administrator.policemap.activity.PlaceActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.httpEntity.MissionAppointEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.httpEntity.RegisterEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import server.PoliceServer;
import server.SeedData;

// J12 book a mission from the calendar (PlaceActivity type 1), J13 the missions of one unit (MissionActivity).
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BookingJobsTest extends AppTestSupport {

    /**
     * A second account, used by registerOther and book to hold appointments of its own.
     */
    private static final String OTHER = "13800000002";

    // J12: a later day, a room of a station in the tree, booked (a station whose rooms came back empty expands on the next tap);
    // the calendar shows it; the booked day cancelled after a rotation.
    @Test
    public void bookALaterDayInTheTreeThenCancelIt() {
        PlaceActivity place = openCalendar();
        tap(place, label(1));
        confirm();
        tapWhenShown(place, "南湖分局");
        // Detaching the rooms of unit 12 on the server makes that station's expansion come back
        // empty, which triggers the "该列表数据为空" toast. Restoring the parent afterwards lets the next
        // tap expand the station.
        List<SeedData.Unit> rooms = server.seed().children(12, SeedData.POLICE_ROOM);
        for (SeedData.Unit room : rooms) {
            room.parent = -1;
        }
        tapWhenShown(place, "建设派出所");
        idleUntilToast("该列表数据为空");
        for (SeedData.Unit room : rooms) {
            room.parent = 12;
        }
        tap(place, "建设派出所");
        idleUntilShown(place, "中山路警务室");
        tapWhenShown(place, "解放派出所");
        // Waits for the station's mission row, which carries tomorrow's 19:00 check-in.
        idleUntilShown(place, "签到时间：" + date(1) + " 19:00");
        tap(place, "南湖景区警务室");
        // A room without missions answers without a server round trip, so the toast can be checked
        // straight after the tap.
        assertTrue(ShadowToast.showedToast("该警务室没有任务"));
        tap(place, "梅湾街警务室");
        confirm();
        idleUntilToast("预约成功");
        idleUntilShown(place, "已预约");
        assertTrue(texts(place.getWindow().getDecorView()).contains(label(1) + "\n已预约\n"));
        List<PoliceServer.Appointment> appointments = server.appointments();
        assertEquals(1, appointments.size());
        assertEquals(2, appointments.get(0).missionId);
        assertEquals(LocalDate.now().plusDays(1), appointments.get(0).date);
        // The booking also appends a message to the saved "messageTwo" list.
        assertEquals("预约成功", lastMessage().title);

        tap(place, label(1));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("预约地点：梅湾街警务室\n任务：梅湾街夜间巡逻\n签到时间：19:00"));
        // recreate rebuilds the activity the way a rotation does. The dialog is looked up again
        // afterwards through ShadowDialog, from the new activity.
        final PlaceActivity rotated = recreate(place);
        idleUntilShown(rotated, "已预约");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消预约");
        confirm();
        idleUntilToast("取消预约成功");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(rotated.getWindow().getDecorView()).contains("已预约");
            }
        });
        // The cancel removes the appointment on the server and adds a "预约取消" message.
        assertTrue(server.appointments().isEmpty());
        assertEquals("预约取消", lastMessage().title);
    }

    // J12: today is refused; Up and Back step from the tree back to the calendar.
    @Test
    public void todayIsRefusedAndUpOrBackLeaveTheTree() {
        PlaceActivity place = openCalendar();
        tap(place, "今天");
        assertTrue(ShadowToast.showedToast("预约的日期只能在今天之后！"));
        // Type 1 is the calendar mode; refusing today leaves the screen in that mode.
        assertEquals(1, place.mPlaceActivityViewModel.type.get());

        tap(place, label(1));
        confirm();
        idleUntilShown(place, "南湖分局");
        // Up from the tree must return to the calendar rather than finish the screen.
        Shadows.shadowOf(place).clickMenuItem(android.R.id.home);
        ShadowLooper.idleMainLooper();
        assertBackAtCalendar(place);

        tap(place, label(2));
        confirm();
        idleUntilShown(place, "南湖分局");
        // Only the down event is sent, yet the screen still returns to the calendar.
        place.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertBackAtCalendar(place);
        assertTrue(server.appointments().isEmpty());
    }

    // J12: a full room, a booking the server refuses, a day already booked elsewhere.
    @Test
    public void roomAnswersFullFailedAndAlreadyBooked() {
        registerOther();
        // Mission 7 is filled for OTHER beforehand, so "王店老街警务室" answers full.
        book(OTHER, 7, 2);
        // The new mission's id is kept, so OTHER can book it later.
        int added = server.addMission(2102, "10:00", 60, 5, 1, "学院门口巡逻");
        PlaceActivity place = openCalendar();
        tap(place, label(1));
        confirm();
        tapWhenShown(place, "秀洲分局");
        tapWhenShown(place, "新城派出所");
        idleUntilShown(place, "嘉兴学院警务室");
        tap(place, "王店派出所");
        idleUntilShown(place, "王店老街警务室");

        tap(place, "王店老街警务室");
        assertTrue(ShadowToast.showedToast("预约已满，不可预约"));
        // OTHER books the added mission for tomorrow just before the user tries it, which makes
        // the user's attempt answer "预约失败".
        book(OTHER, added, 1);
        tap(place, "嘉兴学院警务室");
        confirm();
        idleUntilToast("预约失败");
        // PHONE already holds a mission tomorrow, so booking another room that day answers with
        // the duplicate message.
        book(PHONE, 1, 1);
        tap(place, "秀洲公园警务室");
        confirm();
        idleUntilToast("您已经预约了，请勿重复操作");
        // The three appointments are OTHER's two and PHONE's one; none of the refused or duplicate
        // attempts added another.
        assertEquals(3, server.appointments().size());
    }

    // J13: the missions of a room listed; a tap books one for today.
    @Test
    public void missionsOfAUnitListedAndOneBooked() {
        loginToMain();
        MissionActivity missions = openMissions(1101, "梅湾街警务室");
        assertTrue(texts(missions.getWindow().getDecorView()).contains("任务：梅湾街夜间巡逻"));
        assertEquals(View.GONE, first(missions.getWindow().getDecorView(), ProgressBar.class).getVisibility());
        tap(missions, "任务：梅湾街早间巡逻");
        confirm();
        idleUntilToast("预约成功");
        assertTrue(missions.isFinishing());
        Intent result = Shadows.shadowOf(missions).getResultIntent();
        // The finished screen returns the booked mission in its result intent under
        // "missionEntity".
        assertEquals(1, ((MissionInfoEntity) result.getParcelableExtra("missionEntity")).missionId);
        assertEquals(1, server.appointments().size());
        assertEquals(1, server.appointments().get(0).missionId);
        assertEquals(LocalDate.now(), server.appointments().get(0).date);
        assertEquals("预约成功", lastMessage().title);
    }

    // J13: a full mission, a booking the server refuses, a day already booked.
    @Test
    public void missionAnswersFullFailedAndAlreadyBooked() {
        registerOther();
        // The same setup as the calendar test, but the bookings fall on today, because
        // MissionActivity books for today.
        book(OTHER, 7, 0);
        int added = server.addMission(2102, "10:00", 60, 5, 1, "学院门口巡逻");
        loginToMain();
        MissionActivity full = openMissions(2201, "王店老街警务室");
        tap(full, "任务：王店老街集市巡防");
        assertTrue(ShadowToast.showedToast("预约已满，不可预约"));

        MissionActivity missions = openMissions(2102, "嘉兴学院警务室");
        book(OTHER, added, 1);
        tap(missions, "任务：学院门口巡逻");
        confirm();
        idleUntilToast("预约失败");
        book(PHONE, 1, 0);
        tap(missions, "任务：学院门口巡逻");
        confirm();
        idleUntilToast("您已经预约了，请勿重复操作");
        // A duplicate answer keeps the mission list open, whereas a success finishes it.
        assertFalse(missions.isFinishing());
        assertEquals(3, server.appointments().size());
    }

    private PlaceActivity openCalendar() {
        MainActivity main = loginToMain();
        // The App tab is reached by its label here rather than by its index, as appTab does.
        tap(main, "应用");
        tapWhenShown(main, "巡防预约");
        final PlaceActivity place = start(PlaceActivity.class, Shadows.shadowOf(main).getNextStartedActivity());
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The calendar first loads the user's appointments; the tests wait for the
                // progress bar to clear so that booked days are already marked.
                return !place.mPlaceActivityViewModel.isShowProgressBar.get();
            }
        });
        return place;
    }

    private MissionActivity openMissions(int unitId, String unitName) {
        // The screen takes its unit from the "unitBaseEntity" extra, so no tree navigation is
        // needed.
        Intent intent = new Intent().putExtra("unitBaseEntity", new UnitBaseEntity(unitId, unitName, 6, "", 0, 0));
        MissionActivity missions = start(MissionActivity.class, intent);
        // The header "地点：" plus the unit name signals that the screen has bound its unit.
        idleUntilShown(missions, "地点：" + unitName);
        return missions;
    }

    private static void assertBackAtCalendar(PlaceActivity place) {
        assertEquals(1, place.mPlaceActivityViewModel.type.get());
        // Leaving the tree clears its items and restores the calendar title, without finishing the
        // screen.
        assertTrue(place.mPlaceActivityViewModel.mTreeRecycleViewViewModel.dataItems.isEmpty());
        assertEquals("任务预约", ((Toolbar) place.findViewById(R.id.tool_bar)).getTitle());
        assertFalse(place.isFinishing());
    }

    /** A second approved account (registerAccount's ID number is taken by PHONE). */
    private static void registerOther() {
        BaseActivity.httpApiService.register(new RegisterEntity(OTHER, PASSWORD, "330402199202021238", (byte) 28,
                "女", "梅湾社区", "嘉兴学院", "李四", 11)).toBlocking().first();
    }

    /** Books a mission on the server for the day that many days from today, as another device would. */
    private void book(String phone, int missionId, int days) {
        // The booked day is date(days) and the time of booking is today, both at noon.
        MissionAppointEntity.Response response = BaseActivity.httpApiService.putMissionAppoint(new MissionAppointEntity(
                0, missionId, server.account(phone).patrolId, date(days) + " 12:00:00", date(0) + " 12:00:00")).toBlocking().first();
        // A result other than 1 fails the setup here, rather than later in a confusing assertion.
        assertEquals(1, response.getResult());
    }

    private static MessageEntity lastMessage() {
        List<MessageEntity> list = SharePreferenceUtil.getModule("messageTwo", MessageEntity.Messages.class).getMessageEntityList();
        // Throws if no message was saved, so the callers also check that one exists.
        return list.get(list.size() - 1);
    }

    /** The calendar's label of the day that many days from today. */
    private static String label(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        // Calendar.MONTH counts from zero, hence the +1. add rolls the month over, so one day
        // after the last day of the first month gives "2.1".
        return (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private static String date(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        // Uses the same day arithmetic as label, so the check-in text and the server's date match
        // the calendar's labels.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
