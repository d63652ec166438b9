// Stand-in for the com.lzy.okgo library (OkGo): a GET with its params in the query.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build() {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(query.build()).get();
    }
}
