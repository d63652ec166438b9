// Stand-in for the com.lzy.okgo library (OkGo): what a callback receives; body() is the reply text
// (null when no reply came).
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
