/*
 * Loads the user's fish for a MyFishView. getMyFish encrypts info under a freshly drawn key and
 * sends the RSA-encrypted key with it. The caller's isShowLoading flag goes to SubscriberCallBack.
 * The reply string is passed unchanged to getMyFishSuccess, or a failure to getMyFishFailed, each
 * only while mvpView is not null.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.MyFishView;

/**
 * 类名：MyFishPresenter
 */
public class MyFishPresenter extends BasePresenter<MyFishView> {
    public MyFishPresenter(MyFishView baseView) {
        super(baseView);
    }
    //获取我的鱼
    public void getMyFish(Context context, String info, boolean isShowLoading){
        // The new key must be in AESEncryptUtil.keyBytes before publicKeyEncrypt reads it in the
        // next statement.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).getMyFish(AESEncryptUtil.encrypt(info),RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, isShowLoading) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null){
                    mvpView.getMyFishSuccess(result);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getMyFishFailed();
                }
            }
        });
    }
}
