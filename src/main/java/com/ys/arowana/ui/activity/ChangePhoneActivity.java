/*
 * Changes the user's phone number through SecurityCenterPresenter. The send-code button posts
 * {"phone"} via getCode, and a code 200 reply starts a 60-second countdown that keeps the button
 * disabled. The change button posts {"phone","code"} via editMyInformation, and a code 200 reply
 * stores the number under "arowanauser_phone" and closes the screen. The delete-account callbacks
 * of the shared view interface are left empty.
 */
package com.ys.arowana.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.databinding.ActivityChangePhoneBinding;
import com.ys.arowana.presenter.SecurityCenterPresenter;
import com.ys.arowana.view.SecurityCenterView;

public class ChangePhoneActivity extends BaseMvpActivity<SecurityCenterPresenter, ActivityChangePhoneBinding> implements SecurityCenterView {
    /**
     * Last number sent in a request; it is updated on each send or submit, and the success handler
     * stores this value rather than the current field text.
     */
    private String phone;

    @Override
    protected SecurityCenterPresenter createPresenter() {
        return new SecurityCenterPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {
        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field has text.
                if (s.length() > 0) {
                    binding.contentClear.setVisibility(View.VISIBLE);
                } else {
                    binding.contentClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.contentClear.setOnClickListener(v -> {
            // Setting empty text fires onTextChanged with length 0, which hides the clear button
            // again.
            binding.phone.setText("");
        });

        binding.sendCode.setOnClickListener(v -> {
            // Only emptiness is checked before sending; the text goes to the server as typed.
            if (binding.phone.getText().toString().isEmpty()) {
                Toaster.show(getResources().getString(R.string.login_enter_phone));
                return;
            }
            phone = binding.phone.getText().toString();
            JSONObject object = new JSONObject();
            object.put("phone", phone);
            mvpPresenter.getCode(this, object.toString());
        });

        binding.change.setOnClickListener(v -> {
            if (binding.phone.getText().toString().isEmpty()) {
                Toaster.show(getResources().getString(R.string.login_enter_phone));
                return;
            }

            if (binding.verifyCode.getText().toString().isEmpty()) {
                Toaster.show(getResources().getString(R.string.login_enter_verify_code));
                return;
            }
            phone = binding.phone.getText().toString();
            JSONObject object = new JSONObject();
            object.put("phone", phone);
            object.put("code", binding.verifyCode.getText().toString());
            mvpPresenter.editMyInformation(this, object.toString());
        });
    }

    @Override
    public void editMyInformationSuccess(String data) {
        CommonResult commonResult = gson.fromJson(data, CommonResult.class);
        if (commonResult.getCode() == 200) {
            // Stores the number captured when the change request was sent.
            SharedPreferencesManager.setValue("arowanauser_phone",phone);
            finish();
        } else {
            Toaster.show(commonResult.getMsg());
        }

    }

    @Override
    public void deleteAccountSuccess(String data) {

    }

    @Override
    public void deleteAccountFailed() {

    }

    @Override
    public void editMyInformationFailed() {
        Toaster.showShort(getResources().getString(R.string.failed_to_edit_my_information));
    }

    @Override
    public void getCodeSuccess(String data) {
        CommonResult commonResult = gson.fromJson(data, CommonResult.class);
        if (commonResult.getCode() == 200) {
            // The countdown starts only on code 200, but the server message is shown in both
            // cases.
            timer.start();
        }
        Toaster.show(commonResult.getMsg());
    }

    @Override
    public void getCodeFailed() {
        Toaster.show(getResources().getString(R.string.login_get_code_fail));
    }


    /**
     * Runs 60000 ms in 1000 ms ticks; integer division shows whole seconds, so 59400 ms left is
     * shown as "59s" followed by the resend_after text. Each tick disables the button again.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.sendCode.setEnabled(false);
            binding.sendCode.setText(millisUntilFinished / 1000 + "s" + getResources().getString(R.string.resend_after));
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores the resend label once the minute is up.
            timer.cancel();
            binding.sendCode.setEnabled(true);
            binding.sendCode.setText(getResources().getString(R.string.resend));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending ticks from updating views after the activity is destroyed.
        timer.cancel();
    }
}
