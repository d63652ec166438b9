package com.ys.arowana.base;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.ys.arowana.utils.ResponseDecryptUtil;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * Receives one API reply on the main thread. The reply is opened with ResponseDecryptUtil before
 * onSuccess, so onSuccess gets the envelope with data as plain JSON text (whatever its code). A
 * failed request shows the network error text and calls onError(). While isShowLoading, the
 * screen's loading dialog shows until the request ends.
 */
public abstract class SubscriberCallBack<T> extends Subscriber<T> {
    private static final Gson GSON = new Gson();

    private final Context context;
    private final boolean isShowLoading;

    public SubscriberCallBack(Context context, boolean isShowLoading) {
        this.context = context;
        this.isShowLoading = isShowLoading;
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError();

    @Override
    public void onStart() {
        if (isShowLoading && context instanceof BaseMvpActivity) {
            ((BaseMvpActivity<?, ?>) context).showLoadingDialog();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T t) {
        onSuccess((T) ResponseDecryptUtil.decrypt((String) t, GSON));
    }

    @Override
    public void onCompleted() {
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        hideLoading();
        int message;
        if (e instanceof SocketTimeoutException) {
            message = com.ys.common.R.string.network_timeout;
        } else if (e instanceof UnknownHostException) {
            message = com.ys.common.R.string.network_not_connected;
        } else {
            message = com.ys.common.R.string.network_error;
        }
        Toaster.show(context.getResources().getString(message));
        onError();
    }

    private void hideLoading() {
        if (isShowLoading && context instanceof BaseMvpActivity) {
            ((BaseMvpActivity<?, ?>) context).hideLoadingDialog();
        }
    }
}
