/*
 * Shows one message's title, content and creation time, fetched by the id passed in the intent.
 * The presenter's detail reply arrives through getMessageListSuccess. That method also posts the
 * id on the default EventBus when the caller marked the message as unread. The set-read callbacks
 * do nothing.
 */
package com.ys.arowana.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.CommonResult;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.MessageListBean;
import com.ys.arowana.databinding.ActivityMessageDetailBinding;
import com.ys.arowana.presenter.MessagePresenter;
import com.ys.arowana.view.MessageView;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailActivity extends BaseMvpActivity<MessagePresenter, ActivityMessageDetailBinding> implements MessageView {
    private int messageId;
    private boolean messageIsRead;
    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The id defaults to 0 when the extra is absent. Only positive ids trigger the request;
        // otherwise the screen stays blank.
        messageId = getIntent().getIntExtra("messageId", 0);
        messageIsRead = getIntent().getBooleanExtra("messageIsRead", false);
        if (messageId > 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", messageId);
            mvpPresenter.getMessageDetail(this, jsonObject.toJSONString());
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void getMessageListSuccess(String result) {
        CommonResult commonResult = gson.fromJson(result, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // Removes every backslash-apostrophe pair from the data string before parsing, as
                // in the login reply.
                String resultStr = commonResult.getData().replaceAll("\\\\'","");
                // The event carries only the id. It is posted before the detail is parsed,
                // whenever the reply code is 200 and data is non-empty.
                if (!messageIsRead) {
                    MessageListBean.ListDTO listDTO = new MessageListBean.ListDTO();
                    listDTO.setId(messageId);
                    EventBus.getDefault().post(listDTO);
                }
                // Parsing the same data as a ListDTO fills the three text views; a null result
                // leaves them unchanged.
                MessageListBean.ListDTO listDTO = gson.fromJson(resultStr, MessageListBean.ListDTO.class);
                if (listDTO != null) {
                    binding.messageTitle.setText(listDTO.getTitle());
                    binding.messageContent.setText(listDTO.getRemark());
                    binding.messageTime.setText(listDTO.getCreateTime());
                }
            }
        } else {
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getMessageListFailed() {
        Toaster.showShort(getResources().getString(R.string.failed_to_get_message_detail));
    }

    @Override
    public void setMessageReadSuccess(String result) {

    }

    @Override
    public void setMessageReadFailed() {

    }
}
