/*
 * Submits feedback for a FeedBackView. commitFeedBack encrypts the feedback string and sends it
 * with the RSA-encrypted key. The server's reply string goes to commitFeedBackSuccess, and an
 * error only triggers commitFeedBackFailed. Both are skipped when mvpView is null.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.FeedBackView;

/**
 * 类名：FeedBackPresenter
 */
public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    public FeedBackPresenter(FeedBackView baseView) {
        super(baseView);
    }
    //提交反馈内容
    public void commitFeedBack(Context context,String info){
        // The key must be assigned before the call below, so that publicKeyEncrypt receives this
        // request's key. The field is static and shared with the other presenters.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).commitFeedBack(AESEncryptUtil.encrypt(info), RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String info) {
                if (mvpView != null){
                    mvpView.commitFeedBackSuccess(info);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.commitFeedBackFailed();
                }
            }
        });
    }
}
