/*
 * Drives the App tab of the main screen, and the screens its items open, through Robolectric
 * against the local PoliceServer that AppTestSupport starts before each test. Each test acts as a
 * user: it taps views by their shown text, then idles the main looper until server answers have
 * turned into views, toasts or saved preferences. It then checks both what the screens show and
 * what the server or SharePreferenceUtil stored. appTab logs in and switches tabs for the tests
 * that begin on the grid. failRequests comes last in any test that uses it, because the port
 * answers 404 from then on.
 */
package com.example.administrator.policemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.example.administrator.policemap.activity.AppChangeActivity;
import com.example.administrator.policemap.activity.GracefulActivity;
import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.activity.PlaceActivity;
import com.example.administrator.policemap.activity.StatisticsActivity;
import com.example.administrator.policemap.activity.TrafficMapActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.TrafficMonitorDialogFragmentBinding;
import com.example.administrator.policemap.entity.AppEntity;
import com.example.administrator.policemap.httpEntity.PatrolRecordEntity;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import server.PoliceServer;

// J11, J16, J20, J21: the App tab, its grid and the screens its items open.
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest extends AppTestSupport {

    /**
     * Logs in with the account that loginToMain registers, then clicks the tab bar's child at
     * index 2. That child is the App tab, as the title asserted in the grid test confirms.
     */
    MainActivity appTab() {
        MainActivity main = loginToMain();
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(2).performClick();
        // The tab switch is posted to the main looper, so R.id.app is not laid out for callers
        // until the looper is idled.
        ShadowLooper.idleMainLooper();
        return main;
    }

    // J16: the App tab grid, its items, and the managed choice saved and shown.
    @Test
    public void appGridOpensItemsAndManagedChoiceIsSavedAndShown() {
        MainActivity main = appTab();
        View grid = main.findViewById(R.id.app);
        assertEquals("应用", ((TextView) main.findViewById(R.id.title_text_view)).getText().toString());
        // texts lists only visible TextViews, one per line, so this pins both the order and the
        // count of the default grid items: five items plus the all-apps entry.
        assertEquals("巡防上报\n巡防风采\n巡防预约\n巡防统计\n我要举报\n全部应用\n", texts(grid));

        ShadowActivity shadow = Shadows.shadowOf(main);
        String[] names = {"巡防上报", "巡防风采", "巡防预约", "巡防统计"};
        Class<?>[] screens = {GracefulActivity.class, GracefulActivity.class, PlaceActivity.class, StatisticsActivity.class};
        // Holds the expected "type" extra for each item. The -1 default passed to getIntExtra
        // makes a missing extra fail the test. For example, "巡防上报" and "巡防风采" both open
        // GracefulActivity, but with type 2 and type 1.
        int[] types = {2, 1, 1, 0};
        for (int i = 0; i < names.length; i++) {
            tap(grid, names[i]);
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // intent started by its own tap.
            Intent started = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getIntExtra("type", -1));
        }

        tap(grid, "全部应用");
        // The all-apps item is started for a result with request code 2. Robolectric does not
        // launch it, so the test starts AppChangeActivity itself with that intent.
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(2, forResult.requestCode);
        AppChangeActivity change = start(AppChangeActivity.class, forResult.intent);
        View all = change.getWindow().getDecorView();
        // The full list has a sixth item, "路况监控", which the default grid does not show.
        assertTrue(texts(all), texts(all).contains("巡防上报\n巡防风采\n巡防预约\n巡防统计\n我要举报\n路况监控\n"));
        tap(all, "巡防统计");
        assertEquals(StatisticsActivity.class.getName(),
                Shadows.shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        // peek leaves the queue as it is. Comparing it again after the manage-mode taps proves
        // that those taps only toggled items and started no screen.
        Intent last = Shadows.shadowOf(change).peekNextStartedActivity();
        tap(all, "管理");
        tap(all, "巡防上报");
        tap(all, "路况监控");
        assertSame(last, Shadows.shadowOf(change).peekNextStartedActivity());
        tap(all, "完成");
        confirm("确定更改应用显示列表吗？");
        // The other test shows that the default choice is "0,1,2,3,4,". Unticking "巡防上报" drops
        // index 0 and ticking "路况监控" adds index 5, which gives "1,2,3,4,5,".
        assertEquals("1,2,3,4,5,", SharePreferenceUtil.getModule("appEntity", AppEntity.class).getNowShowItemNumbers());
        // After the confirmation the screen has left manage mode, so the "管理" label shows again.
        assertTrue(texts(all).contains("管理\n"));

        change.finish();
        // The result is RESULT_CANCELED, yet the grid below shows the new choice. This means
        // MainActivity re-reads the saved list whatever the result code is.
        shadow.receiveResult(forResult.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        // The grid now begins with "巡防风采" and places "路况监控" before the all-apps entry, matching
        // the saved indices 1 to 5.
        assertEquals("巡防风采\n巡防预约\n巡防统计\n我要举报\n路况监控\n全部应用\n", texts(grid));
    }

    // J16: leaving the manage mode asks first and keeps the saved choice.
    @Test
    public void leavingManageModeAsksFirst() {
        loginToMain();
        // The screen is started directly with an empty intent; no grid tap is needed to reach it.
        AppChangeActivity change = start(AppChangeActivity.class, new Intent());
        View all = change.getWindow().getDecorView();
        tap(all, "管理");
        tap(all, "巡防上报");
        Shadows.shadowOf(change).clickMenuItem(android.R.id.home);
        AlertDialog dialog = latestAlert();
        assertEquals("确定放弃更改吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Choosing the negative button keeps both the screen and the pending manage-mode changes.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(change.isFinishing());
        // A full press is sent, down then up, as a hardware key produces it. The back key is then
        // expected to raise the same question as Up.
        change.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        change.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(change.isFinishing());
        confirm("确定放弃更改吗？");
        assertTrue(change.isFinishing());
        // Discarding the changes leaves the saved choice at its default, although "巡防上报" had been
        // unticked.
        assertEquals("0,1,2,3,4,", SharePreferenceUtil.getModule("appEntity", AppEntity.class).getNowShowItemNumbers());
    }

    // J11: the statistics table of the volunteers of one's station.
    @Test
    public void statisticsShowHeaderAndServerRows() {
        registerAccount(PHONE, PASSWORD);
        // The first record is signed in and then signed out two hours later. The second is signed
        // in only, a day later and for another mission.
        PatrolRecordEntity record = new PatrolRecordEntity(0, PHONE, 1101, "2020-05-01 08:00:00", null,
                0, (byte) 0, 1, "", "2020-05-01 08:00:00");
        int prId = BaseActivity.httpApiService.signIn(record).toBlocking().first().getPrId();
        BaseActivity.httpApiService.signOut(new PatrolRecordEntity.SignOut(prId, "2020-05-01 10:00:00")).toBlocking().first();
        record.checkIn = "2020-05-02 19:00:00";
        record.missionId = 2;
        BaseActivity.httpApiService.signIn(record).toBlocking().first();

        MainActivity main = appTab();
        tap(main.findViewById(R.id.app), "巡防统计");
        StatisticsActivity statistics = start(StatisticsActivity.class, Shadows.shadowOf(main).getNextStartedActivity());
        // dataItems holds the header row as its first item, so 3 means the header plus the two
        // records.
        idleUntilSize(statistics.statisticsActivityViewModel.statisticsListViewModel.dataItems, 3);
        String shown = texts(statistics.getWindow().getDecorView());
        // endsWith skips the toolbar texts that come first. Each row has eight cells, times drop
        // their seconds, and the newest record comes first. The record that was never signed out
        // shows "未签出" and 0 points.
        assertTrue(shown, shown.endsWith("分局\n派出所\n警务室\n社区\n姓名\n签到时间\n签出时间\n积分\n"
                + "南湖分局\n解放派出所\n梅湾街警务室\n梅湾社区\n张三\n2020-05-02 19:00\n未签出\n0\n"
                + "南湖分局\n解放派出所\n梅湾街警务室\n梅湾社区\n张三\n2020-05-01 08:00\n2020-05-01 10:00\n10\n"));
    }

    // J11: no rows from the server.
    @Test
    public void emptyStatisticsShowOnlyTheHeader() {
        MainActivity main = appTab();
        tap(main.findViewById(R.id.app), "巡防统计");
        final StatisticsActivity statistics = start(StatisticsActivity.class, Shadows.shadowOf(main).getNextStartedActivity());
        // An empty answer from the server shows the "没有数据" toast.
        idleUntilToast("没有数据");
        // Only the header item remains, and the progress bar is hidden again after the empty
        // answer.
        assertEquals(1, statistics.statisticsActivityViewModel.statisticsListViewModel.dataItems.size());
        assertFalse(statistics.statisticsActivityViewModel.isShowProgressBar.get());
    }

    // J20: a report to the police with the current address; a refused word answers 5; a network error says it failed.
    @Test
    public void reportToPoliceSendsDescriptionAndCurrentAddress() {
        MainActivity main = appTab();
        // The expected address comes from GeoCoder for the same point the location client is fed.
        // The test then waits until the app has saved that address under "nowAddress", which the
        // report sends as its place.
        LocationClient.feedLocation(30.752285, 120.762063, 0);
        final String address = GeoCoder.addressOf(new LatLng(30.752285, 120.762063));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return address.equals(SharePreferenceUtil.getString("nowAddress", ""));
            }
        });

        tap(main.findViewById(R.id.app), "我要举报");
        // The report dialog is shown under the empty tag, which is why it is looked up by "".
        DialogFragment report = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        View view = report.getDialog().getWindow().getDecorView();
        ((EditText) view.findViewById(R.id.send_edit_text)).setText("路口有人打架");
        view.findViewById(R.id.sure_button).performClick();
        confirm("是否确认发送报警信息，如果属实派出所将尽快出警！");
        idleUntilToast("上传成功，我们会尽快出警！");
        // The report reached the server only after the confirmation. The phone, name and unit id
        // 11 are the values registerAccount registered.
        PoliceServer.Report stored = server.reports().get(0);
        assertEquals("路口有人打架", stored.description);
        assertEquals(address, stored.place);
        assertEquals(PHONE, stored.phone);
        assertEquals("张三", stored.name);
        assertEquals(11, stored.unitId);
        // A successful report dismisses the dialog.
        assertFalse(report.isAdded());

        tap(main.findViewById(R.id.app), "我要举报");
        report = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        view = report.getDialog().getWindow().getDecorView();
        ((EditText) view.findViewById(R.id.send_edit_text)).setText("有人卖毒品");
        view.findViewById(R.id.sure_button).performClick();
        confirm("是否确认发送报警信息，如果属实派出所将尽快出警！");
        idleUntilToast("您的内容中含有非法字眼，请重新输入！");
        // The refused text leaves the server's report list at the single earlier report.
        assertEquals(1, server.reports().size());

        failRequests();
        tap(main.findViewById(R.id.app), "我要举报");
        report = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        // Each tap adds a fresh dialog, so the lookup returns the new one. It is sent with an
        // empty description, and the request itself fails against the 404 server.
        report.getDialog().getWindow().getDecorView().findViewById(R.id.sure_button).performClick();
        confirm("是否确认发送报警信息，如果属实派出所将尽快出警！");
        idleUntilToast("报警失败");
    }

    // J21: traffic cameras on the map, a camera's places and a place's link; the places layout binds with no
    // view model; with the server down the map says the cameras failed.
    @Test
    public void trafficCamerasOpenAPlaceLink() {
        loginToMain();
        AppChangeActivity change = start(AppChangeActivity.class, new Intent());
        // "路况监控" is reached from the all-apps screen because the default grid does not list it.
        tap(change.getWindow().getDecorView(), "路况监控");
        final TrafficMapActivity traffic = start(TrafficMapActivity.class, Shadows.shadowOf(change).getNextStartedActivity());
        final BaiduMap map = ((MapView) traffic.findViewById(R.id.map)).getMap();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The camera markers arrive asynchronously from the server; four overlays means
                // they have all been added.
                return map.getOverlays().size() == 4;
            }
        });
        Marker camera = null;
        for (Overlay overlay : map.getOverlays()) {
            // Every overlay is cast to Marker. The wanted camera is picked by latitude within
            // 1e-6, because the doubles may not compare exactly.
            if (Math.abs(((Marker) overlay).getPosition().latitude - 30.75741) < 1e-6) {
                camera = (Marker) overlay;
            }
        }
        // performMarkerClick returns true when a listener handled the click, which here also opens
        // the camera's info window.
        assertTrue(map.performMarkerClick(camera));
        TextView tag = (TextView) map.getShownInfoWindow().getView();
        assertEquals("中山路与禾兴路口", tag.getText().toString());

        tag.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment places = (DialogFragment) traffic.getSupportFragmentManager().findFragmentByTag("");
        View view = places.getDialog().getWindow().getDecorView();
        assertTrue(texts(view), texts(view).contains("选择监控地点\n中山路东向\n中山路西向\n禾兴路北向\n"));
        // The camera has three places, so the fourth button of the dialog is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.button_four).getVisibility());
        tap(view, "中山路西向");
        Intent link = Shadows.shadowOf(traffic).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The place link is built on the server's base URL, so opening it starts an ACTION_VIEW
        // intent rather than another screen.
        assertEquals(server.url() + "Red/traffic/1/2", link.getDataString());
        // Inflating the layout with no view model set and forcing the bindings to evaluate makes a
        // throw inside a binding expression fail the test.
        TrafficMonitorDialogFragmentBinding.inflate(traffic.getLayoutInflater()).executePendingBindings();

        failRequests();
        tap(change.getWindow().getDecorView(), "路况监控");
        // The all-apps screen is still alive, so its item opens a new map screen, now served by
        // the failing server.
        start(TrafficMapActivity.class, Shadows.shadowOf(change).getNextStartedActivity());
        idleUntilToast("获取摄像头信息失败");
    }
}
