package com.zc.clb.fileload;

import com.zc.clb.app.GlobalConfiguration;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads files by name from one base address (e.g. the APK folder) through {@link FileService}.
 * While the body arrives, its progress is posted on {@link RxBus} as {@link FileLoadEvent}s, which
 * {@link FileCallback} shows; the callback then saves the file.
 * <p>
 * When the system property {@link GlobalConfiguration#DOMAIN_PROPERTY} points the app at another
 * host, the base address keeps its path but takes that host, scheme and port, so downloads come
 * from the same server as the rest of the app.
 */
public class FileApi {

    private static final Map<String, FileApi> INSTANCES = new HashMap<>();

    private final FileService fileService;

    private FileApi(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        okhttp3.Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new FileResponseBody(response.body()))
                                .build();
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .build();
        fileService = retrofit.create(FileService.class);
    }

    /**
     * One instance per base address. baseUrl must be an http(s) address ending with "/".
     */
    public static synchronized FileApi getInstance(String baseUrl) {
        String url = redirect(baseUrl);
        FileApi api = INSTANCES.get(url);
        if (api == null) {
            api = new FileApi(url);
            INSTANCES.put(url, api);
        }
        return api;
    }

    /**
     * Fetches baseUrl + fileName asynchronously. A reply with a success code goes to
     * callback.onResponse, which saves it; any other reply, or no reply, goes to
     * callback.onFailure.
     */
    public void loadFileByName(String fileName, final FileCallback callback) {
        fileService.loadFile(fileName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResponse(call, response);
                } else {
                    callback.onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    private static String redirect(String baseUrl) {
        String domain = System.getProperty(GlobalConfiguration.DOMAIN_PROPERTY);
        HttpUrl host = domain == null ? null : HttpUrl.parse(domain);
        HttpUrl base = HttpUrl.parse(baseUrl);
        if (host == null || base == null) {
            return baseUrl;
        }
        return base.newBuilder()
                .scheme(host.scheme())
                .host(host.host())
                .port(host.port())
                .build()
                .toString();
    }
}
