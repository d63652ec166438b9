/*
 * Loads sponsor-support data for a SponsorSupportView: a list queried with encrypted content, and
 * a class list fetched without parameters. The list request generates a random AES key, encrypts
 * the content, RSA-encrypts the key and sends both, while the class-list request sends nothing.
 * Both callbacks pass the raw result string to the view on success or call a failure method,
 * skipping the view when it is null.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.SponsorSupportView;

public class SponsorSupportPresenter extends BasePresenter<SponsorSupportView> {
    public SponsorSupportPresenter(SponsorSupportView mvpView) {
        super(mvpView);
    }

    /**
     * isShowLoading goes straight into the callback's constructor, so the caller chooses it per
     * request, whereas getSponsorSupportClassList always passes true there.
     */
    public void getSponsorSupportList(Context mContext, String content,boolean isShowLoading) {
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(mContext, false).getSponsorSupportList(AESEncryptUtil.encrypt(content), RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(mContext, isShowLoading) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.getSponsorSupportListSuccess(result);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null) {
                    mvpView.getSponsorSupportListFailed();
                }
            }
        });
    }

    public void getSponsorSupportClassList(Context mContext) {
        addSubscription(CommonAclient.getApiService(mContext, false).getSponsorSupportClassList(), new SubscriberCallBack<String>(mContext, true) {
            @Override
            protected void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.getSponsorSupportClassListSuccess(result);
                }
            }

            @Override
            protected void onError() {
                if (mvpView != null) {
                    mvpView.getSponsorSupportClassListFailed();
                }
            }
        });
    }
}
