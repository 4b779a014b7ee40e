/*
 * Saves bitmaps as JPEG files, turns byte arrays into bitmaps and chooses where a camera photo
 * should be written. getPhotoFileName makes a time-stamped name, getCameraPath caches and creates
 * the app root directory once, and getFile creates an empty file. On API levels below 23,
 * get24UrlDefault combines these three. From 23 up it instead returns a FileProvider Uri for one
 * fixed cache file.
 */
package com.zc.clb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.edmodo.cropper.util.AppInfo;
import com.jess.arms.base.BaseApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片工具类
 */
public class ImageUtil {

    /**
     * 将字节数组转化为Bitmap
     *
     * @param b
     * @return
     */
    public static Bitmap Bytes2Bimap(byte[] b) {
        // An empty array gives null without decoding, and decodeByteArray also returns null when
        // the bytes are not an image it can decode.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        return null;
    }

    /**
     * 根据路径存储图片
     *
     * @param path
     * @param bm
     */
    public static void saveBitmap2File(String path, Bitmap bm) {
        if (bm == null) return;
        File f = new File(path);
        // The parent directories are created first so the stream below can open a path whose
        // folders did not exist yet. A failed mkdirs is only logged, and opening the stream then
        // fails and shows the toast.
        if (!f.exists()) {
            try {
                File mPath = f.getParentFile();
                if (!mPath.exists() && !mPath.mkdirs()) {
                    Log.w("", "文件目录无法创建");
                }
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(f);
            // The output is JPEG at quality 60 of 100, whatever extension the path has.
            bm.compress(Bitmap.CompressFormat.JPEG, 60, out);

        } catch (FileNotFoundException e) {

            Toast.makeText(BaseApplication.GetAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

            e.printStackTrace();
        } finally {
            // out stays null when opening failed, so only a stream that was opened gets flushed
            // and closed.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //获取照片的名称
    public static String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quotes make IMG literal text, and a photo taken at 14:05:09 ends in _140509.jpg. Two
        // calls in the same second return the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss", Locale.getDefault());
        return dateFormat.format(date) + ".jpg";
    }

    public static String CAMERA_PATH = null;

    /**
     * 获取相机存储图片的目录
     *
     * @return
     */
    public static String getCameraPath() {
        // Only a call that finds the cache empty resolves and creates the directory. Later calls
        // return the cached string unchanged.
        if (TextUtils.isEmpty(CAMERA_PATH)) {
            CAMERA_PATH = AppInfo.GetAppRootDir(BaseApplication.GetAppContext());

            File fileCamera = new File(CAMERA_PATH);
            if (!fileCamera.exists()) {
                fileCamera.mkdirs();
            }
        }

        return CAMERA_PATH;
    }

    /**
     * 6.0以上的uri
     *
     * @return
     */
    public static Uri get24UrlDefault(Context context) {
        Uri imageUri = null;
        try {
            // From API 23 every call points at the same images/test.jpg, so a new capture replaces
            // the previous one. Below 23, a new time-stamped file is created under the camera path
            // and returned as a file Uri. Any exception leaves the result null.
            if (Build.VERSION.SDK_INT >= 23) {
                File outputImage = new File(context.getApplicationContext().getExternalCacheDir(), "images");
                if (!outputImage.exists()) {
                    outputImage.mkdirs();
                }
                File picFile = new File(outputImage, "test.jpg");
                imageUri = FileProvider.getUriForFile(context, "com.zc.clb.provider", picFile);
            } else {
                String fullFileName = getCameraPath() + getPhotoFileName();
                imageUri = Uri.fromFile(ImageUtil.getFile(fullFileName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageUri;
    }

    /**
     * 根据文件名创建一个File对象.
     *
     * @param fileName 文件名
     * @return File对象
     */
    public static File getFile(final String fileName) {
        File file = null;
        try {
            file = new File(fileName);
            // An existing file is returned as it is. If creating the file throws, the method
            // returns null.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }
}
