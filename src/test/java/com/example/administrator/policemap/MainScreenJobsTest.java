/*
 * Robolectric tests that drive MainActivity after the shared login helper and check what the user
 * would see: tab titles and pages, the map's drawn track, toasts, stored preferences, the push
 * alias and tags, the permission screen, the update download and the add and settings popups. The
 * helpers only read state: track collects polylines from the map, title reads the title bar, and
 * popup fetches the dialog fragment tagged "more". Location readings are pushed in through
 * LocationClient.feedLocation, and the network type through useNetwork. Tests that need a
 * signed-in state save it to preferences before logging in, because MainActivity reads that state
 * when it starts.
 */
package com.example.administrator.policemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.activity.RegisterActivity;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.util.PermissionsActivity;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;

// J6 the main screen and J22 its add and settings popups.
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest extends AppTestSupport {

    /**
     * The order matters: refusingPermissionsClosesTheApp compares the requested permissions to
     * this array in order, and it replaces index 1, WRITE_EXTERNAL_STORAGE, with the answer under
     * test.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Walks every overlay on the map inside R.id.map and keeps only the polylines, in overlay
     * order; the track test reads segments by that order, and an empty list means nothing was
     * drawn.
     */
    private static List<Polyline> track(MainActivity main) {
        List<Polyline> lines = new ArrayList<>();
        for (Overlay overlay : ((MapView) main.findViewById(R.id.map)).getMap().getOverlays()) {
            if (overlay instanceof Polyline) {
                lines.add((Polyline) overlay);
            }
        }
        return lines;
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.title_text_view)).getText().toString();
    }

    private static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Replaces the active network that ConnectivityManager reports with a connected one of the
     * given type, such as TYPE_WIFI or TYPE_MOBILE, so code that checks for Wi-Fi sees exactly
     * this type.
     */
    private static void useNetwork(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * DialogFragment.show only commits a fragment transaction, so the main looper is idled first;
     * without it the "more" fragment would not be found and this would throw a
     * NullPointerException.
     */
    private static View popup(MainActivity main) {
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("more")).getView();
    }

    /**
     * findViewsWithText matches any view whose text contains the given text, ignoring case, and
     * get(0) throws IndexOutOfBoundsException when nothing matches, so a missing entry fails the
     * test here.
     */
    private static View button(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    // J6: fixes move the position on the Me tab and store their address, the tabs and titles, push alias and tags, Back twice.
    @Test
    public void mainScreenFollowsFixesTabsAndBack() {
        // All four permissions are granted before login so that MainActivity starts no permission
        // screen, which is what the assertNull on the next started activity depends on.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        final MainActivity main = loginToMain();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals("消息", title(main));
        // The alias is set some time after login, so the test polls until it equals the phone
        // number instead of checking it once.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PHONE.equals(JPushInterface.getAlias());
            }
        });
        // The tag set holds exactly one entry, the account's unitId followed directly by the
        // station name.
        assertEquals(Collections.singleton(server.account(PHONE).unitId + "解放派出所"), JPushInterface.getTags());

        // The second reading's address must end up under "nowAddress", yet the track stays empty
        // because no signed-in mission state was saved in this test.
        LocationClient.feedLocation(30.752, 120.756, 1f);
        LocationClient.feedLocation(30.7521, 120.7561, 1f);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GeoCoder.addressOf(new LatLng(30.7521, 120.7561)).equals(SharePreferenceUtil.getString("nowAddress", ""));
            }
        });
        assertTrue(track(main).isEmpty());

        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_bar);
        String[] titles = {"消息", "签到", "应用", "我"};
        int[] pages = {R.id.message, R.id.sign_in, R.id.app, R.id.me};
        // The order 1, 2, 0, 3 visits every tab once; each pass checks page i visible and page (i
        // + 1) % 4 gone, so for i = 3 it checks that R.id.me is shown and R.id.message, index 0,
        // is hidden.
        for (int i : new int[]{1, 2, 0, 3}) {
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(titles[i], title(main));
            assertEquals(View.VISIBLE, main.findViewById(pages[i]).getVisibility());
            assertEquals(View.GONE, main.findViewById(pages[(i + 1) % 4]).getVisibility());
        }
        // The Me page shows longitude before latitude, and both come from the second reading,
        // 30.7521 and 120.7561.
        assertTrue(texts(main.findViewById(R.id.me)).contains("经度：120.7561  纬度：30.7521"));

        // The first Back only shows the toast and leaves the activity running; only the second
        // Back finishes it.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    // J6: while signed in (state restored at start) a segment is drawn only for a small move at speed above 0.5; a jump moves the start of the next one.
    @Test
    public void trackIsDrawnWhileSignedInUnderTheRules() {
        // The username and a mission status with status 1 and nowMissions 0 are stored before
        // login, so MainActivity starts already signed in and draws the track.
        SharePreferenceUtil.setUsername(PHONE);
        MissionInfoEntity.MissionStatusEntity status = new MissionInfoEntity.MissionStatusEntity();
        status.setUnitBaseEntity(new UnitBaseEntity(1101, "梅湾警务室", 6, "meiwan", 30.7483, 120.7614));
        status.getResponse().getMissionInfoEntityList().add(new MissionInfoEntity(1, 1101, "2099-01-01 08:00:00",
                "2099-01-01 10:00:00", "梅湾街早间巡逻", 120, (byte) 10, 3, 1));
        status.setNowMissions(0);
        status.setStatus(1);
        SharePreferenceUtil.saveModule("missionStatusEntity", status);
        MainActivity main = loginToMain();

        // Trace: reading 2 is a small move at speed 1 from reading 1, giving segment one. Reading
        // 3 jumps 0.0008 of latitude and reading 4 jumps back, so neither draws. Reading 5 has
        // speed 0.5 and draws nothing. Reading 6, at the same place with speed 2, ends segment two
        // at (30.7484, 120.7613). Reading 7 jumps 0.0016, so reading 8 draws segment three
        // starting from reading 7.
        LocationClient.feedLocation(30.7480, 120.7610, 1f);
        LocationClient.feedLocation(30.7482, 120.7612, 1f);
        LocationClient.feedLocation(30.7490, 120.7612, 1f);
        LocationClient.feedLocation(30.7482, 120.7612, 1f);
        LocationClient.feedLocation(30.7484, 120.7613, 0.5f);
        LocationClient.feedLocation(30.7484, 120.7613, 2f);
        LocationClient.feedLocation(30.7500, 120.7613, 2f);
        LocationClient.feedLocation(30.7502, 120.7614, 2f);
        List<Polyline> track = track(main);
        assertEquals(3, track.size());
        // Segments one and three both list their start point twice and then the end point, three
        // points in all.
        assertEquals(Arrays.asList(new LatLng(30.7480, 120.7610), new LatLng(30.7480, 120.7610),
                new LatLng(30.7482, 120.7612)), track.get(0).getPoints());
        assertEquals(new LatLng(30.7484, 120.7613), track.get(1).getPoints().get(2));
        assertEquals(Arrays.asList(new LatLng(30.7500, 120.7613), new LatLng(30.7500, 120.7613),
                new LatLng(30.7502, 120.7614)), track.get(2).getPoints());
    }

    // J6: the permission screen is opened for missing permissions; a grant keeps the app, a refusal closes it.
    @Test
    public void refusingPermissionsClosesTheApp() {
        MainActivity main = loginToMain();
        // This login runs without granting permissions, so MainActivity starts PermissionsActivity
        // for a result; the same intent is reused in both rounds below.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), asked.intent.getComponent().getClassName());

        int[] answers = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        // Both rounds run against the same MainActivity, granted first, so that the granting round
        // can show that main keeps running before the denying round closes it.
        for (int answer : answers) {
            PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, asked.intent).setup().get();
            assertEquals(Arrays.asList(PERMISSIONS),
                    Arrays.asList(Shadows.shadowOf(permissions).getLastRequestedPermission().requestedPermissions));
            // Every result is granted except index 1, which gets the answer under test, so a
            // single refusal is enough to close the app.
            int[] results = new int[PERMISSIONS.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            results[1] = answer;
            permissions.onRequestPermissionsResult(0, PERMISSIONS, results);
            assertTrue(permissions.isFinishing());
            // Passes PermissionsActivity's result code back to main as the answer to its original
            // request, just as the system would.
            Shadows.shadowOf(main).receiveResult(asked.intent, Shadows.shadowOf(permissions).getResultCode(), null);
            assertEquals(answer == PackageManager.PERMISSION_DENIED, main.isFinishing());
        }
        // The toast is read after both rounds, so it comes from the denied round.
        assertEquals("缺少必要权限，程序无法运行", ShadowToast.getTextOfLatestToast());
    }

    // J6: a newer version on the server is offered; confirming downloads it on Wi-Fi only.
    @Test
    public void newVersionIsDownloadedOnWifi() {
        // Version 2 on the server is newer than the app, which makes the update dialog appear;
        // Wi-Fi is set before login because the download path checks the network when the user
        // confirms.
        server.setAppVersion(2);
        useNetwork(ConnectivityManager.TYPE_WIFI);
        MainActivity main = loginToMain();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && latestAlert().isShowing();
            }
        });
        assertTrue(texts(latestAlert().getWindow().getDecorView()).contains("有新版本是否更新？"));
        confirm();
        // Exactly one download request is expected: serverUrl + "RedHat/app.apk", limited to
        // NETWORK_WIFI. The Me view model's canUpdate flag is also set.
        DownloadManager downloads = (DownloadManager) main.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, Shadows.shadowOf(downloads).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(0));
        assertEquals(main.getString(R.string.serverUrl) + "RedHat/app.apk", request.getUri().toString());
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
        assertTrue(main.mMainActivityViewModel.mMeViewModel.canUpdate.get());

        // Switches to mobile data and starts MainActivity again; the earlier dialog is remembered
        // so that the wait ends only when a new dialog appears. Confirming that new dialog only
        // shows the toast, and the request count stays at 1.
        useNetwork(ConnectivityManager.TYPE_MOBILE);
        final Dialog first = ShadowDialog.getLatestDialog();
        start(MainActivity.class, null);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != first;
            }
        });
        confirm();
        assertEquals("目前没有连上wifi，如确认要更新请到\"我\"界面下更新！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Shadows.shadowOf(downloads).getRequestCount());
    }

    // J22: the add popup (type 1) and the settings popup (type 6); 修改信息 opens change information, 退出登录 clears auto login and closes the app.
    @Test
    public void addAndSettingsPopups() {
        MainActivity main = loginToMain();
        // isAutoLogin is set after login so the logout below can be seen clearing it; the next
        // line drains any activity started during login, so later null checks refer only to popup
        // taps.
        SharePreferenceUtil.commitBooleanNoUserName("isAutoLogin", true);
        Shadows.shadowOf(main).getNextStartedActivity();

        // The add popup (type 1) has a single entry, and tapping it starts nothing. It is
        // dismissed by hand because the settings popup reuses the tag "more".
        main.findViewById(R.id.add_button).performClick();
        View add = popup(main);
        assertEquals("添加\n", texts(add));
        button(add, "添加").performClick();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("more")).dismiss();

        main.findViewById(R.id.set_button).performClick();
        View set = popup(main);
        // "设置" starts nothing, while "修改信息" starts RegisterActivity with type 2 and removes the
        // popup once the looper is idled.
        assertEquals("设置\n修改信息\n退出登录\n", texts(set));
        button(set, "设置").performClick();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        button(set, "修改信息").performClick();
        Intent change = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(2, change.getIntExtra("type", 0));
        ShadowLooper.idleMainLooper();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("more"));
        assertFalse(main.isFinishing());

        main.findViewById(R.id.set_button).performClick();
        set = popup(main);
        // Logout needs a confirmation. isAutoLogin is then read with a default of true, so the
        // check passes only if false was actually stored, and main finishes.
        button(set, "退出登录").performClick();
        assertTrue(texts(latestAlert().getWindow().getDecorView()).contains("是否确认退出"));
        confirm();
        assertFalse(SharePreferenceUtil.getBooleanNoUserName("isAutoLogin", true));
        assertTrue(main.isFinishing());
    }
}
