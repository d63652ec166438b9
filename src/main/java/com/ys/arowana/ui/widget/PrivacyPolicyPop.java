/*
 * Shows a centered consent dialog whose body text is built from five string resources, with the
 * second and fourth pieces turned into tappable links. Tapping a link opens CommonWebViewActivity
 * with a title and a fixed agreement address, passed as the "title" and "url" extras. Tapping
 * agree or disagree dismisses the dialog and then notifies the listener given to the constructor.
 * The dialog keeps no consent state of its own, so recording the choice is up to that listener.
 */
package com.ys.arowana.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.ys.arowana.R;
import com.ys.arowana.ui.activity.CommonWebViewActivity;

public class PrivacyPolicyPop extends CenterPopupView {
    TextView content;
    TextView disagree;
    TextView agree;
    /**
     * Must be non-null, because both button handlers call it without a check.
     */
    OnButtonClickListener listener;

    public PrivacyPolicyPop(@NonNull Context context,OnButtonClickListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_privacy_policy;
    }

    @Override
    protected void init() {
        super.init();
        content = findViewById(R.id.content);
        // SpanUtils applies each setClickSpan to the text appended just before it, so the user
        // agreement link covers dear_user_content2 and the privacy policy link covers
        // dear_user_content4. Inserting another append between a piece and its setClickSpan would
        // move the link onto the new text.
        SpanUtils.with(content)
                .append(getResources().getString(R.string.dear_user_content1))
                .append(getResources().getString(R.string.dear_user_content2))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Intent intent = new Intent(getContext(),CommonWebViewActivity.class);
                        intent.putExtra("title",getResources().getString(R.string.user_agreement));
                        intent.putExtra("url","http://agreement-host.example/agreement/3");
                        getContext().startActivity(intent);
                    }

                    // Removes the default underline and paints the link in the color_3366ff
                    // resource, so only the color marks it as a link.
                    @Override
                    public void updateDrawState(@NonNull TextPaint tp) {
                        super.updateDrawState(tp);
                        tp.setUnderlineText(false);
                        tp.setColor(getResources().getColor(R.color.color_3366ff));
                    }
                })
                .append(getResources().getString(R.string.dear_user_content3))
                .append(getResources().getString(R.string.dear_user_content4))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Intent intent = new Intent(getContext(),CommonWebViewActivity.class);
                        intent.putExtra("title",getResources().getString(R.string.privacy_policy));
                        intent.putExtra("url","http://agreement-host.example/agreement/2");
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint tp) {
                        super.updateDrawState(tp);
                        tp.setUnderlineText(false);
                        tp.setColor(getResources().getColor(R.color.color_3366ff));
                    }
                })
                .append(getResources().getString(R.string.dear_user_content5))
                .create();
        // A transparent highlight stops the TextView from tinting the tapped link area.
        content.setHighlightColor(getResources().getColor(com.ys.common.R.color.transparent));


        agree = findViewById(R.id.agree);
        disagree = findViewById(R.id.disagree);

        agree.setOnClickListener(view -> {
            dismiss();
            listener.onAgree();
        });
        disagree.setOnClickListener(view -> {
            dismiss();
            listener.onDisagree();
        });
    }

    public interface OnButtonClickListener{
        void onDisagree();

        void onAgree();
    }
}
