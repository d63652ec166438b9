/*
 * Runs phone-number login by one-time code: the screen checks the agreement checkbox and the
 * inputs, sends JSON bodies to the presenter, and reacts to its callbacks. A code request that
 * returns code 200 starts a 60-second countdown, which disables the send button until it finishes
 * or the activity is destroyed. A successful login stores the returned token in shared preferences
 * and opens MainActivity in a fresh task. The agreement line is built from four string resources,
 * two of which are clickable spans that open a web view with a title and an address.
 */
package com.ys.arowana.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SpanUtils;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.LoginBean;
import com.ys.arowana.databinding.ActivityLoginBinding;
import com.ys.arowana.presenter.LoginPresenter;
import com.ys.arowana.view.LoginView;

public class LoginActivity extends BaseMvpActivity<LoginPresenter, ActivityLoginBinding> implements LoginView {
    /**
     * Guards onWindowFocusChanged so the title bar and toolbar are restyled only once, the first
     * time the window gains focus, and not on later focus changes.
     */
    private boolean isTitleBarSet = false;
    /**
     * Counts down 60000 ms in 1000 ms steps. Only getCodeSuccess starts it, and onDestroy cancels
     * it so its callbacks do not touch views after the activity is gone.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            binding.sendCode.setEnabled(false);
            // Integer division drops the fraction, so a tick with 45800 ms left shows "45s"
            // followed by the resend_after text.
            binding.sendCode.setText(millisUntilFinished / 1000 + "s" + getResources().getString(R.string.resend_after));

        }

        public void onFinish() {
            timer.cancel();
            // Re-enables the button once the full minute has run out, so a new code can be
            // requested.
            binding.sendCode.setEnabled(true);
            binding.sendCode.setText(getResources().getString(R.string.resend));
        }
    };
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Builds the line from four appended pieces. Each setClickSpan applies to the piece
        // appended just before it, so only the second and fourth pieces are clickable.
        SpanUtils.with(binding.loginProtocol)
                .append(getResources().getString(R.string.login_protocol1))
                .append(getResources().getString(R.string.login_protocol2))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens the shared web-view screen and passes the page title and address
                        // through the "title" and "url" extras.
                        Intent intent = new Intent(LoginActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.user_agreement));
                        intent.putExtra("url", "http://app.example/agreement/3");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Calling super first applies the default link look, and then the color is
                        // replaced with the app color.
                        ds.setColor(getResources().getColor(com.ys.common.R.color.appColor));
                        ds.setLinearText(false);
                    }
                })
                .append(getResources().getString(R.string.login_protocol3))
                .append(getResources().getString(R.string.login_protocol4))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(LoginActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.privacy_policy));
                        intent.putExtra("url", "http://app.example/agreement/2");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(com.ys.common.R.color.appColor));
                        ds.setLinearText(false);
                    }
                })
                .create();
        // A transparent highlight keeps a tapped span from flashing a background color.
        binding.loginProtocol.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs at most once per activity instance. If getTitleBar returns null, the title-bar step
        // is skipped, but the toolbar is still made transparent.
        if (hasFocus && !isTitleBarSet) {
            if (getTitleBar() != null) {
                getTitleBar().setTitleColor(getResources().getColor(R.color.white));
                getTitleBar().getLeftView().setVisibility(View.GONE);
            }
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(getResources().getColor(com.ys.common.R.color.transparent));
            isTitleBarSet = true;
        }
    }

    @Override
    protected void setListener() {
        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

        binding.contentClear.setOnClickListener(view -> binding.phone.setText(""));

        binding.sendCode.setOnClickListener(view -> {
            // The agreement box is checked first and then the phone field, which must be
            // non-empty; the phone value is not checked in any other way here.
            if (!binding.protocolCheck.isChecked()) {
                Toaster.show(getResources().getString(R.string.agree_protocol_tip));
                return;
            }

            if (binding.phone.getText().toString().isEmpty()) {
                Toaster.show(getResources().getString(R.string.login_enter_phone));
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", binding.phone.getText().toString());
            // Sends a body with a single "phone" key. The reply comes back through getCodeSuccess
            // or getCodeFailed.
            mvpPresenter.getCode(this, jsonObject.toString());

        });

        // Applies the same checks as sendCode plus a non-empty code. Both values are sent as
        // entered, and the reply comes back through loginSuccess or loginFailed.
        binding.login.setOnClickListener(view -> {
            if (!binding.protocolCheck.isChecked()) {
                Toaster.show(getResources().getString(R.string.agree_protocol_tip));
                return;
            }

            if (binding.phone.getText().toString().isEmpty()) {
                Toaster.show(getResources().getString(R.string.login_enter_phone));
                return;
            }

            if (binding.verifyCode.getText().toString().isEmpty()) {
                Toaster.show(getResources().getString(R.string.login_enter_verify_code));
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", binding.phone.getText().toString());
            jsonObject.put("code", binding.verifyCode.getText().toString());
            mvpPresenter.login(this, jsonObject.toString());
        });
    }

    @Override
    public void loginSuccess(String result) {
        // The reply is a CommonResult whose data field is itself a JSON string. It is parsed a
        // second time into LoginBean only when the code is 200 and data is non-empty; if data is
        // empty, nothing is shown.
        CommonResult commonResult = gson.fromJson(result, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // The regex matches a backslash followed by an apostrophe, so every such pair is
                // removed from the data string before it is parsed.
                String resultStr = commonResult.getData().replaceAll("\\\\'","");
                LoginBean loginBean = gson.fromJson(resultStr, LoginBean.class);
                if (loginBean != null) {
                    Toaster.showShort(getResources().getString(R.string.login_success));
                    // The token is saved before MainActivity starts, so its tab checks already see
                    // it. The new-task and clear-task flags leave MainActivity as the only
                    // activity in the task.
                    SharedPreferencesManager.setValue("arowanatoken", loginBean.getToken());
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }

            }
        } else {
            // Any code other than 200 shows the server's message instead.
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void loginFailed() {
        Toaster.show(getResources().getString(R.string.login_fail));
    }

    @Override
    public void getCodeSuccess(String result) {
        CommonResult commonResult = gson.fromJson(result, CommonResult.class);
        if (commonResult.getCode() == 200) {
            // The countdown starts only for code 200, but the server message is shown in every
            // case.
            timer.start();
        }
        Toaster.show(commonResult.getMsg());
    }

    @Override
    public void getCodeFailed() {
        Toaster.show(getResources().getString(R.string.login_get_code_fail));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
