/*
 * Fetches the app's version info for an AboutUsView. getAppVersionInfo subscribes to an API call
 * that has no request body. It passes the reply string to getAppVersionInfoSuccess, or reports
 * getAppVersionInfoFailed without details. Both callbacks first check mvpView for null, so nothing
 * is called on the view once it is gone.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.AboutUsView;

/**
 * 类名：AboutUsPresenter
 */
public class AboutUsPresenter extends BasePresenter<AboutUsView> {
    public AboutUsPresenter(AboutUsView baseView) {
        super(baseView);
    }
    //获取APP版本信息
    public void getAppVersionInfo(Context context){
        addSubscription(CommonAclient.getApiService(context,false).getAppVersionInfo(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String info) {
                if (mvpView != null){
                    mvpView.getAppVersionInfoSuccess(info);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getAppVersionInfoFailed();
                }
            }
        });
    }
}
