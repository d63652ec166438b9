/*
 * Logs in automatically for the main screen to obtain user info. It calls the same login endpoint
 * as the login screen, with info encrypted under a fresh key. The result is reported through
 * getUserInfoSuccess or getUserInfoFailed on the MainView, each skipped when mvpView is null.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.MainView;

/**
 * 类名：MainPresenter
 */
public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(MainView baseView) {
        super(baseView);
    }
    //自动登录 获取用户信息
    public void login(Context context, String info){
        // The key is replaced before the request is built, so the RSA-encrypted key sent with it
        // matches this call.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).login(AESEncryptUtil.encrypt(info),RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String userInfo) {
                if (mvpView != null){
                    mvpView.getUserInfoSuccess(userInfo);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getUserInfoFailed();
                }
            }
        });
    }
}
