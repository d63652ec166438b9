/*
 * Loads the audition competition categories and the competition list into an
 * AuditionCompetitionView. The category request takes no parameters. The list request encrypts the
 * caller's info string and sends it together with the RSA-encrypted form of a freshly drawn key.
 * Each reply string goes unchanged to a success callback, and any error goes to a failure callback
 * without details. Each callback is skipped when mvpView is null.
 */
package com.ys.arowana.presenter;

import android.content.Context;

import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.CommonAclient;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.base.SubscriberCallBack;
import com.ys.arowana.view.AuditionCompetitionView;

/**
 * 类名：AuditionCompetitionPresenter
 * 功能描述：试演赛presenter
 */
public class AuditionCompetitionPresenter extends BasePresenter<AuditionCompetitionView> {
    public AuditionCompetitionPresenter(AuditionCompetitionView baseView) {
        super(baseView);
    }
    //获取试演赛分类
    public void getAuditionCompetitionClassify(Context context){
        addSubscription(CommonAclient.getApiService(context,false).getAuditionCompetitionClassify(), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String info) {
                if (mvpView != null){
                    mvpView.getAuditionCompetitionClassifySuccess(info);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getAuditionCompetitionClassifyFailed();
                }
            }
        });
    }

    //获取试演赛列表
    public void getAuditionCompetitionList(Context context,String info){
        // A new random key goes into the static AESEncryptUtil.keyBytes before the request is
        // built. This way the key handed to publicKeyEncrypt in the next statement is the one
        // generated for this request. The field is shared by every presenter that encrypts.
        AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
        addSubscription(CommonAclient.getApiService(context,false).getAuditionCompetitionList(AESEncryptUtil.encrypt(info), RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes)), new SubscriberCallBack<String>(context, true) {
            @Override
            protected void onSuccess(String info) {
                if (mvpView != null){
                    mvpView.getAuditionCompetitionListSuccess(info);
                }
            }
            @Override
            protected void onError() {
                if (mvpView != null){
                    mvpView.getAuditionCompetitionListFailed();
                }
            }
        });
    }
}
