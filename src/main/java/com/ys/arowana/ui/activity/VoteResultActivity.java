/*
 * Shows the ranked vote results for one play in a vertical list. processLogic reads the intent
 * extras, sets up the list with spacing between rows, and asks VoteResultPresenter for results,
 * sending a JSON body keyed by play_id. The presenter reports back through getVoteResultSuccess
 * with the raw response text, or through getVoteResultFailed. On success the CommonResult envelope
 * is unwrapped, escaped quotes are removed from its data string, and the parsed rank list is
 * submitted to the adapter. Tapping a row's fish image opens a full-screen preview of that row's
 * image.
 */
package com.ys.arowana.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.adapter.VoteResultAdapter;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.VoteResultBean;
import com.ys.arowana.databinding.ActivityVoteResultBinding;
import com.ys.arowana.presenter.VoteResultPresenter;
import com.ys.arowana.utils.VerticalMarginDecoration;
import com.ys.arowana.view.VoteResultView;

/**
 * @description:投票结果
 */
public class VoteResultActivity extends BaseMvpActivity<VoteResultPresenter, ActivityVoteResultBinding> implements VoteResultView {

    private String gameGroup;
    private String gameId;
    VoteResultAdapter voteResultAdapter;

    @Override
    protected VoteResultPresenter createPresenter() {
        return new VoteResultPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        gameGroup = getIntent().getStringExtra("gameGroup");
        gameId = getIntent().getStringExtra("gameId");
        voteResultAdapter = new VoteResultAdapter();
        binding.rvVoteResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvVoteResult.addItemDecoration(
                new VerticalMarginDecoration(ScreenUtils.dip2px(this, 10f)));
        binding.rvVoteResult.setAdapter(voteResultAdapter);

        JSONObject jsonObject = new JSONObject();
        // With gameId "42" the body becomes {"play_id":"42"}.
        jsonObject.put("play_id", gameId);
        mvpPresenter.getVoteResult(this, jsonObject.toJSONString());
    }

    @Override
    protected void setListener() {
        // Only taps on the iv_fish child view of a row are handled, not taps on the whole row.
        voteResultAdapter.addOnItemChildClickListener(R.id.iv_fish, new BaseQuickAdapter.OnItemChildClickListener<VoteResultBean.RankDTO>() {
            @Override
            public void onItemClick(BaseQuickAdapter<VoteResultBean.RankDTO, ?> adapter, View view, int position) {
                VoteResultBean.RankDTO item = voteResultAdapter.getItem(position);
                // A row with no image URL ignores the tap instead of opening an empty preview.
                if (TextUtils.isEmpty(item.getImage()))
                    return;
                // Only one image is passed in, so the preview starts at index 0 and has nothing to
                // page through.
                ImagePreview.getInstance()
                        // 上下文
                        .setContext(VoteResultActivity.this)
                        // 从第几张图片开始
                        .setIndex(0)
                        // 不显示下载按钮
                        .setShowDownButton(false)
                        // 待预览的图片
                        .setImage(item.getImage())
                        // 开启预览
                        .start();
            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_vote_result;
    }

    @Override
    public void getVoteResultSuccess(String data) {
        CommonResult commonResult = gson.fromJson(data, CommonResult.class);
        // Only code 200 counts as success; any other code shows the server's message.
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // The regex matches a backslash followed by an apostrophe and deletes both
                // characters, so it\'s becomes its before parsing.
                String result = commonResult.getData().replaceAll("\\\\'", "");
                VoteResultBean voteResultBean = gson.fromJson(result, VoteResultBean.class);
                // A null bean or a null rank list leaves the current list unchanged.
                if (voteResultBean != null && voteResultBean.getRank() != null)
                    voteResultAdapter.submitList(voteResultBean.getRank());
            }
        } else {
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getVoteResultFailed() {
        // Shown when the request itself fails, as opposed to a non-200 code inside a response.
        Toaster.show(getResources().getString(R.string.failed_to_get_vote_result));
    }
}
