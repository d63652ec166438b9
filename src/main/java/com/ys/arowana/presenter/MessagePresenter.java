/*
 * Handles messages for a MessageView: fetching the list, fetching one message's details, and
 * marking messages read. Each method stores a new random key in AESEncryptUtil.keyBytes and sends
 * the encrypted info with the RSA-encrypted key. It then forwards the reply string, or a failure,
 * to the view when mvpView is not null. Only getMessageList lets the caller choose the second
 * SubscriberCallBack argument; the other two always pass true.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.MessageView;

/**
 * 类名：MessagePresenter
 */
public class MessagePresenter extends BasePresenter<MessageView> {
    public MessagePresenter(MessageView baseView) {
        super(baseView);
    }

    //获取消息列表
    public void getMessageList(Context context, String info, boolean isShowLoading){
        // isShowLoading is forwarded unchanged to SubscriberCallBack, so a caller can pass
        // different values for different loads of the same list.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).getMessageList(AESEncryptUtil.encrypt(info),RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, isShowLoading) {
            @Override
            protected void onSuccess(String msgInfo) {
                if (mvpView != null){
                    mvpView.getMessageListSuccess(msgInfo);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getMessageListFailed();
                }
            }
        });
    }

    //获取消息详情
    public void getMessageDetail(Context context, String info){
        // Each call draws its own key, so a detail request made right after a list request does
        // not reuse the list's key.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).getMessageDetail(AESEncryptUtil.encrypt(info),RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String msgInfo) {
                if (mvpView != null){
                    mvpView.getMessageListSuccess(msgInfo);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getMessageListFailed();
                }
            }
        });
    }

    //设置消息已读状态
    public void setMessageRead(Context context, String info){
        // The reply string goes to setMessageReadSuccess. Which messages are marked travels only
        // inside the encrypted info.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).setMessageRead(AESEncryptUtil.encrypt(info),RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String msgInfo) {
                if (mvpView != null){
                    mvpView.setMessageReadSuccess(msgInfo);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.setMessageReadFailed();
                }
            }
        });
    }
}
