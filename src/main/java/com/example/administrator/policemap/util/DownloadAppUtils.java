/*
 * Queues the file with the system DownloadManager, keeps the id it hands back, and registers a
 * receiver for download-complete broadcasts on the application context. The receiver waits for the
 * broadcast carrying that id, removes itself, asks the manager for the finished file's content Uri
 * and starts the package installer on it. Caller, request and receiver share only the captured
 * application context, manager and id.
 */
package com.example.administrator.policemap.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * Downloads the new version with Android's download manager and opens the installer when done.
 */
public class DownloadAppUtils {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * @param fileName        the name shown in the notification and given to the file
     * @param description     the notification's second line
     * @param isMobileAllowed false downloads over Wi-Fi only
     */
    public static void downloadForAutoInstall(Context context, String url, String fileName, String description, boolean isMobileAllowed) {
        // The receiver must be registered and unregistered on the same context; the application
        // context also lets it outlive the screen that started the download.
        final Context appContext = context.getApplicationContext();
        final DownloadManager downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setDescription(description);
        request.setMimeType(APK_TYPE);
        request.setAllowedNetworkTypes(isMobileAllowed
                ? DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE
                : DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, fileName);
        // This id is the only link between the queued request and the completion broadcast below.
        final long downloadId = downloadManager.enqueue(request);

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The completion broadcast is sent for every download in the system, so others are
                // skipped; -1 stands in when the extra is absent.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistered before anything else, so the receiver acts once even when no file
                // came out.
                appContext.unregisterReceiver(this);
                Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
                // The manager gives no Uri when the download did not succeed, so no installer is
                // opened.
                if (uri == null) {
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, APK_TYPE);
                // A new task is needed when starting an activity from a non-activity context; the
                // read grant lets the installer open the content Uri.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                appContext.startActivity(install);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 the export flag can be passed; the broadcast comes from the system download
        // manager, outside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
    }
}
