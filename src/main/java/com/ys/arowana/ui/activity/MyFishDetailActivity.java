/*
 * Shows the current user's fish for one competition class in a vertical list. processLogic reads
 * the "gameId" extra, builds the adapter and sends the first request. setListener uses that
 * adapter, so it depends on processLogic having run first; it wires the video, image and
 * pull-to-refresh actions. The first load and each refresh post the same JSON body. The presenter
 * answers through getMyFishSuccess or getMyFishFailed, which stop the refresh spinner and then
 * fill the list, show an empty view or toast a message.
 */
package com.ys.arowana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.adapter.MyFishDetailAdapter;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.MyFishDetailBean;
import com.ys.arowana.databinding.ActivityMyFishBinding;
import com.ys.arowana.presenter.MyFishPresenter;
import com.ys.arowana.ui.widget.EmptyView;
import com.ys.arowana.utils.VerticalMarginDecoration;
import com.ys.arowana.view.MyFishView;

import java.util.ArrayList;
import java.util.List;

public class MyFishDetailActivity extends BaseMvpActivity<MyFishPresenter, ActivityMyFishBinding> implements MyFishView {

    /**
     * Read once from the launching intent and reused by every pull-to-refresh request, so
     * refreshes always ask for the same class.
     */
    private String gameId;

    MyFishDetailAdapter myFishAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_fish;
    }

    @NonNull
    @Override
    protected MyFishPresenter createPresenter() {
        return new MyFishPresenter(this);
    }

    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {
        gameId = getIntent().getStringExtra("gameId");

        myFishAdapter = new MyFishDetailAdapter();
        // Lets the adapter display the empty view that getMyFishSuccess assigns when there are no
        // items.
        myFishAdapter.setStateViewEnable(true);
        binding.rvMyFish.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvMyFish.addItemDecoration(new VerticalMarginDecoration(ScreenUtils.dip2px(this, 10)));
        binding.rvMyFish.setAdapter(myFishAdapter);

        JSONObject jsonObject = new JSONObject();
        // A null or empty id leaves the body as {}, so the request carries no class_id; for id 12
        // the body is {"class_id":"12"}.
        if (!TextUtils.isEmpty(gameId)) {
            jsonObject.put("class_id", gameId);
        }
        // Differs from the refresh request only in the final flag, true here and false there.
        mvpPresenter.getMyFish(this, jsonObject.toJSONString(), true);
    }

    @Override
    protected void setListener() {
        myFishAdapter.addOnItemChildClickListener(R.id.tv_view_video, new BaseQuickAdapter.OnItemChildClickListener<MyFishDetailBean>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<MyFishDetailBean, ?> adapter, @NonNull View view, int position) {
                MyFishDetailBean myFishDetailBean = myFishAdapter.getItem(position);
                // Rows without a video link do nothing on tap; the link is passed unchanged to the
                // full-screen player under "videoUrl".
                if (myFishDetailBean != null && myFishDetailBean.getVideo() != null) {
                    Intent intent = new Intent(MyFishDetailActivity.this, VideoFullScreenActivity.class);
                    intent.putExtra("videoUrl", myFishDetailBean.getVideo());
                    startActivity(intent);
                }
            }
        });

        myFishAdapter.addOnItemChildClickListener(R.id.iv_fish, new BaseQuickAdapter.OnItemChildClickListener<MyFishDetailBean>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<MyFishDetailBean, ?> adapter, @NonNull View view, int position) {
                MyFishDetailBean myFishDetailBean = myFishAdapter.getItem(position);

                // A null or empty image path means no preview opens.
                if (TextUtils.isEmpty(myFishDetailBean.getImage())) {
                    return;
                }
                ImagePreview.getInstance()
                        .setContext(MyFishDetailActivity.this)
                        // 从第几张图片开始，索引从0开始
                        .setIndex(0)
                        .setShowDownButton(false)
                        .setImage(myFishDetailBean.getImage())
                        .start();
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                JSONObject jsonObject = new JSONObject();
                if (!TextUtils.isEmpty(gameId)) {
                    jsonObject.put("class_id", gameId);
                }
                mvpPresenter.getMyFish(MyFishDetailActivity.this, jsonObject.toJSONString(), false);
            }
        });
    }

    @Override
    public void getMyFishSuccess(String result) {
        // Stopped before parsing so the spinner ends whatever the response code turns out to be.
        binding.swipeRefresh.setRefreshing(false);

        CommonResult commonResult = gson.fromJson(result, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // The regex matches a backslash followed by a single quote and deletes both
                // characters, so text like it\'s becomes its before Gson parses the list.
                String replaceStr = commonResult.getData().replaceAll("\\\\'", "");
                List<MyFishDetailBean> myFishDetailBeans = gson.fromJson(replaceStr, new TypeToken<List<MyFishDetailBean>>() {
                }.getType());

                // Gson gives null when the data is JSON null; an empty list is submitted instead,
                // so rows from an earlier load are cleared.
                if (myFishDetailBeans == null) {
                    myFishDetailBeans = new ArrayList<>();
                }
                myFishAdapter.submitList(myFishDetailBeans);

                if (myFishAdapter.getItems().isEmpty()) {
                    myFishAdapter.setEmptyView(new EmptyView(this, 9));
                }
            } else {
                myFishAdapter.setEmptyView(new EmptyView(this, 9));
            }
        } else {
            // A code other than 200 leaves the current list unchanged and only shows the server
            // message.
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getMyFishFailed() {
        binding.swipeRefresh.setRefreshing(false);
        Toaster.show(getResources().getString(R.string.failed_to_get_my_fish));
    }
}
