/*
 * Robolectric tests of the posts screens: GracefulActivity lists posts per station along with
 * their replies and images, SendGracefulActivity writes or edits a post, and
 * ImageViewPagerActivity or ImageViewPagerFragment views images. Each test first seeds the server
 * through blocking calls on BaseActivity.httpApiService (register, putGracefulEntity, sendImages,
 * putReplyForInfo) and then opens the screen from the App tab. Intents pass through delivered, a
 * Parcel round trip, so that Parcelable extras arrive rebuilt as they would on a device. Nearly
 * every gesture is followed by idle, which runs main-looper work due within the next second.
 * Checks read view texts, view-model fields and the server's records.
 */
package com.example.administrator.policemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.policemap.activity.GracefulActivity;
import com.example.administrator.policemap.activity.ImageViewPagerActivity;
import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.activity.SendGracefulActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ImageViewPagerItemBinding;
import com.example.administrator.policemap.httpEntity.GracefulEntity;
import com.example.administrator.policemap.httpEntity.RegisterEntity;
import com.example.administrator.policemap.httpEntity.ReplyForInfoEntity;
import com.example.administrator.policemap.util.SDCardUtils;
import com.example.administrator.policemap.viewModel.GracefulActivityViewModel.GracefulListViewModel.GracefulListItemViewModel;
import com.example.administrator.policemap.viewModel.GracefulTitleListViewModel;
import com.example.administrator.policemap.widget.ImageViewPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.PoliceServer;
import server.SeedData;

