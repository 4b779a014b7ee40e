package com.zc.clb.uploadfile;

import com.zc.clb.app.GlobalConfiguration;
import com.zc.clb.mvp.model.api.Api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the services of the upload ({@link UploadService}) on their own Retrofit, outside the
 * framework's: no form signing, RxJava 1 results. The address is the app's backend,
 * {@link Api#APP_DOMAIN} or the host that {@link GlobalConfiguration#DOMAIN_PROPERTY} names.
 */
public class RetrofitUtil {

    private static final int TIMEOUT_SECONDS = 60;

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    private RetrofitUtil() {
    }

    public static <T> T createService(Class<T> service) {
        return getRetrofit().create(service);
    }

    private static synchronized Retrofit getRetrofit() {
        String baseUrl = System.getProperty(GlobalConfiguration.DOMAIN_PROPERTY, Api.APP_DOMAIN);
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        // Built again when the address changes, e.g. a new server for the next run.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            // Files take longer to send than a form: wider timeouts than OkHttp's 10 s.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
