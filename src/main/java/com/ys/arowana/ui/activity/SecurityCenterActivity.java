/*
 * Shows the account security screen: a masked phone number, account deletion, phone change, logout
 * and two agreement pages in a web view. The phone is read from shared preferences in onResume, so
 * it is refreshed after returning from the phone-change screen. Deletion goes through a confirm
 * popup, then the presenter, then back through deleteAccountSuccess or deleteAccountFailed. Both
 * deletion success and logout clear the same two preference keys and restart MainActivity in a
 * cleared task, so the user returns to a fresh root screen.
 */
package com.ys.arowana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseApplication;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.databinding.ActivitySecurityCenterBinding;
import com.ys.arowana.presenter.SecurityCenterPresenter;
import com.ys.arowana.view.SecurityCenterView;

/**
 * Implements SecurityCenterView so the presenter can report results back here. Only the two
 * account-deletion callbacks do anything.
 */
public class SecurityCenterActivity extends BaseMvpActivity<SecurityCenterPresenter, ActivitySecurityCenterBinding> implements SecurityCenterView {
    @Override
    protected SecurityCenterPresenter createPresenter() {
        // The presenter is given this activity as its view, which is how deleteAccountSuccess and
        // deleteAccountFailed get called.
        return new SecurityCenterPresenter(this);
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_security_center;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, not just on create, so a number changed on another screen shows
        // when the user comes back.
        String phone = SharedPreferencesManager.getValue("arowanauser_phone");
        if(!TextUtils.isEmpty(phone)){
            // Keeps the first three and the trailing characters and hides characters 3 to 6; for
            // example, "12345678901" becomes "123****8901". The stored value needs at least seven
            // characters for both substrings to be valid.
            phone = phone.substring(0,3)+"****"+phone.substring(7,phone.length());
            binding.phoneNumber.setText(phone);
        }else {
            // An empty or missing number clears the label rather than leaving an earlier value.
            binding.phoneNumber.setText("");
        }
    }

    @Override
    protected void setListener() {
        binding.deleteAccount.setOnClickListener(v -> {
            // isDestroyOnDismiss(true) builds a new popup on each click instead of reusing one.
            // The null cancel listener means cancel only closes the popup, and false keeps the
            // cancel button visible.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm(getResources().getString(R.string.tips),
                            getResources().getString(R.string.delete_account_twice_confirm_tip),
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.sure),
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Only confirming starts the request; its result arrives later
                                    // in deleteAccountSuccess or deleteAccountFailed.
                                    mvpPresenter.deleteAccount(SecurityCenterActivity.this);
                                }
                            },
                            null,
                            false,
                            R.layout._xpopup_center_impl_confirm)
                    .show();
        });
        binding.changePhone.setOnClickListener(v -> {
            // This screen reads the phone again in onResume, so the new number appears on return.
            intent2Activity(ChangePhoneActivity.class);
        });
        binding.logout.setOnClickListener(v -> {
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm(getResources().getString(R.string.tips),
                            getResources().getString(R.string.logout_tip),
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.sure),
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    logout();
                                }
                            },
                            null,
                            false,
                            R.layout._xpopup_center_impl_confirm)
                    .show();
        });
        binding.privacyPolicy.setOnClickListener(v -> {
            // Both agreement buttons open the same web view activity; only the "title" and "url"
            // extras differ.
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.putExtra("title", getResources().getString(R.string.privacy_policy));
            intent.putExtra("url","http://portal.example/agreement/2");
            startActivity(intent);
        });
        binding.userAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.putExtra("title", getResources().getString(R.string.user_agreement));
            intent.putExtra("url","http://portal.example/agreement/3");
            startActivity(intent);
        });
    }

    /**
     * 注销账号类
     *
     * @param data 状态值
     */
    @Override
    public void deleteAccountSuccess(String data) {
        // The server message is shown whatever the code. Only code 200 clears the token and user id
        // and leaves the screen.
        CommonResult commonResult = gson.fromJson(data, CommonResult.class);
        Toaster.show(commonResult.getMsg());
        if (commonResult.getCode() == 200) {
            Toaster.showShort(getResources().getString(R.string.login_success));
            SharedPreferencesManager.setValue("arowanatoken","");
            SharedPreferencesManager.setValue("arowanauser_id","");
            Intent intent =new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 注销账号类错误
     */
    @Override
    public void deleteAccountFailed() {
        // Shows only a toast. The stored token and user id are left untouched, so the user stays
        // signed in.
        Toaster.showShort(getResources().getString(R.string.failed_to_delete_account));
    }

    /**
     * The four methods below are required by SecurityCenterView but are left empty, so this screen
     * does nothing with those results.
     */
    @Override
    public void getCodeSuccess(String data) {

    }

    @Override
    public void getCodeFailed() {

    }

    @Override
    public void editMyInformationSuccess(String data) {

    }

    @Override
    public void editMyInformationFailed() {

    }
    /**
     * Clears the token and user id locally, with no server call, and then restarts at
     * MainActivity.
     */
    public void logout(){
        SharedPreferencesManager.setValue("arowanatoken","");
        SharedPreferencesManager.setValue("arowanauser_id","");
        Intent intent =new Intent();
        // This starts from the application context rather than the activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is required. CLEAR_TASK then removes this screen as well, so no
        // finish() is needed here.
        intent.setClass(BaseApplication.getInstance(),MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
