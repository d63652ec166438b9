/*
 * Loads the news list screen. getNewsList calls the same getNews endpoint as the home page,
 * encrypting info under a fresh random key and sending the RSA-encrypted key with it. The caller's
 * isShowLoading flag goes to SubscriberCallBack. The reply string or a failure reaches the
 * MoreNewsView only while mvpView is not null.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.MoreNewsView;

/**
 * 类名：MoreNewsPresenter
 */
public class MoreNewsPresenter extends BasePresenter<MoreNewsView> {
    public MoreNewsPresenter(MoreNewsView baseView) {
        super(baseView);
    }
    //获取新闻列表
    public void getNewsList(Context context, String info, boolean isShowLoading){
        // The key is drawn before the request arguments are evaluated, so the key passed to
        // publicKeyEncrypt belongs to this page request.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).getNews(AESEncryptUtil.encrypt(info),RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, isShowLoading) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null){
                    mvpView.getNewsListSuccess(result);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getNewsListFailed();
                }
            }
        });
    }
}
