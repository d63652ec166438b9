package com.xinioa.common.base;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Gives the API interface, built once on OkHttpClientUtil's client (token header, the
 * arowana.server setting). Replies come back as the envelope text.
 */
public class CommonAclient {
    public static final String BASE_URL = "http://api.example/";

    private static ApiService apiService;

    /**
     * Every caller passes false for flag; there is a single kind of client.
     */
    public static synchronized ApiService getApiService(Context context, boolean flag) {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(OkHttpClientUtil.getOkHttpClient(context))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
