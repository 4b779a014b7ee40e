package com.jess.arms.http;

import android.support.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

/**
 * Passes every call through the {@link GlobalHttpHandler}: the request it returns is sent, and the
 * response body is read into a string for it without being consumed, so Retrofit still reads it.
 */
public class RequestInterceptor implements Interceptor {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Nullable
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler == null) {
            return chain.proceed(request);
        }
        Response response = chain.proceed(mHandler.onHttpRequestBefore(chain, request));
        return mHandler.onHttpResultResponse(peekBody(response), chain, response);
    }

    /** True for a JSON media type ("application/json", "text/json", "...+json"); false for null. */
    public static boolean isJson(@Nullable MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("json");
    }

    /** The body as text, read from a copy of the buffer; null if there is no text body. */
    @Nullable
    private static String peekBody(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null || !isText(body.contentType())) {
            return null;
        }
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer().clone();
        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            try (BufferedSource unzipped = Okio.buffer(new GzipSource(buffer))) {
                return unzipped.readString(charset(body.contentType()));
            }
        }
        return buffer.readString(charset(body.contentType()));
    }

    private static boolean isText(@Nullable MediaType mediaType) {
        if (mediaType == null) {
            return true;
        }
        String subtype = mediaType.subtype().toLowerCase();
        return "text".equals(mediaType.type()) || isJson(mediaType)
                || subtype.contains("xml") || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charset(@Nullable MediaType mediaType) {
        return mediaType == null ? UTF_8 : mediaType.charset(UTF_8);
    }
}
