/*
 * Lists only the competitions the user has registered for. processLogic sets up the adapter and
 * requests the full competition list with class_id "0". getAuditionCompetitionListSuccess parses
 * that list, keeps the entries whose isEnroll is 1 and shows just those. Tapping a row opens the
 * vote results for that competition, and tapping its registered view opens MyFishDetailActivity;
 * both pass the id as text under "gameId" and the name under "gameGroup". The classify callbacks
 * of the shared view interface do nothing on this screen.
 */
package com.ys.arowana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.adapter.GameListAdapter;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.AuditionCompetitionListBean;
import com.ys.arowana.databinding.ActivityMyRegisteredBinding;
import com.ys.arowana.presenter.AuditionCompetitionPresenter;
import com.ys.arowana.ui.widget.EmptyView;
import com.ys.arowana.utils.VerticalMarginDecoration;
import com.ys.arowana.view.AuditionCompetitionView;

import java.util.ArrayList;
import java.util.List;

public class MyRegisteredActivity extends BaseMvpActivity<AuditionCompetitionPresenter, ActivityMyRegisteredBinding> implements AuditionCompetitionView {

    private String selectedClassifyId;

    GameListAdapter gameListAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_registered;
    }

    @NonNull
    @Override
    protected AuditionCompetitionPresenter createPresenter() {
        return new AuditionCompetitionPresenter(this);
    }

    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {
        gameListAdapter = new GameListAdapter();
        gameListAdapter.setStateViewEnable(true);
        binding.rvGameList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvGameList.addItemDecoration(new VerticalMarginDecoration(ScreenUtils.dip2px(this, 10)));
        binding.rvGameList.setAdapter(gameListAdapter);

        // Loaded once on creation; this screen has no refresh control.
        getAuditionCompetitionList();
    }

    @Override
    protected void setListener() {
        // setListener dereferences the adapter built in processLogic, so processLogic must run
        // first.
        gameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AuditionCompetitionListBean>() {
            @Override
            public void onClick(BaseQuickAdapter<AuditionCompetitionListBean, ?> adapter, View view, int position) {
                AuditionCompetitionListBean auditionCompetitionListBean = gameListAdapter.getItem(position);

                Intent intent = new Intent(MyRegisteredActivity.this, VoteResultActivity.class);
                // Concatenating with "" sends the id as a String; for id 7 the extra is "7".
                intent.putExtra("gameId", "" + auditionCompetitionListBean.getId());
                intent.putExtra("gameGroup", auditionCompetitionListBean.getName());
                startActivity(intent);
            }
        });

        gameListAdapter.addOnItemChildClickListener(R.id.sl_registered, new BaseQuickAdapter.OnItemChildClickListener<AuditionCompetitionListBean>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<AuditionCompetitionListBean, ?> adapter, @NonNull View view, int position) {
                AuditionCompetitionListBean auditionCompetitionListBean = gameListAdapter.getItem(position);

                Intent intent = new Intent(MyRegisteredActivity.this, MyFishDetailActivity.class);
                intent.putExtra("gameGroup", auditionCompetitionListBean.getName());
                // MyFishDetailActivity reads "gameId" with getStringExtra and sends it as
                // class_id, so the id must travel as text; that screen does not read the
                // "gameGroup" extra.
                intent.putExtra("gameId", "" + auditionCompetitionListBean.getId());
                startActivity(intent);
            }
        });
    }

    public void getAuditionCompetitionList() {
        JSONObject jsonObject = new JSONObject();
        // Class id "0" is always sent; the screen then filters by enrolment itself rather than by
        // class.
        jsonObject.put("class_id", "0");
        mvpPresenter.getAuditionCompetitionList(this, jsonObject.toJSONString());
    }

    @Override
    public void getAuditionCompetitionListSuccess(String result) {
        CommonResult commonResult = gson.fromJson(result, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // Each backslash-plus-single-quote pair is removed from the data before Gson
                // parses it.
                String replaceStr = commonResult.getData().replaceAll("\\\\'", "");
                List<AuditionCompetitionListBean> auditionCompetitionListBeanList = gson.fromJson(replaceStr, new TypeToken<List<AuditionCompetitionListBean>>() {
                }.getType());

                // For entries with isEnroll 1, 0, 1, the first and third are kept in their
                // original order. A null parse result leaves this list empty, so the empty view
                // appears.
                List<AuditionCompetitionListBean> registeredItems = new ArrayList<>();
                if (auditionCompetitionListBeanList != null) {
                    for (int i = 0; i < auditionCompetitionListBeanList.size(); ++i) {
                        if (auditionCompetitionListBeanList.get(i).getIsEnroll() == 1) {
                            registeredItems.add(auditionCompetitionListBeanList.get(i));
                        }
                    }
                }
                // The adapter holds both the full list and the registered subset, but only the
                // subset is submitted for display.
                gameListAdapter.setAllItems(auditionCompetitionListBeanList);
                gameListAdapter.setRegisteredItems(registeredItems);
                gameListAdapter.submitList(gameListAdapter.getRegisteredItems());

                // This also covers a response whose entries exist but none of which are enrolled.
                if (gameListAdapter.getItems().isEmpty()) {
                    gameListAdapter.setEmptyView(new EmptyView(this, 9));
                }
            } else {
                gameListAdapter.setEmptyView(new EmptyView(this, 9));
            }
        } else {
            // A code other than 200 leaves the list untouched and only toasts the server message.
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getAuditionCompetitionListFailed() {
        // A failed request only toasts; no empty view is set.
        Toaster.show(getResources().getString(R.string.failed_to_get_audition_competition_game));
    }

    @Override
    public void getAuditionCompetitionClassifyFailed() {

    }

    @Override
    public void getAuditionCompetitionClassifySuccess(String result) {

    }
}
