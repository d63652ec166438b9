/*
 * Drives the login screen, sending a login request and a request for an SMS verification code on
 * behalf of a LoginView. Both methods follow the same steps. First they draw a new random key into
 * the static AESEncryptUtil.keyBytes. Then they send the encrypted info with the RSA-encrypted
 * key. Finally they forward the reply string, or a failure, to the view when mvpView is not null.
 * The key must be drawn before the request arguments are built.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.LoginView;

/**
 * 类名：LoginPresenter
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    public void login(Context context,String info){
        // info leaves the device only in encrypted form, and the reply string reaches loginSuccess
        // unchanged.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).login(AESEncryptUtil.encrypt(info),RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String userInfo) {
                if (mvpView != null){
                    mvpView.loginSuccess(userInfo);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.loginFailed();
                }
            }
        });
    }

    //获取 短信验证码
    public void getCode(Context context,String info){
        // This repeats the key step from login, so the code request gets its own key instead of
        // reusing the last one.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).getCode(AESEncryptUtil.encrypt(info),RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null){
                    mvpView.getCodeSuccess(result);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getCodeFailed();
                }
            }
        });
    }

}
