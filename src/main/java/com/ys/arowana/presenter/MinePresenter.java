/*
 * Handles the user's own page: loading and editing the user's information, and checking whether
 * the audition button is open. getMyInformation and getAuditionButtonIsOpen send no request body.
 * editMyInformation encrypts info under a fresh key stored in the static AESEncryptUtil.keyBytes
 * and sends the RSA-encrypted key with it. Replies and failures go to the MineView only while
 * mvpView is not null.
 */
package com.ys.arowana.presenter;

import android.app.Activity;
import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.MineView;

/**
 * 类名：MinePresenter
 */
public class MinePresenter extends BasePresenter<MineView> {
    public MinePresenter(MineView baseView) {
        super(baseView);
    }
    //获取我的信息
    public void getMyInformation(Context context, boolean isShowLoading){
        // The caller's isShowLoading flag goes straight through to SubscriberCallBack.
        addSubscription(CommonAclient.getApiService(context,false).getMyInformation(), new SubscriberCallBack<String>(context, isShowLoading) {
            @Override
            protected void onSuccess(String info) {
                if (mvpView != null){
                    mvpView.getMyInformationSuccess(info);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getMyInformationFailed();
                }
            }
        });
    }
    //修改个人信息
    public void editMyInformation(Context context, String info){
        // The key is set before the request is built so the encrypted key matches this edit. This
        // call passes false as the second SubscriberCallBack argument.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).editMyInformation(AESEncryptUtil.encrypt(info),RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String info) {
                if (mvpView != null){
                    mvpView.editMyInformationSuccess(info);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.editMyInformationFailed();
                }
            }
        });
    }
    //试演赛按钮是否打开
    public void getAuditionButtonIsOpen(Context context, Class<? extends Activity> tarActivity){
        // The anonymous callback captures tarActivity and hands it back with the reply. That way
        // the view learns which Activity class the check was made for without keeping its own
        // state.
        addSubscription(CommonAclient.getApiService(context,false).getAuditionButtonIsOpen(), new SubscriberCallBack<String>(context, false) {
            @Override
            protected void onSuccess(String info) {
                if (mvpView != null){
                    mvpView.getAuditionButtonIsOpenSuccess(info,tarActivity);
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
