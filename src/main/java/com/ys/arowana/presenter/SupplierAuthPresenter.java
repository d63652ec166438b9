/*
 * Submits supplier authentication data to the server and reports the outcome to a
 * SupplierAuthView. The content is AES-encrypted under a key generated for this call, and the key
 * is sent RSA-encrypted with it. On success the view gets the result string and on error its
 * failure method is called, neither of them while mvpView is null.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.SupplierAuthView;

public class SupplierAuthPresenter extends BasePresenter<SupplierAuthView> {
    public SupplierAuthPresenter(SupplierAuthView mvpView) {
        super(mvpView);
    }

    public void commitSupplierAuth(Context mContext, String content) {
        // The key is replaced on every call, because the field is static and shared with the other
        // presenters.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(mContext, false).commitSupplierAuth(AESEncryptUtil.encrypt(content), RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(mContext, true) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.commitSupplierAuthSuccess(result);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null) {
                    mvpView.commitSupplierAuthFailed();
                }
            }
        });
    }
}
