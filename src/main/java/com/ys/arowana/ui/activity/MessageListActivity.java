/*
 * Shows the user's messages as a paged list backed by MessagePresenter, with pull-to-refresh,
 * load-more and a title-bar action that marks messages read. Every load goes through
 * getMessageList, which sends the shared page counter. The presenter answers through
 * getMessageListSuccess or getMessageListFailed, and both set the counter again. The right
 * title-bar button is visible only while some loaded item is unread; it is checked again after
 * each successful load, after the mark-all request succeeds, and when a read event arrives over
 * EventBus. Registering with EventBus in processLogic is paired with unregistering in onDestroy.
 */
package com.ys.arowana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.xinioa.common.base.CommonResult;
import com.ys.arowana.R;
import com.ys.arowana.adapter.MessageListAdapter;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.MessageListBean;
import com.ys.arowana.databinding.ActivityMessageListBinding;
import com.ys.arowana.presenter.MessagePresenter;
import com.ys.arowana.utils.CommonUtil;
import com.ys.arowana.view.MessageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListActivity extends BaseMvpActivity<MessagePresenter, ActivityMessageListBinding> implements MessageView {

    /**
     * Page number of the current request. Refresh resets it to 1 and load-more increments it
     * before asking. The response callbacks then overwrite it or roll it back.
     */
    private int page = 1;
    private MessageListAdapter messageListAdapter;

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_message_list;
    }

    /**
     * Registers this activity for EventBus and creates the adapter that setListener and every
     * callback use. It then requests the first page with the loading dialog shown.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        binding.rvNewsList.setLayoutManager(new LinearLayoutManager(this));
        messageListAdapter = new MessageListAdapter();
        binding.rvNewsList.setAdapter(messageListAdapter);
        getMessageList(true);
    }

    @Override
    protected void setListener() {
        // setListener dereferences messageListAdapter, so it relies on processLogic having created
        // it first.
        binding.listRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getMessageList(false);
        });
        binding.listRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getMessageList(false);
        });
        messageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MessageListBean.ListDTO>() {
            @Override
            public void onClick(BaseQuickAdapter<MessageListBean.ListDTO, ?> baseQuickAdapter, View view, int position) {
                // The clicked row's id and read flag go to MessageDetailActivity as extras.
                MessageListBean.ListDTO item = messageListAdapter.getItem(position);
                Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                intent.putExtra("messageId", item.getId());
                intent.putExtra("messageIsRead", item.isIsRead());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the page as a string with a fixed limit of 10. The dialog flag is true only for the
     * first load from processLogic; refresh and load-more pass false.
     */
    public void getMessageList(boolean isShowDialog) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", String.valueOf(page));
        jsonObject.put("limit", "10");
        mvpPresenter.getMessageList(this, jsonObject.toJSONString(), isShowDialog);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A new title-bar listener is set each time the window gains focus, replacing the previous
        // one. Left closes the screen and right opens the mark-all-read confirmation.
        if (hasFocus) {
            binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(TitleBar titleBar) {
                    OnTitleBarListener.super.onLeftClick(titleBar);
                    finish();
                }

                @Override
                public void onRightClick(TitleBar titleBar) {
                    OnTitleBarListener.super.onRightClick(titleBar);
                    setMessageReadDialog();
                }
            });
        }
    }

    @Override
    public void getMessageListSuccess(String content) {
        // Both the refresh and the load-more indicator are stopped, because this callback does not
        // know which gesture started the request.
        binding.listRefresh.finishRefresh();
        binding.listRefresh.finishLoadMore();
        CommonResult commonResult = gson.fromJson(content, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // The regex matches a backslash followed by an apostrophe, and every such pair is
                // removed from the data before it is parsed.
                String replaceStr = commonResult.getData().replaceAll("\\\\'", "");
                MessageListBean messageListBean = gson.fromJson(replaceStr, MessageListBean.class);

                if (messageListBean != null && messageListBean.getList() != null) {
                    // page == 1 tells setListData whether this is a first-page result, and its
                    // return value becomes the new counter. Empty data or a missing list is passed
                    // as an empty list, so setListData still runs for this page.
                    page = CommonUtil.setListData(messageListAdapter, page == 1, messageListBean.getList(), page, 2, binding.listRefresh);
                } else {
                    page = CommonUtil.setListData(messageListAdapter, page == 1, new ArrayList<>(), page, 2, binding.listRefresh);
                }
            } else {
                page = CommonUtil.setListData(messageListAdapter, page == 1, new ArrayList<>(), page, 2, binding.listRefresh);
            }

            setAllMessageBtnShowOrHide();
        } else {
            Toaster.show(commonResult.getMsg());
            // Example: after load-more moved the counter from 2 to 3, a non-200 reply shows the
            // server message and sets it back to 2. On page 1 it stays 1.
            page = Math.max(1, page - 1);
        }
    }

    @Override
    public void getMessageListFailed() {
        binding.listRefresh.finishRefresh();
        binding.listRefresh.finishLoadMore();
        // A failed load-more takes its page back, so the next one asks for it again.
        page = Math.max(1, page - 1);
        Toaster.showShort(getResources().getString(R.string.failed_to_get_message_list));
    }

    /**
     * Nothing is sent unless the user confirms. On confirm, a request goes out with ids set to -1;
     * cancel sends nothing.
     */
    public void setMessageReadDialog() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(getResources().getString(R.string.tips), getResources().getString(R.string.set_message_all_read_tip), getResources().getString(R.string.cancel),getResources().getString(R.string.sure),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("ids", "-1");
                                mvpPresenter.setMessageRead(MessageListActivity.this, jsonObject.toString());
                            }
                        }, null, false, R.layout._xpopup_center_impl_confirm)
                .show();
    }

    @Override
    public void setMessageReadSuccess(String content) {
        CommonResult commonResult = gson.fromJson(content, CommonResult.class);
        // On success every loaded item is marked read in memory and the whole list is redrawn, so
        // the button check that follows hides the right button.
        if (commonResult.getCode() == 200) {
            for (int i = 0; i < messageListAdapter.getItems().size(); i++) {
                messageListAdapter.getItems().get(i).setIsRead(true);
            }
            messageListAdapter.notifyDataSetChanged();
            setAllMessageBtnShowOrHide();
        } else {
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void setMessageReadFailed() {
        Toaster.showShort(getResources().getString(R.string.failed_to_set_message_read));
    }

    /**
     * Shows the right title-bar button as soon as one unread item is found. Otherwise it hides the
     * button, including when the adapter is null or holds no items.
     */
    public void setAllMessageBtnShowOrHide() {
        if (messageListAdapter == null) {
            binding.titleBar.getRightView().setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < messageListAdapter.getItems().size(); i++) {
            if (!messageListAdapter.getItems().get(i).isIsRead()) {
                binding.titleBar.getRightView().setVisibility(View.VISIBLE);
                return;
            }
        }
        binding.titleBar.getRightView().setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageListBean.ListDTO event) {
        if (event != null) {
            for (int i = 0; i < messageListAdapter.getItems().size(); i++) {
                if (messageListAdapter.getItems().get(i).getId() == event.getId()) {
                    messageListAdapter.getItems().get(i).setIsRead(true);
                    messageListAdapter.notifyItemChanged(i);
                    break;
                }
            }
            setAllMessageBtnShowOrHide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister call balances the register call in processLogic.
        EventBus.getDefault().unregister(this);
    }
}
