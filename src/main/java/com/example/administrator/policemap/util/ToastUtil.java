/*
 * Builds and shows, in one call each, the app's two kinds of alert: a confirm-or-cancel question
 * and a single-button notice.
 */
package com.example.administrator.policemap.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import rx.functions.Action1;

public class ToastUtil {

    /**
     * A dialog with 确定 and 取消; 确定 hands the dialog to onConfirm, 取消 only closes it.
     */
    public static void showDialog(Context context, String title, String message, final Action1<DialogInterface> onConfirm) {
        // show() both creates and displays the dialog, so the caller gets nothing back to dismiss
        // later; closing is left to the buttons.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is passed along so the callback can dismiss or read it; a
                        // null onConfirm would fail only here, when 确定 is tapped.
                        onConfirm.call(dialog);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A notice with a single 确定 button.
     */
    public static void showDialogOne(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
