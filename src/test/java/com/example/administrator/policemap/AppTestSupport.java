package com.example.administrator.policemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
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
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.PoliceServer;

// Starts the server stand-in on the port the serverUrl resource names, and helps the job tests act as a user.
public abstract class AppTestSupport {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc123";

    protected PoliceServer server;
    private HttpServer mFailing;
    private static final List<ActivityController<?>> sControllers = new ArrayList<>();

    @Before
    public void startServer() {
        LocationClient.reset();
        // RxAndroid hands a crash on the main thread to this handler, which by default only prints it
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                throw new AssertionError(e);
            }
        });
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
        if (mFailing != null) {
            mFailing.stop(0);
        }
        server.stop();
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    /** Stops the server and holds its port with one that answers every request 404, so that requests fail. */
    protected void failRequests() {
        int port = server.port();
        server.stop();
        try {
            mFailing = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        mFailing.start();
    }

    /** Ends failRequests with a fresh server, which knows no accounts yet. */
    protected void serveAgain() {
        int port = mFailing.getAddress().getPort();
        mFailing.stop(0);
        mFailing = null;
        server = PoliceServer.start(port);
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

    protected static void idleUntilFinishing(final Activity activity) {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    protected static void idleUntilSize(final List<?> list, final int size) {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.size() == size;
            }
        });
    }

    protected static void idleUntilShown(final Activity activity, final String text) {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(activity.getWindow().getDecorView(), text) != null;
            }
        });
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        sControllers.add(controller);
        return controller.setup().get();
    }

    /** Recreates an activity that start(...) opened, as a rotation does, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : sControllers) {
            if (controller.get() == activity) {
                controller.recreate();
                ShadowLooper.idleMainLooper();
                return (T) controller.get();
            }
        }
        throw new AssertionError("not started through start(...): " + activity);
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
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edit_username)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edit_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        idleUntilFinishing(login);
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

    /** The first shown TextView whose text is exactly the text, or null. */
    protected static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type in a view tree, or null. */
    protected static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows the text, as a finger on it would. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not shown in\n" + texts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static void tapWhenShown(Activity activity, String text) {
        idleUntilShown(activity, text);
        tap(activity, text);
    }

    protected static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses the positive (yes) or negative button of the latest alert. */
    protected static void confirm(boolean yes) {
        latestAlert().getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void confirm() {
        confirm(true);
    }

    /** Confirms the latest alert after checking that it shows and that its message is the message. */
    protected static void confirm(String message) {
        AlertDialog dialog = latestAlert();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        confirm();
    }
}
