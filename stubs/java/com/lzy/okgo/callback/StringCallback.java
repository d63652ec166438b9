// Stand-in for the com.lzy.okgo library (OkGo): a callback whose reply is the body text.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body() == null ? null : response.body().string();
    }

    @Override
    public abstract void onSuccess(Response<String> response);

    @Override
    public void onError(Response<String> response) {
    }
}
