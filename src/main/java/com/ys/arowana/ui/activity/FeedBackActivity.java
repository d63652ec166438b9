/*
 * Collects a text feedback message with optional photos and submits it. Photos come from the
 * camera or the gallery, chosen in a bottom sheet. Each source is gated by a permission flow: an
 * explanation popup when the permission is still denied, then the system request. Results are
 * appended to the adapter's list behind a three-column grid. On submit, text with no usable first
 * photo goes straight to the presenter. Otherwise uploadImage sends the photos one at a time,
 * chaining on each success and gathering the returned URLs in imageUrls, and commitFeedBack then
 * sends the text with the joined URLs. The presenter reports back through commitFeedBackSuccess or
 * commitFeedBackFailed.
 */
package com.ys.arowana.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.OkHttpClientUtil;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.adapter.PhotosListAdapter;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.UploadFileBean;
import com.ys.arowana.databinding.ActivityFeedbackBinding;
import com.ys.arowana.presenter.FeedBackPresenter;
import com.ys.arowana.ui.widget.PermissionApplyDescPop;
import com.ys.arowana.utils.FullyGridLayoutManager;
import com.ys.arowana.utils.GlideEngine;
import com.ys.arowana.utils.GridSpacingItemDecoration;
import com.ys.arowana.utils.ImageFileCompressEngine;
import com.ys.arowana.view.FeedBackView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseMvpActivity<FeedBackPresenter, ActivityFeedbackBinding> implements FeedBackView {
    private PhotosListAdapter photosListAdapter;
    private String content;

    /**
     * Holds the most recent camera-or-album popup; a new one is built each time the add tile is
     * tapped.
     */
    BasePopupView popupView;
    //图片最大选择数
    private final int maxSelectNum = 9;
    /**
     * List handed to the adapter in processLogic; picker results are appended to the adapter's
     * data list.
     */
    private final List<LocalMedia> mData = new ArrayList<>();
    /**
     * Comma-separated upload URLs built across the chained uploads. It is cleared when a chain
     * starts at position 0, and its trailing comma is removed in commitFeedBack.
     */
    StringBuilder imageUrls = new StringBuilder();

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.photosList.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = binding.photosList.getItemAnimator();
        // Change animations are turned off for the grid; the cast requires the RecyclerView's item
        // animator to be a SimpleItemAnimator.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Three columns, matching the layout manager's span count, with 8dp spacing converted to
        // pixels for the current screen.
        binding.photosList.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        photosListAdapter = new PhotosListAdapter(this, mData);
        //设置最大限制数
        photosListAdapter.setSelectMax(maxSelectNum);
        //添加数据源
        binding.photosList.setAdapter(photosListAdapter);
    }

    @Override
    protected void setListener() {
        photosListAdapter.setOnItemClickListener(new PhotosListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 预览图片
                PictureSelector.create(FeedBackActivity.this).openPreview().setImageEngine(GlideEngine.createGlideEngine()).setAttachViewLifecycle(new IBridgeViewLifecycle() {
                    @Override
                    public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onDestroy(Fragment fragment) {
                    }
                }).startActivityPreview(position, true, photosListAdapter.getData());

            }

            @Override
            public void openPicture() {
                //打开图片选择
                uploadPhotoDialog();
            }
        });
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200; for example, 57 characters display
                // "57/200". This listener only updates the counter and does not cut the text.
                binding.enterNumber.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.commit.setOnClickListener(view -> {
            // Only an empty string blocks submission; text made of spaces passes.
            if (binding.etContent.getText().toString().isEmpty()) {
                Toaster.showShort(getResources().getString(R.string.feedback_input_content_hint));
            } else {
                content = binding.etContent.getText().toString();
                // Only the first photo decides the route: its compressed path is preferred, then
                // its real path. If both are empty, the text is sent alone with no "images" key,
                // even when more photos are listed.
                if (!photosListAdapter.getData().isEmpty()) {
                    // 压缩地址
                    String path;
                    if (!TextUtils.isEmpty(photosListAdapter.getData().get(0).getCompressPath())) {
                        path = photosListAdapter.getData().get(0).getCompressPath();
                    } else {
                        // 原图地址
                        path = photosListAdapter.getData().get(0).getRealPath();
                    }
                    if (!TextUtils.isEmpty(path)) {
                        // Starting at position 0 resets imageUrls and begins the sequential chain;
                        // the final submission then happens from the upload callback, not here.
                        uploadImage(path, 0);
                    } else {
                        //上报数据
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("details", content);
                        mvpPresenter.commitFeedBack(this, jsonObject.toJSONString());
                    }
                } else {
                    //上报数据
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("details", content);
                    mvpPresenter.commitFeedBack(this, jsonObject.toJSONString());
                }
            }
        });
    }

    //先说明权限用途，再申请权限
    public void requestPermissionsDialog(String permission) {
        //有没有未授权的权限
        List<String> needRequest = XXPermissions.getDeniedPermissions(this, permission);
        // needRequest holds only the permissions not yet granted. When it is non-empty, an
        // explanation popup comes first; when it is empty, the flow goes straight to
        // requestPermissions.
        if (!needRequest.isEmpty()) {
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .isLightStatusBar(true)
                    .hasStatusBar(true)
                    .isDestroyOnDismiss(false)
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new PermissionApplyDescPop(this, needRequest, new PermissionApplyDescPop.OnButtonClickListener() {
                        @Override
                        public void onAuthorizeClick() {
                            //启动系统权限申请框
                            requestPermissions(permission);
                        }

                        @Override
                        public void onRefuseClick() {
                            // Refusing in the explanation popup only shows a toast, and no system
                            // request is made.
                            Toaster.showShort(getResources().getString(R.string.failed_to_obtain_permission_tip));
                        }
                    }))
                    .show();
        } else {
            requestPermissions(permission);
        }
    }

    //申请权限
    public void requestPermissions(String permission) {
        XXPermissions.with(this)
                //申请权限
                .permission(permission)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the request was granted; in that case a
                        // toast is shown and no picker opens. When everything is granted, the
                        // permission string picks the picker: CAMERA opens capture,
                        // READ_MEDIA_IMAGES opens the gallery, and any other permission does
                        // nothing.
                        if (!all) {//可能是部分权限，所以这里需要区分开
                            Toaster.showShort(getResources().getString(R.string.not_all_permissions_are_granted_tip));
                            return;
                        }
                        //所有权限同意
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            // 进入相机拍照
                            PictureSelector.create(FeedBackActivity.this)
                                    .openCamera(SelectMimeType.ofImage())
                                    .setCompressEngine(new ImageFileCompressEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        // Camera capture results go through the same append path
                                        // as gallery results.
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // 拍照结果回调
                                            analyticalSelectResults(result);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        } else if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                            // 进入相册
                            PictureSelector.create(FeedBackActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setCompressEngine(new ImageFileCompressEngine())
                                    .setMaxSelectNum(maxSelectNum - photosListAdapter.getData().size())
                                    .setMinSelectNum(1)
                                    .isGif(false)//是否显示 GIF 资源
                                    .isDisplayCamera(true)
                                    .setImageSpanCount(3)// 每行显示个数
                                    .setSelectionMode(SelectModeConfig.MULTIPLE)// 多选
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        // The gallery allows at most maxSelectNum minus the photos
                                        // already held and at least one; for example, with 4
                                        // photos held, 9 − 4 = 5 more can be picked.
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // 图片选择结果回调
                                            analyticalSelectResults(result);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never marks a permanent denial, so the user is sent to the app's
                        // permission settings, since the system dialog would not appear again.
                        if (never) {
                            Toaster.showShort(getResources().getString(R.string.permission_denied_permanently_tip));
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(FeedBackActivity.this, permissions);
                        } else {
                            Toaster.showShort(getResources().getString(R.string.failed_to_obtain_permission_tip));
                        }
                    }
                });
    }

    /**
     * Builds a bottom list whose positions follow titleList: 0 is the camera and 1 is the album.
     * Each choice first goes through the permission flow for its own permission.
     */
    private void uploadPhotoDialog() {
        String[] titleList = {getResources().getString(R.string.camera), getResources().getString(R.string.photo_album)};
        popupView = new XPopup.Builder(this)
                // 暗色调
                .isDarkTheme(false)
                // 是否有阴影背景
                .hasShadowBg(true)
                // 绑定Activity的生命周期
                .customHostLifecycle(getLifecycle())
                // 是否随键盘上移
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .borderRadius(XPopupUtils.dp2px(this, 15))
                .asBottomList(getResources().getString(R.string.please_choose), titleList,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (position == 0) {
                                    // 进入相机拍照
                                    requestPermissionsDialog(Manifest.permission.CAMERA);
                                } else if (position == 1) {
                                    // 进入相册
                                    requestPermissionsDialog(Manifest.permission.READ_MEDIA_IMAGES);
                                }
                            }
                        });
        // The popup is bound to the activity lifecycle through customHostLifecycle and is not
        // destroyed on dismiss.
        popupView.show();
    }

    /**
     * 处理选择结果
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // Posting to the UI thread keeps the list change and notifyDataSetChanged together on the
        // thread that drives the RecyclerView, whatever thread the picker calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // New photos go after the existing ones, so the preview and upload indexes follow
                // selection order.
                photosListAdapter.getData().addAll(result);
                photosListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void commitFeedBackSuccess(String response) {
        // The server message is always shown, and the screen closes only when the code is 200.
        CommonResult result = gson.fromJson(response, CommonResult.class);
        Toaster.show(result.getMsg());
        if (result.getCode() == 200) {
            finish();
        }
    }

    @Override
    public void commitFeedBackFailed() {
        // A failed submission only shows a toast; the text and photos stay, so the user can submit
        // again.
        Toaster.showShort(getResources().getString(R.string.failed_to_commit_feedback));
    }

    /**
     * 上传文件
     */
    public void uploadImage(String path, int pos) {
        // Position 0 marks the start of a chain, so URLs from an earlier attempt are discarded
        // before the new chain begins.
        if (pos == 0) {
            imageUrls.delete(0, imageUrls.length());
        }
        // Each call sends one file as the multipart "file" parameter, tagged with this activity
        // and sent through the shared OkHttp client.
        OkGo.<String>post("http://upload.example/index/upload")//
                .params("file", new File(path))//
                .tag(this)
                .client(OkHttpClientUtil.getOkHttpClient(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.e("" + body);
                        UploadFileBean uploadFileBean = gson.fromJson(body, UploadFileBean.class);
                        // The chain advances only when the code is 200 and a URL is returned; any
                        // other code shows the server's message and ends the chain.
                        if (uploadFileBean.getCode() == 200) {
                            if (uploadFileBean.getData() != null) {
                                if (uploadFileBean.getData().getUrl() != null) {
                                    imageUrls.append(uploadFileBean.getData().getUrl()).append(",");
                                    String nextPath;
                                    // Trace with 3 photos: success at pos 0 uploads pos 1, success
                                    // at pos 1 uploads pos 2, and at pos 2, which equals size − 1,
                                    // commitFeedBack runs. If the next photo has no usable path,
                                    // the chain commits early with the URLs gathered so far.
                                    if (pos < photosListAdapter.getData().size() - 1) {
                                        if (!TextUtils.isEmpty(photosListAdapter.getData().get(pos + 1).getCompressPath())) {
                                            nextPath = photosListAdapter.getData().get(pos + 1).getCompressPath();
                                        } else {
                                            // 原图地址
                                            nextPath = photosListAdapter.getData().get(pos + 1).getRealPath();
                                        }
                                        if (!TextUtils.isEmpty(nextPath)) {
                                            uploadImage(nextPath, pos + 1);
                                        } else {
                                            commitFeedBack();
                                        }
                                    } else {
                                        commitFeedBack();
                                    }

                                }
                            }
                        } else {
                            Toaster.showShort(uploadFileBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error ends the chain with a toast, and no feedback is
                        // submitted.
                        Toaster.showShort(getResources().getString(R.string.failed_to_commit_feedback));
                    }
                });


    }

    //上报数据
    public void commitFeedBack() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("details", content);
        // Drops the trailing comma left by the append step; for example, "a,b," becomes "a,b".
        if (imageUrls.length() > 0) {
            //去掉末尾的","号
            imageUrls = imageUrls.deleteCharAt(imageUrls.length() - 1);
        }
        // On this path "images" is always present, as an empty string if no URL was gathered.
        jsonObject.put("images", imageUrls.toString());
        mvpPresenter.commitFeedBack(this, jsonObject.toJSONString());
    }
}
