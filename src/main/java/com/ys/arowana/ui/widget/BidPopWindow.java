/*
 * A bottom popup for entering a bid on the item bidId. The typed amount is mirrored on the commit
 * button, then checked on commit against minMoney and a 1000 step. A valid amount is packed with
 * the id into JSON, encrypted and posted. The reply is decrypted and shown as a toast, the caller
 * hears the outcome through OnBidListener, and the popup closes itself only on a 200 code.
 */
package com.ys.arowana.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.OkHttpClientUtil;
import com.xinioa.common.base.RSAEncryptUtils;
import com.ys.arowana.R;
import com.ys.arowana.utils.ResponseDecryptUtil;

public class BidPopWindow extends BottomPopupView {

    private Gson gson = new Gson();
    /**
     * This value is sent as the "id" field of the bid request.
     */
    int bidId;
    String minMoney;
    /**
     * This listener is told of success or failure for each bid that is sent; validation errors
     * found before sending do not reach it.
     */
    OnBidListener onBidListener;
    private TextView et_content;
    private TextView commit;
    private TextView min_money;
    private ImageView ivClear;

    /**
     * minMoney is shown as-is in the tip and parsed as a number, decimals included, on commit.
     */
    public BidPopWindow(Context context, int id, String minMoney,OnBidListener onBidListener) {
        super(context);
        this.bidId = id;
        this.minMoney = minMoney;
        this.onBidListener = onBidListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_bid;
    }

    @Override
    protected void init() {
        super.init();
        et_content = findViewById(R.id.et_content);
        commit = findViewById(R.id.commit);
        min_money = findViewById(R.id.min_money);
        ivClear = findViewById(R.id.iv_clear);
        // The tip reads the bid_money_tip_text string, then minMoney unchanged, then the 元 suffix.
        min_money.setText(getResources().getString(R.string.bid_money_tip_text) + minMoney+"元");
        setListener();
    }

    public void setListener() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The commit label shows the raw typed text after a ¥ sign, and the clear icon is
                // visible only while there is text.
                if (s.length() > 0) {
                    commit.setText(getResources().getString(R.string.confirm_commit) + "¥" + s.toString());
                    ivClear.setVisibility(VISIBLE);
                } else {
                    commit.setText(getResources().getString(R.string.confirm_commit));
                    ivClear.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        ivClear.setOnClickListener(view -> {
            // Clearing fires onTextChanged with length 0, which resets the label and hides the
            // icon.
            et_content.setText("");
        });

        commit.setOnClickListener(view -> {
            if (et_content.getText().toString().isEmpty()) {
                Toaster.show(getResources().getString(R.string.please_enter_bid_money));
                return;
            }

            // A failed parse is caught. If the amount is not an integer (e.g. "1500.5"), num stays
            // 0 and the user is asked to enter an amount. minMoney may have decimals (e.g.
            // "3000.00"); if it is not a number at all, originPrice stays 0.
            int num = 0;
            double originPrice = 0;
            try {
                num = Integer.parseInt(et_content.getText().toString());
                originPrice = Double.parseDouble(minMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (num <= 0) {
                Toaster.show(getResources().getString(R.string.please_enter_bid_money));
                return;
            }

            // The checks run in this order: empty, then unparsable or non-positive, then below
            // minMoney, then the 1000 step. With minMoney "3000.00", 2500 fails here; 3500 passes
            // here but fails the next check, since 3500 % 1000 = 500; 4000 goes on to be sent.
            if(num < originPrice){
                Toaster.show(getResources().getString(R.string.bid_money_tip_text));
                return;
            }

            //must be a multiple of 1000
            if(num % 1000 != 0) {
                Toaster.show(getResources().getString(R.string.the_bid_amount_must_be_an_integer_multiple_of_1000));
                return;
            }

            // The money field carries the text as typed, not the parsed num.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", bidId);
            jsonObject.put("money", et_content.getText().toString());
            // A new random key goes into the static AESEncryptUtil.keyBytes just before data is
            // encrypted. sign is that same keyBytes value encrypted with RSA, so each commit uses
            // a fresh key.
            AESEncryptUtil.keyBytes = AESEncryptUtil.getRandomKeyString();
            String data = AESEncryptUtil.encrypt(jsonObject.toString());
            String sign = RSAEncryptUtils.publicKeyEncrypt(AESEncryptUtil.keyBytes);
            bid(data, sign);
        });
    }

    /**
     * Posts data and sign as form parameters, tagged with this popup, on the client that
     * OkHttpClientUtil returns for the hosting activity.
     */
    public void bid(String data, String sign) {
        OkGo.<String>post("http://api.example/api/bid/bid_enter")
                .tag(this)
                .params("data", data)
                .params("sign", sign)
                .client(OkHttpClientUtil.getOkHttpClient(getActivity()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The body is decrypted before it is parsed into CommonResult, and the
                        // server message is toasted whatever the code.
                        String text = ResponseDecryptUtil.decrypt(body, gson);
                        CommonResult commonResult = gson.fromJson(text, CommonResult.class);
                        Toaster.show(commonResult.getMsg());
                        // Only code 200 counts as success and closes the popup; any other code
                        // leaves it open for another try.
                        if (commonResult.getCode() == 200) {
                            onBidListener.onBidSuccess();
                            dismiss();
                        }else{
                            onBidListener.onBidFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors reported by OkGo show the bid_failed string rather than a server
                        // message.
                        Toaster.showShort(getResources().getString(R.string.bid_failed));
                        onBidListener.onBidFailed();
                    }
                });
    }

    /**
     * These are callbacks to the caller after a request ends; each success or error callback above
     * calls exactly one of them.
     */
    public interface OnBidListener {
        void onBidSuccess();
        void onBidFailed();
    }
}
