/*
 * Shows a horizontal strip of competition categories above a vertical list of competitions for the
 * chosen category, with a toggle between all competitions and registered ones. processLogic sets
 * up both lists and asks the presenter for categories, and the list request is made only from the
 * category success callback or from a category tap. Each list reply is split into all items and
 * those with isEnroll equal to 1, and both are cached in the list adapter. The tab flag decides
 * which cached list is shown, so switching tabs re-filters locally without a new request. Tapping
 * a competition opens a result or participation screen chosen by its state, and both get gameId
 * and gameGroup extras.
 */
package com.ys.arowana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.adapter.GameGroupAdapter;
import com.ys.arowana.adapter.GameListAdapter;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.AuditionCompetitionClassifyBean;
import com.ys.arowana.bean.AuditionCompetitionListBean;
import com.ys.arowana.databinding.ActivityAuditionCompetitionBinding;
import com.ys.arowana.presenter.AuditionCompetitionPresenter;
import com.ys.arowana.ui.widget.EmptyView;
import com.ys.arowana.utils.HorizontalMarginDecoration;
import com.ys.arowana.utils.VerticalMarginDecoration;
import com.ys.arowana.view.AuditionCompetitionView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AuditionCompetitionActivity extends BaseMvpActivity<AuditionCompetitionPresenter, ActivityAuditionCompetitionBinding> implements AuditionCompetitionView {

    /**
     * Category id as a string, sent as class_id; it is "0" for the prepended all-activities entry
     * and is set before every list request.
     */
    private String selectedClassifyId;
    GameGroupAdapter gameGroupAdapter;
    GameListAdapter gameListAdapter;
    /**
     * Current tab, read by every list reply so that reloading a category keeps the registered
     * filter if it was on.
     */
    private boolean isSelectedRegistered = false;

    @Override
    protected AuditionCompetitionPresenter createPresenter() {
        return new AuditionCompetitionPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_audition_competition;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        gameGroupAdapter = new GameGroupAdapter();
        binding.rvGameGroup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvGameGroup.addItemDecoration(new HorizontalMarginDecoration(ScreenUtils.dip2px(this, 15)));
        binding.rvGameGroup.setAdapter(gameGroupAdapter);

        gameListAdapter = new GameListAdapter();
        // Enables the adapter's state view so that the EmptyView set below is shown when the
        // submitted list is empty.
        gameListAdapter.setStateViewEnable(true);
        binding.rvGameList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvGameList.addItemDecoration(new VerticalMarginDecoration(ScreenUtils.dip2px(this, 10)));
        binding.rvGameList.setAdapter(gameListAdapter);

        // Only categories are requested here; the first list request follows from
        // getAuditionCompetitionClassifySuccess.
        mvpPresenter.getAuditionCompetitionClassify(this);
    }

    @Override
    protected void setListener() {
        // Shows the cached full list from the last reply and makes no request; the empty view is
        // set again whenever that list is empty.
        binding.tvGamesAll.setOnClickListener(v -> {
            isSelectedRegistered = false;
            binding.tvGamesAll.setBackground(getResources().getDrawable(R.drawable.white_6_conner));
            binding.tvGamesRegistered.setBackgroundColor(getResources().getColor(com.ys.common.R.color.transparent));
            gameListAdapter.submitList(gameListAdapter.getAllItems());
            if (gameListAdapter.getItems().isEmpty()) {
                gameListAdapter.setEmptyView(new EmptyView(this, 9));
            }
        });

        // Same as the all tab but shows the cached subset whose isEnroll is 1.
        binding.tvGamesRegistered.setOnClickListener(v -> {
            isSelectedRegistered = true;
            binding.tvGamesRegistered.setBackground(getResources().getDrawable(R.drawable.white_6_conner));
            binding.tvGamesAll.setBackgroundColor(getResources().getColor(com.ys.common.R.color.transparent));
            gameListAdapter.submitList(gameListAdapter.getRegisteredItems());
            if (gameListAdapter.getItems().isEmpty()) {
                gameListAdapter.setEmptyView(new EmptyView(this, 9));
            }
        });
        gameGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AuditionCompetitionClassifyBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<AuditionCompetitionClassifyBean, ?> adapter, @NonNull View view, int position) {
                // Clears every selection before marking the tapped one, so exactly one category is
                // selected; notifyDataSetChanged then redraws all chips.
                for (int i = 0; i < gameGroupAdapter.getItems().size(); i++) {
                    gameGroupAdapter.getItems().get(i).setSelected(false);
                }
                gameGroupAdapter.getItems().get(position).setSelected(true);
                gameGroupAdapter.notifyDataSetChanged();
                // Converts the numeric id to a string before the list is reloaded for it.
                selectedClassifyId = "" + gameGroupAdapter.getItems().get(position).getId();
                getAuditionCompetitionList();
                smoothScrollToCenter(position);
            }
        });
        gameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AuditionCompetitionListBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<AuditionCompetitionListBean, ?> adapter, @NonNull View view, int position) {
                AuditionCompetitionListBean item = gameListAdapter.getItem(position);
                Intent intent = new Intent();
                // State "2" opens VoteResultActivity, and any other state opens
                // ParticipationFishActivity; both get the same extras.
                if (item.getState().equals("2")) {
                    intent.setClass(AuditionCompetitionActivity.this, VoteResultActivity.class);
                } else {
                    intent.setClass(AuditionCompetitionActivity.this, ParticipationFishActivity.class);
                }

                intent.putExtra("gameId", "" + item.getId());
                intent.putExtra("gameGroup", item.getName());
                startActivity(intent);
            }
        });

        // A tap on the sl_registered child view opens MyFishDetailActivity instead of the row's
        // own target.
        gameListAdapter.addOnItemChildClickListener(R.id.sl_registered, new BaseQuickAdapter.OnItemChildClickListener<AuditionCompetitionListBean>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<AuditionCompetitionListBean, ?> adapter, @NonNull View view, int position) {
                AuditionCompetitionListBean item = gameListAdapter.getItem(position);
                Intent intent = new Intent(AuditionCompetitionActivity.this, MyFishDetailActivity.class);
                intent.putExtra("gameId", "" + item.getId());
                intent.putExtra("gameGroup", item.getName());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a body of the form {"class_id":"<id>"} built from selectedClassifyId.
     */
    public void getAuditionCompetitionList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("class_id", selectedClassifyId);
        mvpPresenter.getAuditionCompetitionList(this, jsonObject.toJSONString());
    }

    /**
     * Centres the tapped chip. If its view is laid out, the strip scrolls by the gap between the
     * two centres: with a width of 1000, the centre is 500, and a chip at left 700 with width 200
     * has its centre at 800, so it scrolls 300 px. Otherwise smoothScrollToPosition only brings it
     * into view without centring, and nothing happens without a layout manager.
     */
    private void smoothScrollToCenter(int targetPosition) {
        RecyclerView.LayoutManager layoutManager = binding.rvGameGroup.getLayoutManager();
        if (layoutManager != null) {
            View targetView = layoutManager.findViewByPosition(targetPosition);
            if (targetView != null) {
                int recyclerViewCenter = binding.rvGameGroup.getWidth() / 2;
                int targetViewCenter = targetView.getLeft() + targetView.getWidth() / 2;
                int scrollAmount = targetViewCenter - recyclerViewCenter;
                binding.rvGameGroup.smoothScrollBy(scrollAmount, 0);
            } else {
                binding.rvGameGroup.smoothScrollToPosition(targetPosition);
            }
        }
    }

    @Override
    public void getAuditionCompetitionClassifySuccess(String data) {
        // Only code 200 is treated as success; any other code shows the server message. Empty data
        // on success leaves the strip unchanged and requests no list.
        CommonResult commonResult = gson.fromJson(data, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // The regex matches a backslash followed by an apostrophe and removes both
                // characters before the JSON is parsed.
                String replaceData = commonResult.getData().replaceAll("\\\\'", "");
                Type type = new TypeToken<List<AuditionCompetitionClassifyBean>>() {
                }.getType();
                List<AuditionCompetitionClassifyBean> classifyBeans = gson.fromJson(replaceData, type);
                // A null parse becomes an empty list, so the all-activities entry is still added.
                if (classifyBeans == null) {
                    classifyBeans = new ArrayList<>();
                }
                // Inserts a pre-selected entry with id 0 at the front; selectedClassifyId is set
                // to "0" to match it before the first list request.
                classifyBeans.add(0, new AuditionCompetitionClassifyBean(0, "全部活动", true));
                gameGroupAdapter.submitList(classifyBeans);
                selectedClassifyId = "0";
                getAuditionCompetitionList();
            }
        } else {
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getAuditionCompetitionClassifyFailed() {
        Toaster.show(getResources().getString(R.string.failed_to_get_audition_competition_classify));
    }

    @Override
    public void getAuditionCompetitionListSuccess(String data) {
        CommonResult commonResult = gson.fromJson(data, CommonResult.class);
        if (commonResult.getCode() == 200) {
            // Empty data clears the list and the cached lists, and shows the empty view.
            if (!TextUtils.isEmpty(commonResult.getData())) {
                String replaceData = commonResult.getData().replaceAll("\\\\'", "");
                Type type = new TypeToken<List<AuditionCompetitionListBean>>() {
                }.getType();
                List<AuditionCompetitionListBean> listBeans = gson.fromJson(replaceData, type);
                // Collects the entries with isEnroll equal to 1 for the registered tab.
                List<AuditionCompetitionListBean> registeredBeans = new ArrayList<>();

                if (listBeans != null) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (listBeans.get(i).getIsEnroll() == 1) {
                            registeredBeans.add(listBeans.get(i));
                        }
                    }
                }
                gameListAdapter.setAllItems(listBeans);
                gameListAdapter.setRegisteredItems(registeredBeans);

                // Shows the list for the current tab, so a reload does not jump back to the all
                // tab.
                if (isSelectedRegistered) {
                    gameListAdapter.submitList(gameListAdapter.getRegisteredItems());
                } else {
                    gameListAdapter.submitList(gameListAdapter.getAllItems());
                }
                if (gameListAdapter.getItems().isEmpty()) {
                    gameListAdapter.setEmptyView(new EmptyView(this, 9));
                }
            } else {
                gameListAdapter.setAllItems(new ArrayList<>());
                gameListAdapter.setRegisteredItems(new ArrayList<>());
                gameListAdapter.submitList(new ArrayList<>());
                gameListAdapter.setEmptyView(new EmptyView(this, 9));
            }
        } else {
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getAuditionCompetitionListFailed() {
        Toaster.show(getResources().getString(R.string.failed_to_get_audition_competition_game));
    }
}
