/*
 * Loads the list of sponsor support classes once when the screen is created and shows it in a
 * list. Tapping a class opens SponsorSupportActivity with that class's name and id, which that
 * screen uses as its title and filter. It shares SponsorSupportPresenter and SponsorSupportView
 * with SponsorSupportActivity, so only the class-list callbacks do anything here.
 */
package com.ys.arowana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.CommonResult;
import com.ys.arowana.R;
import com.ys.arowana.adapter.SponsorSupportClassListAdapter;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.SponsorSupportClassBean;
import com.ys.arowana.databinding.ActivitySponsorSupportClassBinding;
import com.ys.arowana.presenter.SponsorSupportPresenter;
import com.ys.arowana.view.SponsorSupportView;

import java.util.ArrayList;
import java.util.List;

public class SponsorSupportClassActivity extends BaseMvpActivity<SponsorSupportPresenter, ActivitySponsorSupportClassBinding> implements SponsorSupportView {
    SponsorSupportClassListAdapter classListAdapter;

    @Override
    protected SponsorSupportPresenter createPresenter() {
        return new SponsorSupportPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_sponsor_support_class;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        binding.rvSponsorSupportClass.setLayoutManager(new LinearLayoutManager(this));
        classListAdapter = new SponsorSupportClassListAdapter();
        binding.rvSponsorSupportClass.setAdapter(classListAdapter);
        // The only request this screen makes. It has no refresh, so the list stays as first loaded
        // until the screen is recreated.
        mvpPresenter.getSponsorSupportClassList(this);
    }

    @Override
    protected void setListener() {
        classListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<SponsorSupportClassBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<SponsorSupportClassBean, ?> adapter, @NonNull View view, int position) {
                SponsorSupportClassBean item = classListAdapter.getItem(position);
                Intent intent = new Intent(SponsorSupportClassActivity.this, SponsorSupportActivity.class);
                // The keys must match what SponsorSupportActivity reads: "classTitle" for its
                // title and "classId" for the request's class_id.
                intent.putExtra("classTitle", item.getName());
                intent.putExtra("classId", item.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getSponsorSupportClassListSuccess(String data) {
        CommonResult commonResult = gson.fromJson(data, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if(!TextUtils.isEmpty(commonResult.getData())){
                // Deletes every backslash-quote pair before parsing, the same step as in the
                // sponsor list screen.
                String replaceStr = commonResult.getData().replaceAll("\\\\'", "");
                // A TypeToken is needed because the data is a JSON array, and Gson needs the full
                // List<SponsorSupportClassBean> type to build it.
                List<SponsorSupportClassBean> sponsorSupportClassListBeans = gson.fromJson(replaceStr, new TypeToken<List<SponsorSupportClassBean>>() {
                }.getType());
                if (sponsorSupportClassListBeans != null) {
                    classListAdapter.submitList(sponsorSupportClassListBeans);
                } else {
                    // A null parse result submits an empty list, which clears the screen. Empty
                    // data on a 200 reply skips this branch and leaves the current list as it is.
                    classListAdapter.submitList(new ArrayList<>());
                }
            }
        } else {
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getSponsorSupportClassListFailed() {
        // Only a toast is shown; the list keeps whatever it showed before.
        Toaster.showShort(getResources().getString(R.string.failed_to_get_sponsor_support_class));
    }

    /**
     * Required by SponsorSupportView for the item-list request, which this screen never sends, so
     * it is left empty.
     */
    @Override
    public void getSponsorSupportListSuccess(String data) {

    }

    @Override
    public void getSponsorSupportListFailed() {

    }
}
