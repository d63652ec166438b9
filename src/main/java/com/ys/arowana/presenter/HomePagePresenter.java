/*
 * Loads three things into a HomePageView: the banner, a news list, and whether the audition button
 * is open. The banner and button requests have no body. The news request encrypts info and sends
 * it with an RSA-encrypted fresh key. All three pass false as the second SubscriberCallBack
 * argument, the slot that other presenters fill from an isShowLoading parameter. Each reply
 * reaches the view only while mvpView is not null.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.HomePageView;

/**
 * 类名：HomePagePresenter
 */
public class HomePagePresenter extends BasePresenter<HomePageView> {
    public HomePagePresenter(HomePageView baseView) {
        super(baseView);
    }
    //获取轮播图
    public void getHomePageBanner(Context context){
        // The banner reply string is passed through unparsed. On error, the view only learns that
        // the request failed.
        addSubscription(CommonAclient.getApiService(context,false).getHomePageBanner(), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null){
                    mvpView.getHomePageBannerSuccess(result);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getHomePageBannerFailed();
                }
            }
        });
    }
    //获取新闻
    public void getNews(Context context,String info){
        // A fresh key per request makes the encrypted key sent alongside info belong to this news
        // call.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).getNews(AESEncryptUtil.encrypt(info),RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null){
                    mvpView.getHomePageNewsSuccess(result);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getHomePageNewsFailed();
                }
            }
        });
    }
    //试演赛按钮是否打开
    public void getAuditionButtonIsOpen(Context context){
        // The reply string is forwarded as is, and reading whether the button is open is left to
        // the view.
        addSubscription(CommonAclient.getApiService(context,false).getAuditionButtonIsOpen(), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String info) {
                if (mvpView != null){
                    mvpView.getAuditionButtonIsOpenSuccess(info);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getAuditionButtonIsOpenFailed();
                }
            }
        });
    }
}
