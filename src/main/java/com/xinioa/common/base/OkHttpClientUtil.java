package com.xinioa.common.base;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one HTTP client of the app (Retrofit and OkGo both use it). Every request carries the login
 * token in the header "token". When the system property arowana.server is set (for example
 * http://127.0.0.1:8080), every request goes to that scheme, host and port, keeping its path and
 * query.
 */
public class OkHttpClientUtil {
    public static final String SERVER_PROPERTY = "arowana.server";

    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient(Context context) {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder()
                                .header("token", SharedPreferencesManager.getToken());
                        HttpUrl server = serverUrl();
                        if (server != null) {
                            builder.url(request.url().newBuilder()
                                    .scheme(server.scheme())
                                    .host(server.host())
                                    .port(server.port())
                                    .build());
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return okHttpClient;
    }

    /** Read on every request, so the setting may change while the app runs. */
    private static HttpUrl serverUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? null : HttpUrl.parse(server);
    }
}
