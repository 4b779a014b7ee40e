/*
 * Retrofit endpoint that GETs fileName as a path relative to the client's base URL and returns the
 * raw body for FileCallback to stream to disk.
 */
package com.zc.clb.fileload;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FileService {

    //下载文件
    @GET("{fileName}")
    Call<ResponseBody> loadFile(@Path("fileName") String fileName);
}
