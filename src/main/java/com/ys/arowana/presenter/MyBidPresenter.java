/*
 * Loads the user's bid list for a MyBidView. getMyBidList encrypts info under a fresh random key
 * and sends the RSA-encrypted key alongside it. The caller's isShowLoading flag goes to
 * SubscriberCallBack. The reply string reaches getMyBidListSuccess, or an error reaches
 * getMyBidListFailed, only while mvpView is not null.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.MyBidView;

/**
 * 类名：MyBidPresenter
 */
public class MyBidPresenter extends BasePresenter<MyBidView> {
    public MyBidPresenter(MyBidView baseView) {
        super(baseView);
    }
    //获取我的投标列表
    public void getMyBidList(Context context, String info, boolean isShowLoading){
        // The static key is replaced first, so the encrypted key in the next statement is this
        // request's own.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).getMyBidList(AESEncryptUtil.encrypt(info),RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, isShowLoading) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null){
                    mvpView.getMyBidListSuccess(result);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getMyBidListFailed();
                }
            }
        });
    }
}
