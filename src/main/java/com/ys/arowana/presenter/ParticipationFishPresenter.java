/*
 * Loads the fish that may be entered in a competition, for a ParticipationFishView.
 * getParticipationFish calls the getGameFish endpoint with info encrypted under a fresh random
 * key, plus the RSA-encrypted key. It always passes true as the second SubscriberCallBack
 * argument. The reply string or a failure reaches the view only while mvpView is not null.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.ParticipationFishView;

/**
 * 类名：ParticipationFishPresenter
 * 功能描述：选择参赛鱼
 */
public class ParticipationFishPresenter extends BasePresenter<ParticipationFishView> {
    public ParticipationFishPresenter(ParticipationFishView baseView) {
        super(baseView);
    }

    //获取参赛鱼
    public void getParticipationFish(Context context, String info){
        // The key is assigned before the request is built, so the RSA-encrypted key sent with it
        // belongs to this call.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).getGameFish(AESEncryptUtil.encrypt(info),RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String fishInfo) {
                if (mvpView != null){
                    mvpView.getParticipationFishSuccess(fishInfo);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getParticipationFishFailed();
                }
            }
        });
    }
}
