/*
 * Turns an image path into a full URL by putting the app domain in front of relative paths.
 */
package com.zc.clb.mvp.model.api;

import android.text.TextUtils;

public class ImageUrl {


    public static String getImageUrs(String subPath) {
        String imageUrl;
        // Null, empty or already absolute paths are returned unchanged; the check uses contains,
        // so any path with a scheme anywhere passes through. Example: "/a.png" becomes the domain
        // followed by "/a.png".
        if (TextUtils.isEmpty(subPath) || subPath.contains("http://") || subPath.contains("https://")) {
            imageUrl = subPath;
        } else {
            imageUrl = Api.APP_DOMAIN + subPath;
        }
        return imageUrl;
    }

}
