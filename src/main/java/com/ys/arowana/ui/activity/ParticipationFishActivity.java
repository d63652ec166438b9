/*
 * Shows the fish entered in one competition as a five-column image grid. processLogic reads the
 * "gameGroup" and "gameId" extras, sets up the grid and asks the presenter for the entries,
 * sending gameId as play_id. The presenter answers through getParticipationFishSuccess or
 * getParticipationFishFailed. Tapping a fish image opens a full-screen preview of that image. The
 * list is loaded once, with no refresh control.
 */
package com.ys.arowana.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.adapter.ParticipationFishAdapter;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.ParticipationFishBean;
import com.ys.arowana.databinding.ActivityParticipationFishBinding;
import com.ys.arowana.presenter.ParticipationFishPresenter;
import com.ys.arowana.ui.widget.EmptyView;
import com.ys.arowana.utils.GridSpacingItemDecoration;
import com.ys.arowana.view.ParticipationFishView;

import java.util.List;

public class ParticipationFishActivity extends BaseMvpActivity<ParticipationFishPresenter, ActivityParticipationFishBinding> implements ParticipationFishView {

    private String gameGroup;
    private String gameId;

    ParticipationFishAdapter participationFishAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_participation_fish;
    }

    @NonNull
    @Override
    protected ParticipationFishPresenter createPresenter() {
        return new ParticipationFishPresenter(this);
    }

    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {
        gameGroup = getIntent().getStringExtra("gameGroup");
        gameId = getIntent().getStringExtra("gameId");

        participationFishAdapter = new ParticipationFishAdapter();
        participationFishAdapter.setStateViewEnable(true);
        // The spacing decoration is given the same column count as the layout manager, 5, plus a
        // 10dp gap converted to pixels.
        binding.rvParticipationFish.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvParticipationFish.addItemDecoration(new GridSpacingItemDecoration(5, ScreenUtils.dip2px(this, 10), false, true));
        binding.rvParticipationFish.setAdapter(participationFishAdapter);

        JSONObject jsonObject = new JSONObject();
        // Unlike the other request bodies, the id is put under play_id with no emptiness check.
        jsonObject.put("play_id", gameId);
        mvpPresenter.getParticipationFish(this, jsonObject.toJSONString());
    }

    @Override
    protected void setListener() {
        // setListener relies on the adapter created in processLogic.
        participationFishAdapter.addOnItemChildClickListener(R.id.iv_fish, new BaseQuickAdapter.OnItemChildClickListener<ParticipationFishBean>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<ParticipationFishBean, ?> adapter, @NonNull View view, int position) {
                ParticipationFishBean participationFishBean = participationFishAdapter.getItem(position);

                // Items without an image path ignore the tap.
                if (TextUtils.isEmpty(participationFishBean.getImage())) {
                    return;
                }
                // Opens a preview of this single image, starting at index 0, with the download
                // button hidden.
                ImagePreview.getInstance()
                        .setContext(ParticipationFishActivity.this)
                        // 从第几张图片开始，索引从0开始
                        .setIndex(0)
                        .setShowDownButton(false)
                        .setImage(participationFishBean.getImage())
                        .start();
            }
        });
    }

    @Override
    public void getParticipationFishSuccess(String result) {
        CommonResult commonResult = gson.fromJson(result, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // Backslash-plus-single-quote pairs are stripped from the data before Gson parses
                // it.
                String replaceStr = commonResult.getData().replaceAll("\\\\'", "");
                List<ParticipationFishBean> participationFishBeanList = gson.fromJson(replaceStr, new TypeToken<List<ParticipationFishBean>>() {
                }.getType());

                // When the parse result is null nothing is submitted, so the emptiness check below
                // judges the adapter's existing items.
                if (participationFishBeanList != null) {
                    participationFishAdapter.submitList(participationFishBeanList);
                }

                // The five-column grid is replaced by a single-column linear layout before the
                // empty view is shown, and nothing in this class switches it back.
                if (participationFishAdapter.getItems().isEmpty()) {
                    binding.rvParticipationFish.setLayoutManager(new LinearLayoutManager(this));
                    participationFishAdapter.setEmptyView(new EmptyView(this, 9));
                }
            } else {
                binding.rvParticipationFish.setLayoutManager(new LinearLayoutManager(this));
                participationFishAdapter.setEmptyView(new EmptyView(this, 9));
            }
        } else {
            // A code other than 200 leaves the grid as it is and only toasts the server message.
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getParticipationFishFailed() {
        // A failed request only toasts; the grid stays as it was and no empty view is shown.
        Toaster.show(getResources().getString(R.string.failed_to_get_participation_fish));
    }
}
