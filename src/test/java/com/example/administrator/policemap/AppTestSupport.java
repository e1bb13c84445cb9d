package com.example.administrator.policemap;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.example.administrator.policemap.activity.LoginActivity;
import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.httpEntity.RegisterEntity;
import com.example.administrator.policemap.util.AppManager;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.UncheckedIOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.PoliceServer;

// Starts the server stand-in on the port the serverUrl resource names, and helps the job tests act as a user.
public abstract class AppTestSupport {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc123";

    protected PoliceServer server;
    private static final List<ActivityController<?>> sControllers = new ArrayList<>();

    @Before
    public void startServer() {
        LocationClient.reset();
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.serverUrl)).getPort();
        long deadline = System.currentTimeMillis() + 600000;
        while (server == null) {
            try {
                server = PoliceServer.start(port);
            } catch (UncheckedIOException e) {
                // another test JVM on this machine holds the port: wait for it
                if (!(e.getCause() instanceof BindException) || System.currentTimeMillis() > deadline) {
                    throw e;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
    }

    @After
    public void stopServer() {
        AppManager.getAppManager().AppExit(RuntimeEnvironment.getApplication());
        // finish() alone never destroys a screen here: destroy them so their timers and subscriptions end
        for (ActivityController<?> controller : sControllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed by the test itself
            }
        }
        sControllers.clear();
        LocationClient.reset();
        server.stop();
    }

    /** Idles the main looper until the condition holds (answers of the server arrive there). */
    public static void idleUntil(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > deadline) {
                    fail("condition not reached in time");
                }
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    public static void idleUntilToast(final String text) {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        sControllers.add(controller);
        return controller.setup().get();
    }

    /** Registers an approved account on the server stand-in. */
    protected void registerAccount(String phone, String password) {
        BaseActivity.httpApiService.register(new RegisterEntity(phone, password, "330402199001011236", (byte) 30,
                "男", "梅湾社区", "嘉兴学院", "张三", 11)).toBlocking().first();
    }

    /**
     * Registers PHONE (approved at once), logs in through the launcher screen as a user would, and
     * opens the main screen that the login started.
     */
    protected MainActivity loginToMain() {
        registerAccount(PHONE, PASSWORD);
        final LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edit_username)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edit_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return start(MainActivity.class, Shadows.shadowOf(login).getNextStartedActivity());
    }

    /** Every text a view tree shows, one per line. */
    public static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    private static void collect(View view, StringBuilder builder) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            builder.append(textView.getText().length() > 0 ? textView.getText() : "[" + textView.getHint() + "]").append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), builder);
            }
        }
    }

    protected static String user() {
        return SharePreferenceUtil.getUsername();
    }
}
