/*
 * Shows the player's submitted verification details from intent extras, with a status message
 * chosen by the integer stored under "arowanaplayer_auth_status". Values 3, 2 and 1 each get their
 * own message and colour. Status 2 also shows the failure reason and the resubmit area, whose
 * button reopens PlayerAuthActivity and closes this screen. The presenter callbacks do nothing
 * here because this screen never submits.
 */
package com.ys.arowana.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.databinding.ActivityPlayerAuthenticateResultBinding;
import com.ys.arowana.presenter.PlayerAuthPresenter;
import com.ys.arowana.view.PlayerAuthView;

public class PlayerAuthResultActivity extends BaseMvpActivity<PlayerAuthPresenter, ActivityPlayerAuthenticateResultBinding> implements PlayerAuthView {

    /**
     * Filled from the launching intent's extras; any of them may be null if the sender left it
     * out.
     */
    private String realName;
    private String idCardNo;
    private String companyName;
    private String authFailedReason;

    @Override
    protected PlayerAuthPresenter createPresenter() {
        return new PlayerAuthPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_player_authenticate_result;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        realName = getIntent().getStringExtra("realName");
        idCardNo = getIntent().getStringExtra("idCardNo");
        companyName = getIntent().getStringExtra("companyName");
        authFailedReason = getIntent().getStringExtra("authFailedReason");

        // The resubmit area stays hidden unless the status is 2.
        binding.slAgainAuth.setVisibility(View.GONE);
        // Null or empty extras leave the layout's default text in place.
        if (!TextUtils.isEmpty(realName)) {
            binding.realName.setText(realName);
        }
        if (!TextUtils.isEmpty(idCardNo)) {
            binding.idcradNo.setText(idCardNo);
        }
        // The company block appears only when a company name was passed.
        if (!TextUtils.isEmpty(companyName)) {
            binding.llCompanyInfo.setVisibility(View.VISIBLE);
            binding.nameOfCompany.setText(companyName);
        }
        // Status values other than 1, 2 or 3 match no branch, so the result text keeps its layout
        // default.
        if (SharedPreferencesManager.getIntValue("arowanaplayer_auth_status") == 3) {
            // The ClickableSpan is used only for styling: updateDrawState sets the colour and
            // removes the underline, and onClick is empty, so tapping does nothing.
            SpanUtils.with(binding.tvAuthenticateResult)
                    .append(getResources().getString(R.string.auth_successful))
                    .setClickSpan(new ClickableSpan() {

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.color_3366ff));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {

                        }
                    })
                    .create();
        } else if (SharedPreferencesManager.getIntValue("arowanaplayer_auth_status") == 2) {
            // Replaced by an empty string so the concatenation below does not print the literal
            // word null.
            if (authFailedReason == null) {
                authFailedReason = "";
            }
            binding.slAgainAuth.setVisibility(View.VISIBLE);
            // Builds two styled pieces: a red heading ending in a newline, then the failure reason
            // in grey.
            SpanUtils.with(binding.tvAuthenticateResult)
                    .append(getResources().getString(R.string.the_review_did_not_pass) + "\n")
                    .setClickSpan(new ClickableSpan() {

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.red));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {

                        }
                    })
                    .append(getResources().getString(R.string.failure_reason) + authFailedReason)
                    .setClickSpan(new ClickableSpan() {

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.color_666));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {

                        }
                    })
                    .create();
        } else if (SharedPreferencesManager.getIntValue("arowanaplayer_auth_status") == 1) {
            SpanUtils.with(binding.tvAuthenticateResult)
                    .append(getResources().getString(R.string.submitted_auth_under_review))
                    .setClickSpan(new ClickableSpan() {

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.red));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {

                        }
                    })
                    .create();
        }

        // A transparent highlight, so tapping the spans shows none.
        binding.tvAuthenticateResult.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    protected void setListener() {
        //重新提交
        binding.commit.setOnClickListener(view -> {
            // Opens a new, empty form; finish removes this screen so Back does not return to the
            // old result.
            intent2Activity(PlayerAuthActivity.class);
            finish();
        });
    }

    /**
     * Empty because this screen never submits through the presenter; it only meets the
     * PlayerAuthView contract.
     */
    @Override
    public void commitPlayerAuthSuccess(String data) {

    }

    @Override
    public void commitPlayerAuthFailed() {

    }
}
