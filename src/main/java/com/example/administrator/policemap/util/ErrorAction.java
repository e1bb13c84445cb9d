/*
 * Logs the error under the action's name, hides the progress bar, then toasts "<name>失败" over
 * whichever activity is current, moving the toast onto the main thread when the error arrives on
 * another thread.
 */
package com.example.administrator.policemap.util;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import rx.functions.Action1;

/**
 * The error callback of a request: shows which action failed and clears the progress flag, if
 * one is given, so its progress bar goes away.
 */
public class ErrorAction implements Action1<Throwable> {

    private String mName;
    private ObservableBoolean mIsShowProgressBar;

    public ErrorAction(String name, ObservableBoolean isShowProgressBar) {
        mName = name;
        mIsShowProgressBar = isShowProgressBar;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("ErrorAction", mName, throwable);
        if (mIsShowProgressBar != null) {
            mIsShowProgressBar.set(false);
        }
        // "上传头像" becomes "上传头像失败"; a name already ending in 失败 is shown as it is.
        final String text = mName.endsWith("失败") ? mName : mName + "失败";
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // The activity is looked up when the toast runs; with none open nothing is shown.
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity != null) {
                    Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Toasts need the main looper, so an error delivered on a worker thread is posted there
        // instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
