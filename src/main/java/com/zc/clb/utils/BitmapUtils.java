package com.zc.clb.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片解码
 */
public class BitmapUtils {

    /**
     * 按目标尺寸缩小读取图片: the largest power-of-two step that keeps the image at least
     * reqWidth x reqHeight, with the sides matched long to long so a landscape photo is not
     * shrunk more than a portrait one. Returns null when the file is not a decodable image.
     */
    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            LogUtils.w("无法读取图片: " + path);
            return null;
        }
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        int reqLong = Math.max(reqWidth, reqHeight);
        int reqShort = Math.min(reqWidth, reqHeight);
        int inSampleSize = 1;
        if (reqLong <= 0 || reqShort <= 0) {
            return inSampleSize;
        }
        while (longSide / (inSampleSize * 2) >= reqLong && shortSide / (inSampleSize * 2) >= reqShort) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
