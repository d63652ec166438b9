/*
 * Drives three server calls for a security-center screen and reports each result to a
 * SecurityCenterView: deleting the account, editing the user's information and requesting a code.
 * The last two send their content AES-encrypted under a fresh random key, with that key
 * RSA-encrypted alongside; deletion sends no payload. Each callback forwards the server's result
 * string on success or calls the matching failure method, and does nothing when mvpView is null.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.SecurityCenterView;

public class SecurityCenterPresenter extends BasePresenter<SecurityCenterView>{

    public SecurityCenterPresenter(SecurityCenterView mvpView) {
        super(mvpView);
    }

    /**
     * This takes no content, so no key is generated and the shared static AES key field keeps
     * whatever value the last encrypted call left.
     */
    public void deleteAccount(Context mContext) {
        addSubscription(CommonAclient.getApiService(mContext, false).deleteAccount(), new SubscriberCallBack<String>(mContext, true) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.deleteAccountSuccess(result);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null) {
                    mvpView.deleteAccountFailed();
                }
            }
        });
    }

    public void editMyInformation(Context mContext, String content) {
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        // Unlike the other two calls in this class, this callback is built with false as its
        // second constructor argument.
        addSubscription(CommonAclient.getApiService(mContext, false).editMyInformation(AESEncryptUtil.encrypt(content), RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(mContext, false) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.editMyInformationSuccess(result);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null) {
                    mvpView.editMyInformationFailed();
                }
            }
        });
    }

    public void getCode(Context mContext, String content) {
        // This uses the same order as editMyInformation: the static key is replaced before the
        // arguments below are evaluated, so the RSA-encrypted key that is sent is the one
        // generated for this request.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(mContext, false).getCode(AESEncryptUtil.encrypt(content), RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(mContext, true) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.getCodeSuccess(result);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null) {
                    mvpView.getCodeFailed();
                }
            }
        });
    }
}
