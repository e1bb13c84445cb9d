/*
 * Holds file helpers: delete a file or a directory's contents, write a stream or a bitmap to a
 * path, and turn a Uri into a file path. The two writers follow the same steps: create missing
 * parent directories, open a FileOutputStream that truncates the file, write, and close in finally
 * through close(), reporting IO errors as false instead of throwing.
 */
package com.example.administrator.policemap.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Takes a plain path or a file:// address.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path.replace("file://", ""));
        // Directories and missing paths return false without trying a delete.
        return file.isFile() && file.delete();
    }

    /**
     * Deletes everything inside the directory; the directory itself stays.
     */
    public static void deleteAllFiles(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a directory or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Emptied first, because File.delete fails on a directory that still has entries.
                deleteAllFiles(file);
            }
            file.delete();
        }
    }

    /**
     * Copies the stream into the file, replacing it. The stream is left open for the caller.
     */
    public static boolean writeFile(String path, InputStream inputStream) {
        if (inputStream == null) {
            return false;
        }
        File file = new File(path);
        // A bare file name has no parent; the mkdirs result is not checked, and a failure shows up
        // as an IOException when opening.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int length;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(outputStream);
        }
    }

    /**
     * Saves the bitmap as PNG, replacing the file.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality 100 has no effect; the result is compress's own
            // success flag.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(outputStream);
        }
    }

    /**
     * The file path behind a file:// or content:// Uri (the gallery's DATA column), or null.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // A provider without the DATA column gives index -1, leaving the path null.
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    /**
     * A failed close is only printed, so it never replaces the value the finally block's caller
     * returns.
     */
    private static void close(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
