/*
 * Resolves one writable directory path for the app and caches it for the life of the process.
 * GetAppRootDir fills a volatile static by double-checked locking, so getStorageDirectory runs
 * once under normal use. Because getStorageDirectory returns an empty string rather than null when
 * nothing is writable, that empty result is cached too. The choice order is an "rrc" folder under
 * the external Pictures files directory when external storage is mounted, then the internal files
 * directory, then the cache directory.
 */
package com.edmodo.cropper.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class AppInfo {

    /**
     * Volatile lets a thread that skips the lock still see a fully published path.
     */
    private static volatile String APP_ROOT_DIR;

    public static String GetAppRootDir(Context context) {
        if (APP_ROOT_DIR == null) {
            synchronized(AppInfo.class) {
                // Re-checked inside the lock so two threads that both saw null do not both compute
                // the path.
                if (APP_ROOT_DIR == null) {
                    APP_ROOT_DIR = getStorageDirectory(context);
                }
            }
        }
        return APP_ROOT_DIR;
    }

    public static String getStorageDirectory(Context context) {
        String retVal = "";
        if (AppInfo.isExternalStorageWritable()) {
            File f1 = AppInfo.getAlbumStorageDir(context, "rrc");
            retVal = f1.getAbsolutePath();
        } else {
            if (context.getFilesDir() != null && context.getFilesDir().canWrite()) {
                retVal = context.getFilesDir().getAbsolutePath();
            } else {
                if (context.getCacheDir() != null && context.getCacheDir().canWrite()) {
                    retVal = context.getCacheDir().getAbsolutePath();
                }
            }
        }
        return retVal;
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public static File getAlbumStorageDir(Context context, String albumName) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the folder already exists, so this message can log on
        // calls after the first one; the File is returned either way.
        if (!file.mkdirs()) {
            Log.d("", "Directory not created");
        }
        return file;
    }

}
