/*
 * Requests vote results for a VoteResultView, sending the query content encrypted. A random AES
 * key is stored in the static key field, the content is encrypted, and the key itself travels
 * RSA-encrypted beside it. Success hands the result string to getVoteResultSuccess and an error
 * calls getVoteResultFailed, provided mvpView is not null.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.VoteResultView;

public class VoteResultPresenter extends BasePresenter<VoteResultView>{

    public VoteResultPresenter(VoteResultView mvpView) {
        super(mvpView);
    }

    public void getVoteResult(Context mContext, String content){
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(mContext, false).getVoteResult(AESEncryptUtil.encrypt(content), RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(mContext, true) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.getVoteResultSuccess(result);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null) {
                    mvpView.getVoteResultFailed();
                }
            }
        });
    }
}
