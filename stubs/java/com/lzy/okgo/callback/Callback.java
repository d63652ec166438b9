// Stand-in for the com.lzy.okgo library (OkGo): turns an HTTP reply into T and receives the outcome
// on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Exception;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
