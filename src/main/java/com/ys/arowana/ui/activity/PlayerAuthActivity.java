/*
 * Collects a player's identity details for verification: real name, ID number, front and back
 * ID-card photos, and, when the company switch is on, a company name and business-licence photo.
 * Tapping a photo opens a bottom menu for camera, album or preview. The needed permission is
 * checked first, with an explanatory popup if it is still denied, and the picked local path is
 * stored as that view's tag. On submit the fields are validated, the tagged paths are queued in
 * playerInformationFileList and uploaded one at a time, and each returned URL is added to
 * jsonObject. After the last upload the presenter submits the JSON, and a code-200 reply closes
 * the screen.
 */
package com.ys.arowana.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSONObject;
import com.github.iielse.switchbutton.SwitchView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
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
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.FileBean;
import com.ys.arowana.bean.UploadFileBean;
import com.ys.arowana.databinding.ActivityPlayerAuthenticateBinding;
import com.ys.arowana.presenter.PlayerAuthPresenter;
import com.ys.arowana.ui.widget.PermissionApplyDescPop;
import com.ys.arowana.utils.GlideEngine;
import com.ys.arowana.utils.ImageFileCompressEngine;
import com.ys.arowana.utils.ImageLoader;
import com.ys.arowana.view.PlayerAuthView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlayerAuthActivity extends BaseMvpActivity<PlayerAuthPresenter, ActivityPlayerAuthenticateBinding> implements PlayerAuthView {

    /**
     * Holds the most recent bottom menu built by uploadPhotoDialog; each tap on a photo replaces
     * it.
     */
    BasePopupView popupView;
    /**
     * Request body for the submit. commitAuthInformation creates it and adds the text fields, then
     * uploadBaseInfoImage adds one URL per uploaded file under that file's key.
     */
    JSONObject jsonObject;
    /**
     * Files to upload, in order: ID front, ID back, then the licence only in company mode. Each
     * entry's file key becomes the JSON key for its returned URL.
     */
    public List<FileBean> playerInformationFileList = new ArrayList<>();

    @Override
    protected PlayerAuthPresenter createPresenter() {
        return new PlayerAuthPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_player_authenticate;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setImageWidthHeight();
    }

    @Override
    protected void setListener() {
        // Shows or hides the company block as the switch changes. isOpened() is read again at
        // submit time to decide whether the company fields are required and which type is sent.
        binding.isCompany.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                binding.llCompanyInfo.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                binding.llCompanyInfo.setVisibility(View.GONE);
            }
        });

        //上传相关图片
        binding.ivIdcardPositive.setOnClickListener(view -> {
            // The view itself is passed along so the picked path is tagged onto it, where
            // validation, preview and upload later read it back.
            uploadPhotoDialog(binding.ivIdcardPositive);
        });

        binding.ivIdcardReverse.setOnClickListener(view -> {
            uploadPhotoDialog(binding.ivIdcardReverse);
        });
        binding.ivBusinessLicense.setOnClickListener(view -> {
            uploadPhotoDialog(binding.ivBusinessLicense);
        });

        //提交
        binding.commit.setOnClickListener(view -> {
            commitAuthInformation();
        });
    }

    /**
     * 提交认证信息
     */
    public void commitAuthInformation() {
        // Checks run in order and stop at the first failure, so only one toast shows. A photo
        // counts as provided only when its view has a non-null tag, which is set by
        // analyticalSelectResults after a successful pick.
        if (binding.realName.getText().toString().isEmpty()) {
            Toaster.showShort(getResources().getString(R.string.please_enter_real_name));
            return;
        } else if (binding.idcradNo.getText().toString().isEmpty()) {
            Toaster.showShort(getResources().getString(R.string.please_enter_idcard_no));
            return;
        } else if (binding.ivIdcardPositive.getTag() == null) {
            Toaster.showShort(getResources().getString(R.string.please_upload_idcard_positive));
            return;
        } else if (binding.ivIdcardReverse.getTag() == null) {
            Toaster.showShort(getResources().getString(R.string.please_upload_idcard_reverse));
            return;
        } else if (binding.isCompany.isOpened() && binding.ivBusinessLicense.getTag() == null) {
            Toaster.showShort(getResources().getString(R.string.please_upload_business_licence));
            return;
        } else if (binding.isCompany.isOpened() && binding.nameOfCompany.getText().toString().isEmpty()) {
            Toaster.showShort(getResources().getString(R.string.please_enter_name_of_company));
            return;
        }

        // A fresh object on each submit, so keys from an earlier attempt (for example
        // enterprise_name after the switch is turned off) are not sent again.
        jsonObject = new JSONObject();
        // Cleared so that a second submit does not queue the previous attempt's files a second
        // time.
        playerInformationFileList.clear();
        playerInformationFileList.add(new FileBean("idcard_front", binding.ivIdcardPositive.getTag().toString()));
        playerInformationFileList.add(new FileBean("idcard_back", binding.ivIdcardReverse.getTag().toString()));
        if (binding.isCompany.isOpened()) {
            playerInformationFileList.add(new FileBean("enterprise_image", binding.ivBusinessLicense.getTag().toString()));
            jsonObject.put("enterprise_name", binding.nameOfCompany.getText().toString());
        }

        // Sends "2" in company mode and "1" otherwise.
        jsonObject.put("type", binding.isCompany.isOpened() ? "2" : "1");
        jsonObject.put("idcard_name", binding.realName.getText().toString());
        jsonObject.put("idcard_number", binding.idcradNo.getText().toString());

        // Starts the upload chain at index 0. The list always holds at least the two ID photos
        // here, so get(0) is present; the presenter is called only from the last upload's
        // callback.
        uploadBaseInfoImage(playerInformationFileList.get(0).getFileKey(), playerInformationFileList.get(0).getFileName(), 0);
    }

    public void setImageWidthHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.ivIdcardPositive.getLayoutParams();
        // Two images share a row, leaving 80 dp of margins. Example: a 1080 px screen at density 3
        // gives 80 dp = 240 px, so width = (1080 - 240) / 2 = 420 and height = 420 * 100 / 147 =
        // 285 with integer division, keeping a 147:100 ratio.
        params.width = (ScreenUtils.getScreenWidth(PlayerAuthActivity.this) - ScreenUtils.dip2px(PlayerAuthActivity.this, 80)) / 2;
        params.height = params.width * 100 / 147;
        binding.ivIdcardPositive.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.ivIdcardReverse.getLayoutParams();
        params1.width = (ScreenUtils.getScreenWidth(PlayerAuthActivity.this) - ScreenUtils.dip2px(PlayerAuthActivity.this, 80)) / 2;
        params1.height = params1.width * 100 / 147;
        binding.ivIdcardReverse.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) binding.ivBusinessLicense.getLayoutParams();
        params2.width = (ScreenUtils.getScreenWidth(PlayerAuthActivity.this) - ScreenUtils.dip2px(PlayerAuthActivity.this, 80)) / 2;
        // params1.width holds the same value as params2.width, since both come from the same
        // formula above.
        params2.height = params1.width * 100 / 147;

        binding.ivBusinessLicense.setLayoutParams(params2);
    }

    @Override
    public void commitPlayerAuthSuccess(String data) {
        // The server message is always shown, whatever the code; only code 200 closes the form.
        CommonResult result = gson.fromJson(data, CommonResult.class);
        Toaster.show(result.getMsg());
        if (result.getCode() == 200) {
            finish();
        }
    }

    @Override
    public void commitPlayerAuthFailed() {
        Toaster.showShort(getResources().getString(R.string.failed_to_player_auth));
    }


    /**
     * 上传文件时的权限请求Dialog
     */
    public void requestPermissionsDialog(ImageView imageView, String permission) {
        // Lists the permissions not yet granted. If that list is empty, the explanation popup is
        // skipped and the request runs directly.
        List<String> mPermissionList = XXPermissions.getDeniedPermissions(this, permission);
        if (mPermissionList.isEmpty()) {
            requestPermissions(imageView, permission);
        } else {
            //请求权限
            new XPopup.Builder(this)
                    .hasShadowBg(true) // 是否有半透明蒙层，默认true
                    .isLightStatusBar(true)
                    .hasStatusBar(true)
                    .isDestroyOnDismiss(false)  // 是否关闭后销毁弹窗对象
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false)
                    .popupAnimation(PopupAnimation.NoAnimation)  // 弹窗显示不需要动画效果
                    .asCustom(new PermissionApplyDescPop(this, mPermissionList, new PermissionApplyDescPop.OnButtonClickListener() {
                        @Override
                        public void onAuthorizeClick() {
                            // The system request runs only after the user agrees in the
                            // explanation popup.
                            requestPermissions(imageView, permission);
                        }

                        @Override
                        public void onRefuseClick() {
                            // Refusing here makes no system request, so the picker never opens.
                            Toaster.showShort(getResources().getString(R.string.failed_to_obtain_permission_tip));
                        }
                    }))
                    .show();
        }
    }

    /**
     * 请求相应的权限
     */
    public void requestPermissions(ImageView imageView, String permission) {
        // After a full grant, the permission string decides which picker opens: CAMERA opens the
        // camera and READ_MEDIA_IMAGES opens the gallery. Any other permission is requested but
        // opens nothing.
        XXPermissions.with(this)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant is treated as a failure, and no picker opens.
                        if (!all) {
                            Toaster.showShort(getResources().getString(R.string.not_all_permissions_are_granted_tip));
                            return;
                        }
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            PictureSelector.create(PlayerAuthActivity.this)
                                    .openCamera(SelectMimeType.ofImage())
                                    .setCompressEngine(new ImageFileCompressEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            analyticalSelectResults(result, imageView);
                                        }

                                        // Cancelling leaves the view's tag and image unchanged, so
                                        // an earlier pick still counts.
                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                            // Min and max of one keep the result to a single image even though the
                            // mode is MULTIPLE. isDisplayCamera adds a capture tile inside the
                            // grid.
                            PictureSelector.create(PlayerAuthActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setCompressEngine(new ImageFileCompressEngine())
                                    .setMaxSelectNum(1)
                                    .setMinSelectNum(1)
                                    .isGif(false)
                                    .isDisplayCamera(true)
                                    .setImageSpanCount(3)
                                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            analyticalSelectResults(result, imageView);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true for a permanent denial. The request dialog cannot be shown
                        // again then, so the user is sent to the app's permission settings.
                        if (never) {
                            Toaster.showShort(getResources().getString(R.string.permission_denied_permanently_tip));
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PlayerAuthActivity.this, permissions);
                        } else {
                            Toaster.showShort(getResources().getString(R.string.failed_to_obtain_permission_tip));
                        }
                    }
                });

    }


    private void uploadPhotoDialog(ImageView imageView) {
        // An empty path means no image has been picked for this view yet.
        String path = "";
        if (imageView.getTag() != null) {
            path = imageView.getTag().toString();
        }
        String[] stringArray;
        // The "view image" entry is added only when a path exists, so position 2 can only be
        // selected then.
        if (TextUtils.isEmpty(path)) {
            stringArray = new String[]{
                    getResources().getString(R.string.camera), getResources().getString(R.string.photo_album)
            };
        } else {
            stringArray = new String[]{
                    getResources().getString(R.string.camera), getResources().getString(R.string.photo_album), getResources().getString(R.string.view_image)
            };
        }
        // The anonymous listener needs an effectively final copy, because path is reassigned
        // above.
        String finalPath = path;
        popupView = new XPopup.Builder(this)
                .isDarkTheme(false)
                .hasShadowBg(true) // 是否有半透明蒙层，默认true
                .customHostLifecycle(getLifecycle())
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .borderRadius(XPopupUtils.dp2px(PlayerAuthActivity.this, 15))
                .asBottomList(getResources().getString(R.string.please_choose), stringArray, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Positions follow the array order: 0 opens the camera, 1 the album and 2
                        // the preview.
                        if (position == 0) {
                            //拍照
                            requestPermissionsDialog(imageView, Manifest.permission.CAMERA);
                        } else if (position == 1) {
                            //相册
                            requestPermissionsDialog(imageView, Manifest.permission.READ_MEDIA_IMAGES);
                        } else if (position == 2) {
                            //查看图片
                            viewLargerImage(finalPath);
                        }
                    }
                });
        popupView.show();
    }

    /**
     * Uploads one file and, on success, stores its returned URL in jsonObject under the given key.
     * It then recurses with the next list entry, or submits once the last entry is done. Example
     * with three entries: positions 0 → 1 → 2, then submit. A non-200 code, a missing URL or a
     * request error ends the chain without submitting; a request error shows a failure toast.
     */
    public void uploadBaseInfoImage(String key, String uploadPath, int position) {
        // Sends the file as a multipart "file" parameter. Tagging the request with this activity
        // lets OkGo requests be matched to this screen by tag.
        OkGo.<String>post("https://upload.example/index/upload")
                .params("file", new File(uploadPath))
                .tag(this)
                .client(OkHttpClientUtil.getOkHttpClient(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Logger.e("" + body);
                        UploadFileBean uploadFileBean = gson.fromJson(body, UploadFileBean.class);
                        if (uploadFileBean.getCode() == 200) {
                            if (uploadFileBean.getData() != null && uploadFileBean.getData().getUrl() != null) {
                                jsonObject.put(key, uploadFileBean.getData().getUrl());
                                // Example with two entries: at position 0, size - 1 = 1 and 0 < 1,
                                // so index 1 is uploaded next. At position 1 the test fails and
                                // the collected JSON is submitted.
                                if (position < playerInformationFileList.size() - 1) {
                                    uploadBaseInfoImage(playerInformationFileList.get(position + 1).getFileKey(), playerInformationFileList.get(position + 1).getFileName(), position + 1);
                                } else {
                                    mvpPresenter.commitPlayerAuth(PlayerAuthActivity.this, jsonObject.toJSONString());
                                }
                            }
                        } else {
                            Toaster.showShort(uploadFileBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Reuses the submit-failure message. The chain stops here, so later files
                        // are not uploaded and nothing is submitted.
                        Toaster.showShort(getResources().getString(R.string.failed_to_player_auth));
                    }
                });
    }


    /**
     * Only the first result is used. The compressed path is preferred and the real path is the
     * fallback. On a null or empty list, or an empty path, the view keeps its previous tag and
     * image.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result, ImageView imageView) {
        String path = "";
        if (result != null && !result.isEmpty()) {
            if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                path = result.get(0).getCompressPath();
            } else {
                path = result.get(0).getRealPath();
            }
            if (!TextUtils.isEmpty(path)) {
                // The tag marks that this view has a picked image; commitAuthInformation and
                // uploadPhotoDialog both read it.
                imageView.setTag(path);
                ImageLoader.bgWith(this, path, imageView);
            }
        }
    }

    /**
     * 查看大图
     */
    public void viewLargerImage(String url) {
        // Shows the single local image from the view's tag at index 0, with the download button
        // hidden.
        ImagePreview
                .getInstance()
                .setContext(this)
                .setIndex(0)
                .setImage(url)
                .setShowDownButton(false)
                .start();
    }

}
