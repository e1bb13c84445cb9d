/*
 * Robolectric tests drive the sign-in tab of MainActivity and the unit tree of PlaceActivity
 * against a test PoliceServer, checking the status message, the map marker, the toasts and the
 * mission status kept in shared preferences. Each test gets its screen from main(), which grants
 * permissions, logs in and opens the second tab. Rooms are chosen by starting PlaceActivity with
 * the intent MainActivity asked for, then handing its result back by hand through returnToMain.
 * Location comes from LocationClient.feedLocation and the visible networks from wifi(), so tests
 * set both before waiting on a poll. restart() destroys the activity and starts a fresh one to
 * check what stored state restores.
 */
package com.example.administrator.policemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.activity.PlaceActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.httpEntity.PatrolRecordEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.PoliceServer;

// J8 choose the police room, J9 sign in and out there.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SignInJobsTest extends AppTestSupport {

    /**
     * Formats a mission start as hour and minute only, so addMission with LocalTime.now() yields a
     * mission starting in the current minute.
     */
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");

    // J8: the unit tree loads, expands and collapses; the room picked comes back with its mission to the map.
    @Test
    public void choosePoliceRoom() {
        MainActivity main = main();
        assertEquals("请选择要去的警务室。", message(main));
        assertEquals("签到", ((TextView) main.findViewById(R.id.title_text_view)).getText().toString());
        final PlaceActivity place = openPlaces(main);
        // Before anything is expanded only the top-level branches show; the contains check also
        // fixes their order and that nothing sits between them.
        assertTrue(shownOn(place, "秀洲分局").contains("请选择警务室\n南湖分局\n秀洲分局\n"));
        tapWhenShown(place, "秀洲分局");
        tapWhenShown(place, "新城派出所");
        String today = LocalDate.now().toString();
        // Expanding the station lists its rooms; a room with a mission adds its score, times and
        // two patrol members. The times are built from today's date so the expected text holds on
        // any day.
        assertTrue(shownOn(place, "嘉兴学院警务室").contains("新城派出所\n秀洲公园警务室\n积分：10\n签到时间：" + today
                + " 14:00:00\n签出时间：" + today + " 16:00:00\n巡防员一：钱勇（13905730301）\n巡防员二：何燕（13905730302）\n"
                + "嘉兴学院警务室\n王店派出所\n"));
        // Tapping an expanded branch collapses it; the wait is for its child to vanish, and the
        // next assertion shows the grandchild went too.
        tapWhenShown(place, "秀洲分局");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(place.getWindow().getDecorView()).contains("新城派出所");
            }
        });
        assertFalse(texts(place.getWindow().getDecorView()).contains("秀洲公园警务室"));
        // The tree was collapsed, so the path is walked again from the top before the room is
        // picked.
        tapWhenShown(place, "秀洲分局");
        tapWhenShown(place, "新城派出所");
        tapWhenShown(place, "秀洲公园警务室");
        returnToMain(main, place);

        assertEquals("您选择了：秀洲公园警务室,请前往该地签到。", message(main));
        BaiduMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        List<LatLng> markers = new ArrayList<>();
        // Only Marker overlays are collected, so other overlay kinds on the map do not change the
        // count of one.
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) markers.add(((Marker) overlay).getPosition());
        }
        assertEquals(1, markers.size());
        assertEquals(new LatLng(30.770350, 120.710760), markers.get(0));
        assertEquals("秀洲公园警务室", ((Button) map.getShownInfoWindow().getView()).getText().toString());
        // Right after choosing, the stored status is 0, and it holds the room id and the server's
        // mission list for it.
        MissionInfoEntity.MissionStatusEntity status = stored();
        assertEquals(0, status.getStatus());
        assertEquals(2101, status.getUnitBaseEntity().unitId);
        assertEquals("秀洲公园午后巡逻", status.getResponse().getMissionInfoEntityList().get(0).missionDes);
    }

    // J8: with the Wi-Fi warning declined no room can be chosen; after accepting it a room without a mission is refused.
    @Test
    public void choosingNeedsWifiAndAMission() {
        // Wi-Fi is turned off before the activity starts, so MainActivity shows its warning dialog
        // at launch.
        wifiManager().setWifiEnabled(false);
        MainActivity main = main();
        AlertDialog warning = latestAlert();
        assertEquals("接下来将会搜索wifi，如不允许将不能签到！", ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        panelButton(main, "选择警务室").performClick();
        assertEquals("您拒绝打开wifi，暂时不能选择警务室，如需签到请重新登录！", ShadowToast.getTextOfLatestToast());
        // No started-for-result intent means no PlaceActivity was requested after the refusal.
        assertNull(Shadows.shadowOf(main).getNextStartedActivityForResult());

        // The restart shows the warning again; confirming it this time switches Wi-Fi on.
        main = restart(main);
        confirm();
        assertTrue(wifiManager().isWifiEnabled());
        PlaceActivity place = openPlaces(main);
        tapWhenShown(place, "秀洲分局");
        tapWhenShown(place, "新城派出所");
        tapWhenShown(place, "嘉兴学院警务室");
        returnToMain(main, place);
        // After the mission-less room returns, the toast explains the refusal, the prompt is
        // unchanged and the map holds no overlays.
        assertEquals("该警务室目前没有任务", ShadowToast.getTextOfLatestToast());
        assertEquals("请选择要去的警务室。", message(main));
        assertTrue(((MapView) main.findViewById(R.id.map)).getMap().getOverlays().isEmpty());
    }

    // J9: near the room, with its Wi-Fi and in time the volunteer signs in, restarts the app and signs out at the end; a failed request is reported and a later tap works.
    @Test
    public void signInAndOutAtTheRoom() {
        // The mission id is kept so that the record made by the later successful sign-in can be
        // matched to it.
        int missionId = server.addMission(2102, LocalTime.now().format(HH_MM), 20, 10, 3, "学院门口巡逻");
        // Two networks are visible and only the second matches the room's Wi-Fi name.
        wifi("Other", "JX-CollegePolice");
        MainActivity main = main();
        LocationClient.feedLocation(30.774810, 120.726930, 0f);
        chooseRoom(main, "秀洲分局", "新城派出所", "嘉兴学院警务室");
        assertEquals("您选择了：嘉兴学院警务室,请前往该地签到。", message(main));
        waitForMessage(main, "您选择了：嘉兴学院警务室，任务(学院门口巡逻)已经可以签到！");
        // The first tap is made while requests fail, to check the failure toast and that a later
        // tap still works.
        failRequests();
        panelButton(main, "可签到").performClick();
        confirm("是否确认签到");
        idleUntilToast("签到失败");
        serveAgain();
        registerAccount(PHONE, PASSWORD);
        server.addMission(2102, LocalTime.now().format(HH_MM), 20, 10, 3, "学院门口巡逻");
        panelButton(main, "可签到").performClick();
        confirm("是否确认签到");
        idleUntilToast("签到成功");
        assertEquals(1, server.records().size());
        PoliceServer.Record record = server.records().get(0);
        assertEquals(PHONE, record.phone);
        assertEquals(2102, record.checkPoint);
        assertEquals(missionId, record.missionId);
        // A null checkOut means the record so far holds only the sign-in.
        assertNull(record.checkOut);
        String signedIn = "您选择了：嘉兴学院警务室，并对任务(学院门口巡逻)已签到，请在适当的时间签出。";
        assertEquals(signedIn, message(main));

        // While signed in, choosing another room is refused with a toast naming the current room
        // and mission.
        chooseRoom(main, "南湖分局", "解放派出所", "梅湾街警务室");
        assertEquals("您已经在嘉兴学院警务室进行了任务(学院门口巡逻)的签到，请等待任务结束再进行其他任务！",
                ShadowToast.getTextOfLatestToast());

        // The message after the restart is rebuilt from stored state, not from a new choice.
        main = restart(main);
        assertEquals(signedIn, message(main));
        waitForMessage(main, "您选择了：嘉兴学院警务室，任务(学院门口巡逻)已经可以完整签出！");
        failRequests();
        panelButton(main, "可签出").performClick();
        confirm("是否确认签出");
        idleUntilToast("签出失败");
        serveAgain();
        registerAccount(PHONE, PASSWORD);
        server.addMission(2102, LocalTime.now().format(HH_MM), 20, 10, 3, "学院门口巡逻");
        // The sign-in is posted straight through the API before the retry, so the server again
        // holds a record for the sign-out to close.
        BaseActivity.httpApiService.signIn(new PatrolRecordEntity(0, PHONE, 2102, null, null, 0, (byte) 0, missionId, "", null)).toBlocking().first();
        panelButton(main, "可签出").performClick();
        confirm("是否确认签出");
        idleUntilToast("签出成功");
        assertTrue(server.records().get(0).checkOut != null);
        String done = "您在：嘉兴学院警务室，完成了任务(学院门口巡逻)，感谢您的参与，嘉兴因为您更加美好了！";
        assertEquals(done, message(main));
        // Completion is also appended to the message list stored under "messageTwo"; the last
        // entry is checked.
        List<MessageEntity> messages = SharePreferenceUtil.getModule("messageTwo", MessageEntity.Messages.class).getMessageEntityList();
        assertEquals("任务完成", messages.get(messages.size() - 1).title);
        assertEquals(done, messages.get(messages.size() - 1).content);
        // Only the button's presence is asserted; after completion the sign-out button shows its
        // unavailable label.
        panelButton(main, "不可签出");

        main = restart(main);
        assertEquals("您上次在：嘉兴学院警务室，完成了任务(学院门口巡逻)，请选择这次要去的警务站。", message(main));
    }

    // J9: sign-in waits for nearness and the room's Wi-Fi, and is refused before and after its time window.
    @Test
    public void signInNeedsNearnessWifiAndTime() throws Exception {
        LocalTime now = LocalTime.now();
        // Skips near midnight, because the HH:mm times carry no date: at 23:30, plus 40 minutes
        // gives 00:10, which would read as earlier in the day.
        Assume.assumeTrue(now.isAfter(LocalTime.of(0, 15)) && now.isBefore(LocalTime.of(23, 15)));
        // One mission starts 40 minutes ahead at this room, another began 10 minutes ago at a
        // different room.
        server.addMission(2102, now.plusMinutes(40).format(HH_MM), 60, 10, 3, "晚些的任务");
        server.addMission(1103, now.minusMinutes(10).format(HH_MM), 60, 10, 3, "过时的任务");
        wifi("JX-CollegePolice");
        MainActivity main = main();
        // The location fed is away from the room while its Wi-Fi is visible, so the message must
        // stay as it was after a poll.
        LocationClient.feedLocation(30.748910, 120.759620, 0f);
        chooseRoom(main, "秀洲分局", "新城派出所", "嘉兴学院警务室");
        String chosen = "您选择了：嘉兴学院警务室,请前往该地签到。";
        waitOnePoll();
        assertEquals(chosen, message(main));

        // Now near the room but on the wrong network; the message must still not change.
        LocationClient.feedLocation(30.774810, 120.726930, 0f);
        wifi("Other");
        waitOnePoll();
        assertEquals(chosen, message(main));

        // With both nearness and Wi-Fi met, the mission 40 minutes ahead is reported as earlier
        // than half an hour before its start.
        wifi("JX-CollegePolice");
        waitForMessage(main, "您选择了：嘉兴学院警务室，任务(晚些的任务)，还没到签到时间前半小时，暂时不能签到！");
        panelButton(main, "不可签到").performClick();
        assertEquals("现在不能签到", ShadowToast.getTextOfLatestToast());
        panelButton(main, "不可签出").performClick();
        assertEquals("现在不能签出", ShadowToast.getTextOfLatestToast());

        LocationClient.feedLocation(30.749810, 120.766250, 0f);
        wifi("JX-NanhuLake");
        chooseRoom(main, "南湖分局", "解放派出所", "南湖景区警务室");
        // The mission started 10 minutes ago, beyond the 5 minute sign-in limit named in the
        // message.
        waitForMessage(main, "您选择了：南湖景区警务室，任务(过时的任务)，但是目前已经超过签到时间5分钟，不能签到！");
        assertTrue(server.records().isEmpty());
    }

    // J9: a sign-in restored more than 30 minutes after its mission ended can no longer be signed out, also after a restart.
    @Test
    public void lateSignOutIsRefused() {
        // A signed-in state is written straight into preferences: status 1, mission index 0, and a
        // mission that ended two hours ago, well past 30 minutes.
        SharePreferenceUtil.setUsername(PHONE);
        MissionInfoEntity.MissionStatusEntity status = new MissionInfoEntity.MissionStatusEntity();
        status.setUnitBaseEntity(new UnitBaseEntity(2102, "嘉兴学院警务室", 6, "JX-CollegePolice", 30.774810, 120.726930));
        DateTimeFormatter form = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        status.getResponse().getMissionInfoEntityList().add(new MissionInfoEntity(1, 2102,
                LocalDateTime.now().minusHours(3).format(form), LocalDateTime.now().minusHours(2).format(form),
                "学院门口巡逻", 60, (byte) 10, 3, 1));
        status.setNowMissions(0);
        status.setStatus(1);
        SharePreferenceUtil.saveModule("missionStatusEntity", status);
        wifi("JX-CollegePolice");
        MainActivity main = main();
        LocationClient.feedLocation(30.774810, 120.726930, 0f);
        assertEquals("您选择了：嘉兴学院警务室，并对任务(学院门口巡逻)已签到，请在适当的时间签出。", message(main));

        waitForMessage(main, "您选择了：嘉兴学院警务室，任务(学院门口巡逻)，目前已经超过签出时间30分钟，不能签出！");
        // Detecting the late sign-out changes the stored status from 1 to 3.
        assertEquals(3, stored().getStatus());
        panelButton(main, "不可签出").performClick();
        assertEquals("现在不能签出", ShadowToast.getTextOfLatestToast());
        main = restart(main);
        assertEquals("您上次在：嘉兴学院警务室，执行任务未完成签出，请选择这次要去的警务站。", message(main));
    }

    /**
     * Permissions are granted on the application before login, so the activity finds them already
     * granted.
     */
    private MainActivity main() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = loginToMain();
        while (Shadows.shadowOf(main).getNextStartedActivityForResult() != null) ;
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * The new activity is started without logging in again, so what it shows comes from state kept
     * across the destroy.
     */
    private static MainActivity restart(MainActivity old) {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(old);
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private PlaceActivity openPlaces(MainActivity main) {
        panelButton(main, "选择警务室").performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(main).getNextStartedActivityForResult();
        // Requires the type extra to be 2; a missing extra reads as 0 and fails.
        assertEquals(2, asked.intent.getIntExtra("type", 0));
        return start(PlaceActivity.class, asked.intent);
    }

    private void chooseRoom(MainActivity main, String... path) {
        PlaceActivity place = openPlaces(main);
        for (String name : path) {
            tapWhenShown(place, name);
        }
        returnToMain(main, place);
    }

    /**
     * The activities were started by hand, so the result is passed to main explicitly; isFinishing
     * confirms the pick made PlaceActivity finish.
     */
    private static void returnToMain(MainActivity main, PlaceActivity place) {
        assertTrue(place.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(place);
        Shadows.shadowOf(main).receiveResult(place.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for the text to appear, then returns every text in the window for whole-sequence
     * comparison.
     */
    private static String shownOn(Activity activity, String text) {
        idleUntilShown(activity, text);
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Looks only inside the sign_in panel and fails with the button text as its message if the
     * button is missing or hidden.
     */
    private static View panelButton(MainActivity main, String text) {
        ShadowLooper.idleMainLooper();
        View button = find(main.findViewById(R.id.sign_in), text);
        assertTrue(text, button != null && button.isShown());
        return button;
    }

    /**
     * The status message is the first child of the sign_in panel; idling first lets posted updates
     * land.
     */
    private static String message(MainActivity main) {
        ShadowLooper.idleMainLooper();
        return ((TextView) ((ViewGroup) main.findViewById(R.id.sign_in)).getChildAt(0)).getText().toString();
    }

    private static void waitForMessage(final MainActivity main, final String text) {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(message(main));
            }
        });
    }

    /**
     * Sleeps 5.5 seconds of real time, then runs what was posted; used where a test checks that
     * the message did not change, which waitForMessage cannot show.
     */
    private static void waitOnePoll() throws InterruptedException {
        Thread.sleep(5500);
        ShadowLooper.idleMainLooper();
    }

    private static WifiManager wifiManager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Each name becomes a scan result with only its SSID set; no names gives an empty scan.
     */
    private static void wifi(String... names) {
        List<ScanResult> results = new ArrayList<>();
        for (String name : names) {
            ScanResult result = new ScanResult();
            result.SSID = name;
            results.add(result);
        }
        Shadows.shadowOf(wifiManager()).setScanResults(results);
    }

    /**
     * Reads the key that lateSignOutIsRefused writes directly.
     */
    private static MissionInfoEntity.MissionStatusEntity stored() {
        return SharePreferenceUtil.getModule("missionStatusEntity", MissionInfoEntity.MissionStatusEntity.class);
    }
}
