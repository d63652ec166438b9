/*
 * Displays a supplier's authentication result from intent extras and a stored status. processLogic
 * fills in the legal-person name, the ID number and, when present, the company name. It then picks
 * the result text from the integer stored under arowanasupplier_auth_status. The commit button
 * reopens SupplierAuthActivity so the user can authenticate again.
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

/**
 * Reuses the player authentication layout, presenter and view interface. The two PlayerAuthView
 * callbacks have empty bodies, so presenter results change nothing here.
 */
public class SupplierAuthResultActivity extends BaseMvpActivity<PlayerAuthPresenter, ActivityPlayerAuthenticateResultBinding> implements PlayerAuthView {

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
        // The re-authenticate block starts hidden and is shown only in the status 2 branch.
        binding.slAgainAuth.setVisibility(View.GONE);
        // Relabels the reused layout's name field as the legal person's name.
        binding.realNameTitle.setText(getResources().getString(R.string.name_of_legal_person));
        // A missing or empty extra leaves the layout's default text in place.
        if (!TextUtils.isEmpty(realName)) {
            binding.realName.setText(realName);
        }
        if (!TextUtils.isEmpty(idCardNo)) {
            binding.idcradNo.setText(idCardNo);
        }
        // The company row is shown only when a company name arrived.
        if (!TextUtils.isEmpty(companyName)) {
            binding.llCompanyInfo.setVisibility(View.VISIBLE);
            binding.nameOfCompany.setText(companyName);
        }
        // Status 3 shows the auth_successful string. Any value other than 1, 2 or 3 leaves
        // tvAuthenticateResult unchanged.
        if (SharedPreferencesManager.getIntValue("arowanasupplier_auth_status") == 3) {
            // The ClickableSpan is used only through updateDrawState, to color the text and drop
            // the underline; its onClick does nothing.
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
                    }).create();
        }else if (SharedPreferencesManager.getIntValue("arowanasupplier_auth_status") == 2) {
            // Concatenating null would append the word "null" after the failure_reason label, so
            // null is replaced with an empty string.
            if (authFailedReason == null) {
                authFailedReason = "";
            }
            binding.slAgainAuth.setVisibility(View.VISIBLE);
            // Builds two spans: the not-passed line in red followed by a newline, then the label
            // and reason in color_666.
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
                    }).append(getResources().getString(R.string.failure_reason) + authFailedReason)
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
                    }).create();
        }else if (SharedPreferencesManager.getIntValue("arowanasupplier_auth_status")==1){
            // Status 1 shows the submitted_auth_under_review string in red.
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
                    }).create();
        }
        // A transparent highlight hides the tap highlight that clickable spans would otherwise
        // draw.
        binding.tvAuthenticateResult.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    protected void setListener() {
        // Starts a fresh SupplierAuthActivity and finishes this screen, so pressing back from the
        // form does not return here.
        binding.commit.setOnClickListener(v -> {
            intent2Activity(SupplierAuthActivity.class);
            finish();
        });
    }

    @Override
    public void commitPlayerAuthSuccess(String result) {

    }

    @Override
    public void commitPlayerAuthFailed() {

    }
}
