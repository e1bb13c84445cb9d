/*
 * Robolectric tests of the Me tab: meTab logs in and opens the fourth tab, and the tests then tap
 * its rows for information, help, update and logout. The avatar tests run CropActivity and stand
 * in for the gallery and the crop screen themselves: they write PNG files with writePng and return
 * them through ShadowActivity.receiveResult with the request codes CropActivity asked for. Results
 * are checked on the screen, in the shared cache file nowImage.png, and in the server's stored
 * account and images.
 */
package com.example.administrator.policemap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.policemap.activity.CropActivity;
import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.activity.MeInformationActivity;
import com.example.administrator.policemap.util.SDCardUtils;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

// J17, J18: the Me tab, its screens and the avatar.
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends AppTestSupport {

    /**
     * Child 3 of the tab bar is the Me tab; the looper is idled so the tab switch completes before
     * callers read R.id.me.
     */
    MainActivity meTab() {
        MainActivity main = loginToMain();
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Writes a black RGB image with one red pixel at the centre, for example (200, 150) for 400 by
     * 300, so the file is a real, non-empty PNG. mkdirs is there because the crop output directory
     * may not exist yet.
     */
    static void writePng(File file, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(width / 2, height / 2, 0xff0000);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    // J17: my information, help, the update download and logging out.
    @Test
    public void meTabShowsInformationHelpUpdateAndLogsOut() {
        // A newer server version gives "版本更新" something to download.
        server.setAppVersion(2);
        final MainActivity main = meTab();
        SharePreferenceUtil.commitBooleanNoUserName("isAutoLogin", true);
        ViewGroup me = (ViewGroup) main.findViewById(R.id.me);

        tap(me, "我的信息");
        // The information screen is started from the intent that main queued; its text must
        // contain every field of the logged-in account.
        final MeInformationActivity information = start(MeInformationActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity());
        String shown = texts(information.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张三") && shown.contains("男") && shown.contains("30岁")
                && shown.contains(PHONE) && shown.contains("330402199001011236") && shown.contains("梅湾社区")
                && shown.contains("嘉兴学院") && shown.contains("解放派出所"));

        tap(me, "帮助");
        // The help text is read from the dialog's android.R.id.message view, and the dialog is
        // dismissed so the logout confirmation below is the next alert.
        AlertDialog help = latestAlert();
        assertEquals("需要帮助请联系您所属派出所！", ((TextView) help.findViewById(android.R.id.message)).getText().toString());
        help.dismiss();

        // Tapping "版本更新" on this tab queues the download at once with no dialog in between: one
        // request for server.url() + "RedHat/app.apk", plus a toast.
        tap(me, "版本更新");
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, Shadows.shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = Shadows.shadowOf(downloads).getRequest(0);
        assertEquals(server.url() + "RedHat/app.apk", Shadows.shadowOf(request).getUri().toString());
        assertTrue(ShadowToast.showedToast("更新将在后台进行，您可以在通知栏进行查看！"));

        // After confirming, the test waits until both main and the information screen are
        // finishing. isAutoLogin is read with a default of true, so only a stored false passes.
        tap(me, "退出登录");
        confirm("是否确认退出");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.isFinishing() && information.isFinishing();
            }
        });
        assertFalse(SharePreferenceUtil.getBooleanNoUserName("isAutoLogin", true));
    }

    // J18: pick, crop, upload; the server renames it to the avatar the Me tab shows.
    @Test
    public void avatarIsPickedCroppedUploadedAndShown() throws Exception {
        // Tapping the avatar starts CropActivity with type 2, the cropping path.
        MainActivity main = meTab();
        SimpleDraweeView avatar = first(main.findViewById(R.id.me), SimpleDraweeView.class);
        avatar.performClick();
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(2, opened.getIntExtra("type", 0));
        CropActivity crop = start(CropActivity.class, opened);
        ShadowActivity shadow = Shadows.shadowOf(crop);

        // The "choose" menu item asks for REQUEST_PICK; the 400 by 300 picked file comes back as
        // the result data URI.
        shadow.clickMenuItem(R.id.choose);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_PICK, pick.requestCode);
        File picked = new File(crop.getCacheDir(), "picked.png");
        writePng(picked, 400, 300);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // With type 2, the pick leads to a REQUEST_CROP start whose data is the picked URI and
        // whose EXTRA_OUTPUT names the target. The test writes a 200 by 200 image to that target
        // and returns it.
        ShadowActivity.IntentForResult cropping = shadow.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, cropping.requestCode);
        assertEquals(Uri.fromFile(picked), cropping.intent.getData());
        Uri output = cropping.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePng(new File(output.getPath()), 200, 200);
        shadow.receiveResult(cropping.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        // The cropped image must be shown and saved as a non-empty nowImage.png in the cache
        // directory; that saved file is what gets uploaded.
        assertNotNull(((BitmapDrawable) ((ImageView) crop.findViewById(R.id.result_image)).getDrawable()).getBitmap());
        File saved = new File(SDCardUtils.getCacheDir(crop) + "/nowImage.png");
        assertTrue(saved.length() > 0);

        // "finish" uploads the image. After the success toast the server must have renamed the
        // avatar to PHONE + ".png" with the same bytes as the saved file.
        shadow.clickMenuItem(R.id.finish);
        idleUntilToast("头像更换成功！");
        assertEquals(PHONE + ".png", server.account(PHONE).icon);
        assertArrayEquals(Files.readAllBytes(saved.toPath()), server.image(PHONE + ".png"));

        // Pausing and resuming main makes the avatar load again; its controller must change and
        // now point at server.url() + "Red/image/" + PHONE + ".png".
        crop.finish();
        String before = avatar.getController().toString();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        ShadowLooper.idleMainLooper();
        assertNotEquals(before, avatar.getController().toString());
        assertTrue(avatar.getController().toString(),
                avatar.getController().toString().contains(server.url() + "Red/image/" + PHONE + ".png"));
    }

    // J18: with type 1 the picked image is shown and saved without cropping.
    @Test
    public void avatarPickedWithType1IsUsedUncropped() throws Exception {
        loginToMain();
        // With type 1 the pick result goes straight to the result image with no REQUEST_CROP step,
        // so only one started-for-result intent is used.
        CropActivity crop = start(CropActivity.class, new Intent().putExtra("type", 1));
        ShadowActivity shadow = Shadows.shadowOf(crop);
        shadow.clickMenuItem(R.id.choose);
        File picked = new File(crop.getCacheDir(), "picked.png");
        writePng(picked, 80, 80);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        assertNotNull(((BitmapDrawable) ((ImageView) crop.findViewById(R.id.result_image)).getDrawable()).getBitmap());
        assertTrue(new File(SDCardUtils.getCacheDir(crop) + "/nowImage.png").length() > 0);
    }

    // J18: finishing with nothing picked only closes.
    @Test
    public void finishingWithNothingPickedCloses() {
        loginToMain();
        // With nothing picked, "finish" only closes the screen, and the server receives no image.
        CropActivity crop = start(CropActivity.class, new Intent().putExtra("type", 2));
        Shadows.shadowOf(crop).clickMenuItem(R.id.finish);
        assertTrue(crop.isFinishing());
        assertTrue(server.imageNames().isEmpty());
    }
}
