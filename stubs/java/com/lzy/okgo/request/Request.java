// Stand-in for the com.lzy.okgo library (OkGo): a request sent with the given okhttp3 client off the
// main thread; the callback runs on the main thread (onSuccess for a 2xx reply, else onError).
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request<T, R>> {

    private static OkHttpClient defaultClient;

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private OkHttpClient client;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    /** The okhttp3 request for this url and these params. */
    protected abstract okhttp3.Request.Builder build();

    public void execute(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient http = client;
        // Without client(), each request shares one plain OkHttpClient made on first use, rather
        // than the client set up through OkGo.getInstance().init(...) as in OkGo.
        if (http == null) {
            synchronized (Request.class) {
                if (defaultClient == null) {
                    defaultClient = new OkHttpClient();
                }
                http = defaultClient;
            }
        }
        okhttp3.Request request;
        try {
            request = build().tag(tag).build();
        } catch (RuntimeException e) {
            // A failure reaches onError as a Response holding only a null body, with no exception
            // or status code as OkGo's Response would carry.
            main.post(() -> callback.onError(new Response<>(null)));
            return;
        }
        http.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) {
                T body;
                try {
                    body = callback.convertResponse(reply);
                } catch (Exception e) {
                    main.post(() -> callback.onError(new Response<>(null)));
                    return;
                } finally {
                    reply.close();
                }
                boolean ok = reply.isSuccessful();
                main.post(() -> {
                    if (ok) {
                        callback.onSuccess(new Response<>(body));
                    } else {
                        callback.onError(new Response<>(body));
                    }
                });
            }
        });
    }
}