// J14, J15 and J22 on the posts screens: patrol posts listed, replied to, written, edited and deleted, with their images.
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest extends AppTestSupport {

    /**
     * imageBaseUrl is the prefix the app puts before image names; the tests compare shown image
     * addresses against base() plus a server name.
     */
    private String base() {
        return RuntimeEnvironment.getApplication().getString(R.string.imageBaseUrl);
    }

    /**
     * The id number is "33040219900101" plus the characters of the phone after index 7; for
     * "13800000002" that adds "0002". The server's patrolId for the new account is returned so
     * posts can be made as that volunteer.
     */
    private int volunteer(String phone, String name, int unitId) {
        BaseActivity.httpApiService.register(new RegisterEntity(phone, PASSWORD, "33040219900101" + phone.substring(7),
                (byte) 40, "女", "南溪社区", "嘉兴学院", name, unitId)).toBlocking().first();
        return server.account(phone).patrolId;
    }

    /**
     * The content is always the title plus "内容". mainImg is either "" or server image names, each
     * followed by "|".
     */
    private void post(int patrolId, String title, int type, String mainImg) {
        BaseActivity.httpApiService.putGracefulEntity(new GracefulEntity(0, patrolId, title, mainImg, title + "内容",
                "梅湾街", (byte) type, "", "")).toBlocking().first();
    }

    /**
     * Writes a black 60 by 40 PNG into the app's files directory; the same name is overwritten on
     * each call.
     */
    private static File png(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Sends one multipart image with the other three parts null and returns the server's name
     * list. The tests treat each upload as a pair: the viewer shows index 0, and the edit slots
     * show index 1.
     */
    private static List<String> upload() throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), png("up.png"));
        return BaseActivity.httpApiService.sendImages(body, null, null, null).toBlocking().first().getImageList();
    }

    /** Like find, but also matches a hint and hidden views: finds a field by its hint. */
    private static View findTextOrHint(View view, String text) {
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTextOrHint(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Each gesture on these screens is followed by a second of idling, a tap or an answer too. */
    private static void tapAndIdle(View root, String text) {
        tap(root, text);
        idle();
    }

    private static void confirmAndIdle(boolean yes) {
        confirm(yes);
        idle();
    }

    /**
     * Taps inside the dialog of the "more" fragment, so the menu must already be shown; callers
     * idle after opening it.
     */
    private static void tapMenu(Activity activity, String text) {
        tapAndIdle(((DialogFragment) ((BaseActivity) activity).getSupportFragmentManager().findFragmentByTag("more"))
                .getDialog().getWindow().getDecorView(), text);
    }

    /**
     * Throws a NullPointerException if no view has this hint, and a ClassCastException if the
     * match is not an EditText; the idle lets the typed text reach the view model before the next
     * tap.
     */
    private static void type(View root, String hint, String text) {
        ((EditText) findTextOrHint(root, hint)).setText(text);
        idle();
    }

    /**
     * Sends both key down and key up, because Activity handles Back on the key up of a tracked
     * down event.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * Writes the intent to a Parcel, rewinds it and reads back a copy, so Parcelable extras such
     * as "graceful" are rebuilt rather than passed as the same objects; the Parcel is recycled
     * afterwards.
     */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static void idle() {
        // idleFor runs every task due within one second of looper time, including delayed posts,
        // not only those already due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Sends DOWN at fromY, ten MOVE steps of a tenth of the distance each, 1000 ms apart, and UP
     * at 12000 ms, all at the view's horizontal centre. For example, from 10 to 4000 each step
     * moves 399 px; a target of -3000 drags far past the top to scroll to the list's end.
     */
    private static void drag(View view, float fromY, float toY) {
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 1000, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 12000, MotionEvent.ACTION_UP, x, toY, 0));
        idle();
    }

    private static void spinnerAnimationEnds(SwipeRefreshLayout refresh) {
        // Calls onAnimationEnd on the private mCircleView of SwipeRefreshLayout through
        // reflection; the refresh test relies on this call before isRefreshing turns false.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(refresh, "mCircleView"), "onAnimationEnd");
        idle();
    }

    private static List<GracefulListItemViewModel> items(GracefulActivity activity) {
        // Returns the view model's live list, so idleUntilSize on it sees items as pages load.
        return activity.mGracefulActivityViewModel.mGracefulListViewModel.dataItems;
    }

    private static View item(GracefulActivity activity, int position) {
        // findViewByPosition returns null for a position that is not laid out.
        return ((RecyclerView) activity.findViewById(R.id.my_recycle_view)).getLayoutManager().findViewByPosition(position);
    }

    private static String title(Activity activity) {
        return String.valueOf(((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle());
    }

    private static <T extends Activity> T startFrom(Activity from, Class<T> activityClass) {
        // Takes the next started intent, checks its class, and starts it from a parcelled copy.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return start(activityClass, delivered(intent));
    }

    private static Intent openApp(MainActivity main, String app) {
        // whichSelected is static, so it is reset before opening; a station chosen earlier would
        // otherwise decide which one is selected on the new screen.
        GracefulTitleListViewModel.GracefulTitleListItemViewModel.whichSelected = GracefulTitleListViewModel.GracefulTitleListItemViewModel.init();
        tapAndIdle(main.getWindow().getDecorView(), "应用");
        tapAndIdle(main.getWindow().getDecorView(), app);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GracefulActivity.class.getName(), intent.getComponent().getClassName());
        return delivered(intent);
    }

    private static GracefulActivity openPosts(MainActivity main, String app) {
        return start(GracefulActivity.class, openApp(main, app));
    }

    private static void pickImage(final SendGracefulActivity activity, int slot, String name) throws IOException {
        final int before = activity.sendGracefulViewModel.imageNum.get();
        activity.findViewById(slot).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.intent.action.GET_CONTENT", pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(name))));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.sendGracefulViewModel.imageNum.get() == before + 1;
            }
        });
    }

    /**
     * The viewer is started for a result. The test taps the image, confirms the deletion, and then
     * hands the viewer's result code and parcelled result intent back to the sending screen as the
     * system would. The viewer is returned so callers can check whether it finished.
     */
    private static ImageViewPagerActivity deleteInViewer(SendGracefulActivity activity, int slot) {
        activity.findViewById(slot).performClick();
        Intent view = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageViewPagerActivity.class.getName(), view.getComponent().getClassName());
        ImageViewPagerActivity viewer = start(ImageViewPagerActivity.class, delivered(view));
        viewer.findViewById(R.id.image_image_view).performClick();
        idle();
        confirmAndIdle(true);
        Shadows.shadowOf(activity).receiveResult(view, Shadows.shadowOf(viewer).getResultCode(),
                delivered(Shadows.shadowOf(viewer).getResultIntent()));
        idle();
        return viewer;
    }

    private static String slots(SendGracefulActivity activity) {
        // Joins the four small-image slots, each followed by ';', and an empty slot adds nothing,
        // so one image gives "uri;;;;".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(activity.sendGracefulViewModel.smallImageUris.get(i).get()).append(';');
        }
        return builder.toString();
    }

    // J14: 巡防风采 from the App tab: own station selected, five posts a page, load-more at the end, pull to refresh, another station (also while a page loads); no stations gives a notice
    @Test
    public void stationPostsPagedRefreshedAndSwitched() {
        MainActivity main = loginToMain();
        int me = server.account(PHONE).patrolId;
        // Seeds seven own posts, one post from a volunteer of unit 12, and one own report of type
        // 2, which must never appear in this list.
        for (int i = 1; i <= 7; i++) {
            post(me, "巡逻" + i, 1, "");
        }
        post(volunteer("13800000002", "李四", 12), "建设巡逻", 1, "");
        post(me, "上报", 2, "");
        // The first post, "巡逻1", is backdated five minutes so that it shows "5分钟前" instead of
        // "刚刚".
        server.posts().get(0).createTime = LocalDateTime.now().minusMinutes(5);

        GracefulActivity activity = openPosts(main, "巡防风采");
        List<GracefulListItemViewModel> items = items(activity);
        // The first page holds five posts, newest first ("巡逻7" at the top), under the own station,
        // which is the first and selected entry in the station list.
        idleUntilSize(items, 5);
        View screen = activity.getWindow().getDecorView();
        String shown = texts(screen);
        assertTrue(shown, shown.startsWith("巡防风采\n解放派出所\n建设派出所\n新城派出所\n王店派出所\n张三\n刚刚\n巡逻7\n巡逻7内容\n梅湾街"));
        assertTrue(activity.mGracefulActivityViewModel.mGracefulTitleListViewModel.dataItems.get(0).isSelected.get());

        RecyclerView list = activity.findViewById(R.id.my_recycle_view);
        // The first drag to the end loads the remaining two posts; the second finds nothing more,
        // and the count stays at 7.
        drag(list, list.getHeight() - 10, -3000);
        idleUntilSize(items, 7);
        drag(list, list.getHeight() - 10, -3000);
        assertEquals(7, items.size());
        shown = texts(screen);
        assertTrue(shown, shown.contains("巡逻1") && shown.contains("5分钟前") && !shown.contains("上报"));
        // The test waits for loading to finish before pulling to refresh, so that the refresh is
        // not mixed with the load-more.
        final ObservableBoolean loading = activity.mGracefulActivityViewModel.mGracefulListViewModel.isRefreshing;
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.get();
            }
        });

        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh_layout);
        // A drag down from the top starts the refresh; once the spinner's animation ends, the list
        // goes back to a first page of five.
        drag(list, 10, 4000);
        assertTrue(refresh.isRefreshing());
        spinnerAnimationEnds(refresh);
        idleUntilSize(items, 5);
        assertFalse(refresh.isRefreshing());

        // Choosing "建设派出所" shows only that station's post and clears the first station's
        // selection; choosing "解放派出所" brings back its five.
        tapAndIdle(screen, "建设派出所");
        idleUntilSize(items, 1);
        shown = texts(screen);
        assertTrue(shown, shown.contains("李四\n刚刚\n建设巡逻") && !shown.contains("巡逻7"));
        assertFalse(activity.mGracefulActivityViewModel.mGracefulTitleListViewModel.dataItems.get(0).isSelected.get());
        tapAndIdle(screen, "解放派出所");
        idleUntilSize(items, 5);
        ((View) find(screen, "建设派出所").getParent()).performClick();
        tap(screen, "解放派出所");
        idleUntilSize(items, 5);

        // All police-station units are removed from the seed data, so opening the screen again
        // from main shows the "派出所列表为空" toast.
        server.seed().units.values().removeAll(server.seed().ofType(SeedData.POLICE_STATION));
        tapAndIdle(main.getWindow().getDecorView(), "巡防风采");
        startFrom(main, GracefulActivity.class);
        idleUntilToast("派出所列表为空");
    }

    // J14: a post's replies show on the first tap and hide on the next; a reply is sent (empty refused, also once the sent one is cleared; answers 1 and 5)
    @Test
    public void repliesShownHiddenAndSent() {
        MainActivity main = loginToMain();
        int me = server.account(PHONE).patrolId;
        post(me, "巡逻", 1, "");
        // The reply is seeded from a volunteer of unit 11, so it shows under that name.
        BaseActivity.httpApiService.putReplyForInfo(new ReplyForInfoEntity(0, server.posts().get(0).infoId,
                volunteer("13800000002", "李四", 11), "辛苦了", "", "")).toBlocking().first();
        GracefulActivity activity = openPosts(main, "巡防风采");
        idleUntilSize(items(activity), 1);
        final ViewGroup item = (ViewGroup) item(activity, 0);
        // The reply toggle is child 1 of the item's child 2. Until it is tapped, the reply field
        // is not in the item's text.
        View toggle = ((ViewGroup) item.getChildAt(2)).getChildAt(1);
        assertFalse(texts(item).contains("写下你的回复"));

        // The first tap shows the replies, the second hides them, and the third shows them again
        // so the reply field can be used below.
        toggle.performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(item).contains("李四：\n辛苦了");
            }
        });
        toggle.performClick();
        idle();
        assertFalse(texts(item).contains("辛苦了"));
        toggle.performClick();
        idle();

        // An empty reply is refused. A typed reply is stored as the second reply, under the own
        // patrolId. After sending, the field is cleared, so only its hint shows, in brackets, and
        // another send is refused without a request.
        tapAndIdle(item, "发送");
        idleUntilToast("请输入回复");
        type(item, "写下你的回复", "谢谢");
        tapAndIdle(item, "发送");
        idleUntilToast("回复成功");
        assertEquals(2, server.replies().size());
        assertEquals("谢谢", server.replies().get(1).content);
        assertEquals(me, server.replies().get(1).patrolId);
        String shown = texts(item);
        assertTrue(shown, shown.contains("李四：\n辛苦了\n张三：\n谢谢\n发送\n[写下你的回复]"));
        tapAndIdle(item, "发送");
        assertEquals("请输入回复", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.replies().size());

        // A reply containing the refused word gets the "非法词汇" toast, and the server still holds
        // two replies.
        type(item, "写下你的回复", "有人赌博");
        tapAndIdle(item, "发送");
        idleUntilToast("发送成功，您发送的内容中包含非法词汇");
        assertEquals(2, server.replies().size());
    }

    // J14: a post's image opens ImageViewPagerFragment with the big image; a tap on it closes the viewer; the viewer outlives a rotation
    @Test
    public void postImageOpensViewerAndTapCloses() throws IOException {
        MainActivity main = loginToMain();
        List<String> names = upload();
        // mainImg holds a single pair, "a|b|", so only image_one is visible and image_two is gone.
        post(server.account(PHONE).patrolId, "巡逻", 1, names.get(0) + "|" + names.get(1) + "|");
        ActivityController<GracefulActivity> controller = Robolectric.buildActivity(GracefulActivity.class,
                openApp(main, "巡防风采")).setup();
        GracefulActivity activity = controller.get();
        idleUntilSize(items(activity), 1);
        View item = item(activity, 0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.image_one).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.image_two).getVisibility());

        // Tapping the image opens the fragment tagged "imageViewPagerFragment" with one page,
        // bound to base() plus the first name; tapping that page removes the fragment.
        item.findViewById(R.id.image_one).performClick();
        idle();
        ImageViewPagerFragment viewer = (ImageViewPagerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("imageViewPagerFragment");
        assertTrue(viewer.getDialog().isShowing());
        ViewPager pager = viewer.getDialog().findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        View page = ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        assertEquals(base() + names.get(0), DataBindingUtil.<ImageViewPagerItemBinding>findBinding(page).getViewModel().image);
        assertTrue(server.image(names.get(0)).length > 0);

        page.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("imageViewPagerFragment"));

        // The image is opened again and the activity recreated; the restored fragment must still
        // show its dialog with the same image.
        item.findViewById(R.id.image_one).performClick();
        idle();
        viewer = (ImageViewPagerFragment) controller.recreate().get().getSupportFragmentManager()
                .findFragmentByTag("imageViewPagerFragment");
        assertTrue(viewer.getDialog().isShowing());
        page = ((ViewGroup) ((ViewPager) viewer.getDialog().findViewById(R.id.view_pager)).getChildAt(0)).getChildAt(0);
        assertEquals(base() + names.get(0), DataBindingUtil.<ImageViewPagerItemBinding>findBinding(page).getViewModel().image);
        controller.pause().stop().destroy();
    }

    // J14, J22: 我的风采 from the add menu lists own posts (type 3); their more menu deletes after a confirm and opens editing; Up steps back
    @Test
    public void myPostsDeletedAndEditedFromMoreMenu() {
        MainActivity main = loginToMain();
        int me = server.account(PHONE).patrolId;
        post(me, "巡逻一", 1, "");
        post(volunteer("13800000002", "李四", 11), "别人的", 1, "");
        post(me, "巡逻二", 1, "");
        GracefulActivity activity = openPosts(main, "巡防风采");
        List<GracefulListItemViewModel> items = items(activity);
        idleUntilSize(items, 3);
        // On the full list, the more icon is hidden even on own posts.
        assertEquals(View.GONE, item(activity, 0).findViewById(R.id.more_image_view).getVisibility());

        // "我的风采" in the add menu switches the list to the own two posts and the title to match.
        activity.findViewById(R.id.add_image_view).performClick();
        idle();
        tapMenu(activity, "我的风采");
        idleUntilSize(items, 2);
        assertEquals("我的风采", title(activity));
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("巡逻二") && shown.contains("巡逻一") && !shown.contains("别人的"));

        // Item 0 is the newer own post, "巡逻二". Deleting it needs a confirmation and leaves two
        // posts on the server.
        item(activity, 0).findViewById(R.id.more_image_view).performClick();
        idle();
        tapMenu(activity, "删除");
        confirmAndIdle(true);
        idleUntilToast("删除成功");
        idleUntilSize(items, 1);
        assertEquals(2, server.posts().size());
        assertFalse(texts(activity.getWindow().getDecorView()).contains("巡逻二"));

        item(activity, 0).findViewById(R.id.more_image_view).performClick();
        idle();
        // "修改" starts SendGracefulActivity with type 3 and the post as the "graceful" extra.
        tapMenu(activity, "修改");
        Intent edit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SendGracefulActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(3, edit.getIntExtra("type", 0));
        assertEquals("巡逻一", ((GracefulEntity.Graceful) edit.getParcelableExtra("graceful")).infoForPatrolEntity.infoTitle);

        // The first Up leaves "我的风采" and reloads the full list, now two posts; the second Up
        // finishes the activity.
        Shadows.shadowOf(activity).clickMenuItem(android.R.id.home);
        idleUntilSize(items, 2);
        assertEquals("巡防风采", title(activity));
        Shadows.shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    // J14, J15, J22: 巡防上报 from the App tab (type 2): no stations or replies; the add menu writes a report and lists my reports; Back steps back
    @Test
    public void reportWrittenFromAddMenuAndMyReports() {
        // The controller is kept so the list can be paused and stopped while the send screen is in
        // front, then restarted and resumed to reload with the new report.
        ActivityController<GracefulActivity> controller = Robolectric.buildActivity(GracefulActivity.class,
                openApp(loginToMain(), "巡防上报")).setup();
        GracefulActivity activity = controller.get();
        idle();
        assertEquals("巡防上报", title(activity));
        // The report screen has no station list.
        assertFalse(texts(activity.getWindow().getDecorView()).contains("解放派出所"));

        activity.findViewById(R.id.add_image_view).performClick();
        idle();
        tapMenu(activity, "发布上报");
        controller.pause().stop();
        SendGracefulActivity send = startFrom(activity, SendGracefulActivity.class);
        // Type 2 opens as "上传上报"; the sent report is stored with infoType 2, the own patrolId and
        // an empty mainImg, since no image was picked.
        assertEquals("上传上报", title(send));
        View form = send.getWindow().getDecorView();
        type(form, "标题", "路灯坏了");
        type(form, "内容", "中山路口路灯不亮");
        tapAndIdle(form, "发布");
        idleUntilToast("发送成功");
        assertTrue(send.isFinishing());
        PoliceServer.Post report = server.posts().get(0);
        assertEquals("路灯坏了", report.title);
        assertEquals("中山路口路灯不亮", report.content);
        assertEquals(2, report.infoType);
        assertEquals(server.account(PHONE).patrolId, report.patrolId);
        assertEquals("", report.mainImg);

        controller.restart().resume();
        List<GracefulListItemViewModel> items = items(activity);
        idleUntilSize(items, 1);
        ViewGroup item = (ViewGroup) item(activity, 0);
        assertTrue(texts(item).contains("路灯坏了"));
        // Reports have no reply toggle; the same child that holds it on posts is gone here.
        assertEquals(View.GONE, ((ViewGroup) item.getChildAt(2)).getChildAt(1).getVisibility());

        activity.findViewById(R.id.add_image_view).performClick();
        idle();
        // "我的上报" replaces the list in place, so the first Back returns to "巡防上报" without
        // finishing, and the second Back finishes.
        tapMenu(activity, "我的上报");
        idleUntilSize(items, 1);
        assertEquals("我的上报", title(activity));
        back(activity);
        assertEquals("巡防上报", title(activity));
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    // J15: a new 风采 with a gallery image: the image is copied into a big and a small file, uploaded, then the post sent
    @Test
    public void newPostWithGalleryImageUploadedThenSent() throws IOException {
        loginToMain();
        SendGracefulActivity send = start(SendGracefulActivity.class, new Intent().putExtra("type", 1));
        assertEquals("上传风采", title(send));
        View form = send.getWindow().getDecorView();
        type(form, "标题", "巡逻见闻");
        type(form, "内容", "今天巡逻很顺利");
        pickImage(send, R.id.image_view_one, "picked.png");
        String small = send.sendGracefulViewModel.smallImageUris.get(0).get();
        assertTrue(small, small.startsWith("file://" + SDCardUtils.getCacheDir(send)) && small.endsWith("_small.png"));
        assertTrue(new File(small.substring(7)).length() > 0);
        assertTrue(new File(small.substring(7).replace("_small.png", "_big.png")).length() > 0);
        assertEquals(small.replace("_small.png", "_big.png"), send.sendGracefulViewModel.bigImageUris.get(0));

        // Publishing uploads the two images and then sends the post; mainImg joins the server's
        // two names in order, each followed by "|", and the small cache file is deleted
        // afterwards.
        tapAndIdle(form, "发布");
        idleUntilToast("发送成功");
        assertTrue(send.isFinishing());
        List<String> images = server.imageNames();
        assertEquals(2, images.size());
        PoliceServer.Post post = server.posts().get(0);
        assertEquals(images.get(0) + "|" + images.get(1) + "|", post.mainImg);
        assertEquals("巡逻见闻", post.title);
        assertEquals(1, post.infoType);
        assertFalse(new File(small.substring(7)).exists());
    }

    // J15: an empty (also cleared), too long or refused title or content is refused; leaving asks first
    @Test
    public void badTitleOrContentRefusedAndLeavingAsks() {
        loginToMain();
        SendGracefulActivity send = start(SendGracefulActivity.class, new Intent().putExtra("type", 2));
        View form = send.getWindow().getDecorView();
        // The checks run in this order: empty gives "请输入完整信息", a 10-character title is too long,
        // clearing the title goes back to incomplete, 500 characters of content is too long,
        // clearing the content goes back to incomplete, and a refused word fails. Nothing reaches
        // the server and the screen stays open.
        tapAndIdle(form, "发布");
        idleUntilToast("请输入完整信息");
        type(form, "标题", "一二三四五六七八九十");
        type(form, "内容", "内容");
        tapAndIdle(form, "发布");
        idleUntilToast("标题太长请精简");
        type(form, "标题", "");
        tapAndIdle(form, "发布");
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        type(form, "标题", "路灯坏了");
        // new char[500] holds 500 '\0' characters, which replace turns into 500 copies of '字'.
        type(form, "内容", new String(new char[500]).replace('\0', '字'));
        tapAndIdle(form, "发布");
        idleUntilToast("内容太长请精简");
        type(form, "内容", "");
        tapAndIdle(form, "发布");
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        type(form, "内容", "有人赌博");
        tapAndIdle(form, "发布");
        idleUntilToast("发送失败，您发送的内容中包含非法词汇");
        assertTrue(server.posts().isEmpty());
        assertFalse(send.isFinishing());

        // Up asks "是否退出编辑"; answering no keeps the screen open, and answering yes finishes it.
        Shadows.shadowOf(send).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否退出编辑"));
        confirmAndIdle(false);
        assertFalse(send.isFinishing());
        Shadows.shadowOf(send).clickMenuItem(android.R.id.home);
        idle();
        confirmAndIdle(true);
        assertTrue(send.isFinishing());
    }

    // J15: the images are viewed in ImageViewPagerActivity and deleted there with their cache copy; the result comes back and the slots follow
    @Test
    public void imagesDeletedInViewerAndSlotsFollow() throws IOException {
        loginToMain();
        SendGracefulActivity send = start(SendGracefulActivity.class, new Intent().putExtra("type", 1));
        pickImage(send, R.id.image_view_one, "one.png");
        pickImage(send, R.id.image_view_Two, "two.png");
        String second = send.sendGracefulViewModel.smallImageUris.get(1).get();
        File first = new File(Uri.parse(send.sendGracefulViewModel.smallImageUris.get(0).get()).getPath());
        assertTrue(first.isFile());

        // Deleting the first image removes its cache file; the viewer stays open showing "1/1",
        // and the second image moves into the first slot, giving "second;;;;".
        ImageViewPagerActivity viewer = deleteInViewer(send, R.id.image_view_one);
        assertFalse(first.exists());
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.title_text_view)).getText().toString());
        assertFalse(viewer.isFinishing());
        assertEquals(1, send.sendGracefulViewModel.imageNum.get());
        assertEquals(second + ";;;;", slots(send));

        // Deleting the last image closes the viewer and leaves every slot empty.
        viewer = deleteInViewer(send, R.id.image_view_one);
        assertTrue(viewer.isFinishing());
        assertEquals(0, send.sendGracefulViewModel.imageNum.get());
        assertEquals(";;;;", slots(send));
    }

    // J15: editing (type 3) keeps the images when none changed, rebuilds them after a delete; the open list reloads
    @Test
    public void editKeepsOrRebuildsImagesAndListReloads() throws IOException {
        MainActivity main = loginToMain();
        List<String> one = upload();
        List<String> two = upload();
        // mainImg lists both pairs, four names, and the edit screen's slots show the second name
        // of each pair after base().
        String mainImg = one.get(0) + "|" + one.get(1) + "|" + two.get(0) + "|" + two.get(1) + "|";
        post(server.account(PHONE).patrolId, "巡逻", 1, mainImg);
        GracefulActivity list = openPosts(main, "巡防风采");
        List<GracefulListItemViewModel> items = items(list);
        idleUntilSize(items, 1);

        SendGracefulActivity edit = start(SendGracefulActivity.class, delivered(new Intent().putExtra("type", 3)
                .putExtra("graceful", items.get(0).mGraceful)));
        assertEquals("修改内容", title(edit));
        assertEquals(base() + one.get(1) + ";" + base() + two.get(1) + ";;;", slots(edit));
        View form = edit.getWindow().getDecorView();
        assertTrue(texts(form).contains("巡逻\n巡逻内容"));
        // A title containing the refused word fails and the server title stays "巡逻". A valid title
        // finishes the edit, keeps mainImg exactly as it was because no image changed, and makes
        // the open list reload with the new title.
        type(form, "标题", "禁止赌博");
        tapAndIdle(form, "更新");
        idleUntilToast("修改失败，您的修改中包含非法词汇");
        assertEquals("巡逻", server.posts().get(0).title);
        type(form, "标题", "巡逻改");
        tapAndIdle(form, "更新");
        idleUntilFinishing(edit);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals("巡逻改", server.posts().get(0).title);
        assertEquals(mainImg, server.posts().get(0).mainImg);
        final View screen = list.getWindow().getDecorView();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(screen).contains("巡逻改");
            }
        });

        edit = start(SendGracefulActivity.class, delivered(new Intent().putExtra("type", 3).putExtra("graceful", items.get(0).mGraceful)));
        // After one image is deleted, the slots shift left, and the update rebuilds mainImg from
        // the remaining pair alone.
        deleteInViewer(edit, R.id.image_view_one);
        assertEquals(base() + two.get(1) + ";;;;", slots(edit));
        tapAndIdle(edit.getWindow().getDecorView(), "更新");
        idleUntilFinishing(edit);
        assertEquals(two.get(0) + "|" + two.get(1) + "|", server.posts().get(0).mainImg);
    }
}
