/*
 * Fetches tender details for a TenderDetailView. getTenderDetail generates a random AES key into
 * the shared static field, encrypts the request content, RSA-encrypts the key and sends both
 * through the API service. The callback forwards the result string on success or calls
 * getTenderDetailFailed on error, skipping either when no view is set.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.TenderDetailView;

public class TenderDetailPresenter extends BasePresenter<TenderDetailView> {

    public TenderDetailPresenter(TenderDetailView mvpView) {
        super(mvpView);
    }

    public void getTenderDetail(Context mContext, String content) {
        // The key is assigned before the call so that both arguments below are built from this
        // request's key.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(mContext, false).getTenderDetail(AESEncryptUtil.encrypt(content), RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(mContext, true) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.getTenderDetailSuccess(result);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null) {
                    mvpView.getTenderDetailFailed();
                }
            }
        });
    }
}
