/*
 * Sends a player authentication payload to the server in encrypted form and relays the outcome to
 * the attached PlayerAuthView. A fresh random AES key encrypts the content, the key itself is
 * RSA-encrypted and both go to the API call. The callback forwards the result string on success or
 * signals failure.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.PlayerAuthView;

public class PlayerAuthPresenter extends BasePresenter<PlayerAuthView> {

    public PlayerAuthPresenter(PlayerAuthView mvpView) {
        super(mvpView);
    }

    public void commitPlayerAuth(Context mContext, String content) {
        // This is set first so that the key RSA-encrypted in the next line is the one generated
        // for this request. The field is static and shared across presenters.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(mContext, false).commitPlayerAuth(AESEncryptUtil.encrypt(content), RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(mContext, true) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.commitPlayerAuthSuccess(result);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null) {
                    mvpView.commitPlayerAuthFailed();
                }
            }
        });
    }
}
