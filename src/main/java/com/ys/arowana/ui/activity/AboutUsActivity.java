/*
 * Shows the app's version and record number and lets the user check for updates or read version
 * notes. On start and on each click, getAppVersionInfo fetches a JSON version record over HTTP and
 * parses it into AppVersionInfoBean. The type argument picks what happens next: 0 only fills the
 * record text, 1 compares version codes and either opens the store page or reports the app is
 * current, and 2 shows the notes in a confirm dialog. A loading dialog covers each request and is
 * hidden on success or error.
 */
package com.ys.arowana.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.OkHttpClientUtil;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.AppVersionInfoBean;
import com.ys.arowana.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseMvpActivity<BasePresenter, ActivityAboutUsBinding> {
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        binding.versionName.setText(getResources().getString(R.string.app_version_name) + "V" + AppUtils.getAppVersionName());
        // Type 0 matches none of the type branches below, so this call only sets icpNo from the
        // fetched record.
        getAppVersionInfo(0);
    }

    @Override
    protected void setListener() {
        binding.checkForUpdates.setOnClickListener(v -> getAppVersionInfo(1));
        binding.versionNotes.setOnClickListener(v -> getAppVersionInfo(2));
    }

    public void getAppVersionInfo(int type) {
        showLoadingDialog();
        OkGo.<String>get("http://app.example/agreement/4/json")
                .tag(this)
                .client(OkHttpClientUtil.getOkHttpClient(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        String json = response.body();
                        AppVersionInfoBean appVersionInfoBean = gson.fromJson(json, AppVersionInfoBean.class);
                        // Any code other than 200 shows the server's msg. A 200 with null data
                        // shows nothing and leaves the record text unchanged.
                        if (appVersionInfoBean.getCode() == 200) {
                            if (appVersionInfoBean.getData() != null) {
                                binding.icpNo.setText(appVersionInfoBean.getData().getRecord());
                                if (type == 1) {
                                    // The update test compares numeric version codes, not the name
                                    // shown on screen. For example, an installed code of 5 against
                                    // a server code of 6 opens the store, while 6 against 6 shows
                                    // a toast saying this is the latest version.
                                    if (AppUtils.getAppVersionCode() < appVersionInfoBean.getData().getVersionCode()) {
                                        jumpMarket(AboutUsActivity.this, AppUtils.getAppPackageName());
                                    } else {
                                        Toaster.showShort(getResources().getString(R.string.currently_the_latest_version));
                                    }
                                } else if (type == 2) {
                                    // A null note skips the dialog without showing any message.
                                    if (appVersionInfoBean.getData().getNote() != null) {
                                        new XPopup.Builder(AboutUsActivity.this)
                                                .isDestroyOnDismiss(true)
                                                .asConfirm(getResources().getString(R.string.version_notes), appVersionInfoBean.getData().getNote(), getResources().getString(R.string.cancel), getResources().getString(R.string.sure), new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                }, null, true, R.layout._xpopup_center_impl_confirm).show();
                                    }
                                }
                            }
                        } else {
                            Toaster.showShort(appVersionInfoBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoadingDialog();
                        Toaster.showShort(getResources().getString(R.string.failed_to_get_app_version_info));

                    }
                });
    }

    public static void jumpMarket(Context context, String pkg) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + pkg));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
