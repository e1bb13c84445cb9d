package com.example.administrator.policemap;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The start command's example (README): Robolectric hosts the app, the server stand-in answers on the
// address of the serverUrl resource, and the launcher screen from the manifest opens and is printed.
@RunWith(RobolectricTestRunner.class)
public class StartExample extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Activity launcher = StartTest.startLauncher();
        System.out.println("Server stand-in: " + server.url());
        System.out.println("Launcher screen " + launcher.getClass().getSimpleName() + " shows:");
        System.out.println(texts(launcher.getWindow().getDecorView()));
    }
}
