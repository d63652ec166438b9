/*
 * Shows the signed-in user's profile page: the avatar, the name, fish and registration counts,
 * player and supplier certification badges, and a grid of eight shortcut entries. The presenter
 * loads the profile on resume and on pull-to-refresh whenever a token is stored.
 * getMyInformationSuccess then fills the views, caches the phone number and certification states
 * in SharedPreferences, and keeps the certification details in fields for later navigation.
 * Changing the avatar runs through a source picker, a permission check, the image picker, a file
 * upload and an edit request, and a successful edit triggers a fresh profile load. Name changes go
 * straight to the edit request, and logout blanks the stored token and restarts the main screen in
 * a new task.
 */
package com.ys.arowana.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter4.BaseQuickAdapter;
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
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.OkHttpClientUtil;
import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.R;
import com.ys.arowana.adapter.CommonFunctionsAdapter;
import com.ys.arowana.base.BaseApplication;
import com.ys.arowana.base.BaseMvpFragment;
import com.ys.arowana.bean.CommonFunctionBean;
import com.ys.arowana.bean.MyInfoBean;
import com.ys.arowana.bean.UploadFileBean;
import com.ys.arowana.databinding.FragmentMineBinding;
import com.ys.arowana.presenter.MinePresenter;
import com.ys.arowana.ui.activity.AboutUsActivity;
import com.ys.arowana.ui.activity.FeedBackActivity;
import com.ys.arowana.ui.activity.MainActivity;
import com.ys.arowana.ui.activity.MoreNewsActivity;
import com.ys.arowana.ui.activity.MyBiddingActivity;
import com.ys.arowana.ui.activity.MyFishDetailActivity;
import com.ys.arowana.ui.activity.MyRegisteredActivity;
import com.ys.arowana.ui.activity.SecurityCenterActivity;
import com.ys.arowana.ui.activity.SupplierAuthActivity;
import com.ys.arowana.ui.activity.SupplierAuthResultActivity;
import com.ys.arowana.ui.widget.PermissionApplyDescPop;
import com.ys.arowana.utils.GlideEngine;
import com.ys.arowana.utils.ImageFileCompressEngine;
import com.ys.arowana.utils.ImageLoader;
import com.ys.arowana.view.MineView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MineView for MinePresenter. The presenter makes the network calls and reports back
 * through the Success and Failed callbacks below, and each success callback receives the raw
 * response JSON string to parse here.
 */
public class MineFragment extends BaseMvpFragment<MinePresenter, FragmentMineBinding> implements MineView {

    /**
     * Created in processLogic; setListener calls setOnItemClickListener on it, so it relies on
     * processLogic having run first.
     */
    CommonFunctionsAdapter commonFunctionsAdapter;
    /**
     * Latest profile parsed from a successful load. It is replaced on each load and is not cleared
     * by logout.
     */
    MyInfoBean myInfoBean;
    /**
     * Holds the avatar source list popup; a new popup is built and assigned on every avatar tap.
     */
    BasePopupView popupView;

    /**
     * Player certification details, copied from the profile on each successful load.
     */
    private String realName;
    private String idCardNo;
    private String companyName;
    private String authFailedReason;

    /**
     * Supplier certification details, copied from the profile on each successful load. They stay
     * null until the first successful load and are passed as extras to the supplier result screen.
     */
    private String legalPersonName;
    private String legalPersonIdCardNo;
    private String supplierCompanyName;
    private String supplierAuthFailedReason;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void bindViews(View view) {

    }

    /**
     * Reloads on every return to this fragment, not only the first, so edits made on other screens
     * appear here. With no stored token, nothing is requested and the views keep whatever they
     * last showed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!SharedPreferencesManager.getToken().isEmpty()) {
            mvpPresenter.getMyInformation(getActivity(), false);
        }
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void processLogic() {
        commonFunctionsAdapter = new CommonFunctionsAdapter();
        // Four columns lay the eight entries from createFunctionList out as two rows of four.
        binding.rvCommonFunction.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvCommonFunction.setAdapter(commonFunctionsAdapter);
        commonFunctionsAdapter.submitList(createFunctionList());
    }

    @Override
    protected void setListener() {
        binding.userAvatar.setOnClickListener(view -> {
            uploadPhotoDialog();
        });

        binding.username.setOnClickListener(view -> {
            popEnterNameDialog();
        });

        // Navigation is deferred: the presenter checks the audition state, and
        // getAuditionButtonIsOpenSuccess opens the class passed here.
        binding.myFish.setOnClickListener(view -> {
            mvpPresenter.getAuditionButtonIsOpen(getActivity(), MyFishDetailActivity.class);
        });

        binding.myApply.setOnClickListener(view -> {
            mvpPresenter.getAuditionButtonIsOpen(getActivity(), MyRegisteredActivity.class);
        });

        // Dispatches on list position, so these branches must stay in the same order as
        // createFunctionList. Adding, removing or reordering an entry there shifts every index
        // below.
        commonFunctionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CommonFunctionBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<CommonFunctionBean, ?> adapter, @NonNull View view, int position) {
                if (position == 0) {      // 我的竞价
                    intent2Activity(MyBiddingActivity.class);
                } else if (position == 1) {   // 我的消息
                    intent2Activity(MoreNewsActivity.class);
                } else if (position == 2) {   // 选手认证
                    // Player certification shows a toast and opens nothing.
                    Toaster.show(getResources().getString(R.string.player_certification_not_open));
                } else if (position == 3) {   // 供应商认证
                    // Reads the supplier state cached by getMyInformationSuccess. A value of 0
                    // opens the certification form; any other value opens the result screen with
                    // the supplier details captured from the last profile load.
                    if (SharedPreferencesManager.getIntValue("arowanasupplier_auth_status") == 0) {
                        intent2Activity(SupplierAuthActivity.class);
                    } else {
                        Intent intent = new Intent(getActivity(), SupplierAuthResultActivity.class);
                        intent.putExtra("realName", legalPersonName);
                        intent.putExtra("idCardNo", legalPersonIdCardNo);
                        intent.putExtra("companyName", supplierCompanyName);
                        intent.putExtra("authFailedReason", supplierAuthFailedReason);
                        startActivity(intent);
                    }
                } else if (position == 4) {   // 安全中心
                    intent2Activity(SecurityCenterActivity.class);
                } else if (position == 5) {    // 意见反馈
                    intent2Activity(FeedBackActivity.class);
                } else if (position == 6) {    // 关于我们
                    intent2Activity(AboutUsActivity.class);
                } else if (position == 7) {    // 退出登录
                    // Asks for confirmation first. The cancel listener is null, so cancelling only
                    // closes the dialog, and logout runs only on confirm.
                    new XPopup.Builder(getActivity())
                            .isDestroyOnDismiss(true)
                            .asConfirm(getResources().getString(R.string.tips), getResources().getString(R.string.logout_tip), getResources().getString(R.string.cancel), getResources().getString(R.string.sure),
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            logout();
                                        }
                                    }, null, false, R.layout._xpopup_center_impl_confirm)
                            .show();
                }
            }
        });

        binding.mineRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the same token-gated reload as onResume.
                if (!SharedPreferencesManager.getToken().isEmpty()) {
                    mvpPresenter.getMyInformation(getActivity(), false);
                }
            }
        });
    }

    /**
     * Builds the eight grid entries in the order the click listener's positions expect, from index
     * 0 (bidding) to index 7 (logout). The supplier entry reuses the player certification icon.
     */
    public List<CommonFunctionBean> createFunctionList() {
        List<CommonFunctionBean> functionBeanList = new ArrayList<>();
        functionBeanList.add(new CommonFunctionBean(getResources().getString(R.string.common_functions_my_bid), R.mipmap.ic_function_my_bid));
        functionBeanList.add(new CommonFunctionBean(getResources().getString(R.string.common_functions_my_information), R.mipmap.ic_function_my_information));
        functionBeanList.add(new CommonFunctionBean(getResources().getString(R.string.player_certification), R.mipmap.ic_function_player_certification));
        functionBeanList.add(new CommonFunctionBean(getResources().getString(R.string.supplier_certification), R.mipmap.ic_function_player_certification));
        functionBeanList.add(new CommonFunctionBean(getResources().getString(R.string.security_center), R.mipmap.ic_function_security_center));
        functionBeanList.add(new CommonFunctionBean(getResources().getString(R.string.feedback), R.mipmap.ic_function_feedback));
        functionBeanList.add(new CommonFunctionBean(getResources().getString(R.string.about_us), R.mipmap.ic_function_about_us));
        functionBeanList.add(new CommonFunctionBean(getResources().getString(R.string.logout), R.mipmap.ic_function_privacy_policy));
        return functionBeanList;
    }

    @Override
    public void getMyInformationSuccess(String json) {
        // Stops the refresh spinner first, so it ends whatever the response code is.
        binding.mineRefresh.setRefreshing(false);

        CommonResult commonResult = gson.fromJson(json, CommonResult.class);

        // Only code 200 updates the page, and any other code shows the server message. A 200 with
        // empty data changes nothing and shows nothing.
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // Strips every backslash-apostrophe pair from the data before parsing. The Java
                // literal becomes a regex that matches a literal backslash followed by an
                // apostrophe.
                String dataJson = commonResult.getData().replaceAll("\\\\'", "");

                myInfoBean = gson.fromJson(dataJson, MyInfoBean.class);
                if (myInfoBean != null) {
                    ImageLoader.headWith(getActivity(), myInfoBean.getAvatar(), binding.userAvatar);
                    binding.username.setVisibility(View.VISIBLE);
                    binding.username.setText(myInfoBean.getName());
                    binding.supplierCertificationBg.setVisibility(View.VISIBLE);

                    // 用户手机号
                    SharedPreferencesManager.setValue("arowanauser_phone", myInfoBean.getPhone());
                    // 供应商的认证状态
                    SharedPreferencesManager.setValue("arowanasupplier_auth_status", myInfoBean.getSupplierState());
                    // 选手的认证状态
                    SharedPreferencesManager.setValue("arowanaplayer_auth_status", myInfoBean.getAuthState());

                    // 供应商认证状态为0、1、2时显示未认证
                    if (myInfoBean.getSupplierState() == 0 || myInfoBean.getSupplierState() == 1 || myInfoBean.getSupplierState() == 2) {
                        // States 0, 1 and 2 all get the grey text and the uncertified icon. Every
                        // other value, including 3 or a negative number, gets the gold text and
                        // the certified icon.
                        binding.tvSupplierCertification.setTextColor(getResources().getColor(R.color.color_787882));
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_uncertrify);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // the bounds are set to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.tvSupplierCertification.setCompoundDrawables(drawable, null, null, null);
                    } else {   // 供应商已认证
                        binding.tvSupplierCertification.setTextColor(getResources().getColor(R.color.color_fbc00e));
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_already_certify);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.tvSupplierCertification.setCompoundDrawables(drawable, null, null, null);
                    }

                    // 认证信息
                    realName = myInfoBean.getAuthIdcardName();                 //真实姓名
                    // Player details are captured next to the supplier ones, so both sets come
                    // from the same response.
                    idCardNo = myInfoBean.getAuthIdcardNumber();               //身份证号
                    companyName = myInfoBean.getAuthEnterpriseName();           //营业执照公司名称
                    authFailedReason = myInfoBean.getAuthRemark();              //选手认证失败原因

                    // 供应商认证信息
                    supplierAuthFailedReason = myInfoBean.getSupplierRemark();      //供应商认证失败原因
                    // These are the values the supplier result screen receives through the grid
                    // click at position 3.
                    supplierCompanyName = myInfoBean.getSupplierEnterpriseName();   //供应商营业执照公司名称
                    legalPersonName = myInfoBean.getSupplierIdcardName();          // 法人姓名
                    legalPersonIdCardNo = myInfoBean.getSupplierIdcardNumber();    // 法人身份证号

                    // Concatenating with an empty string turns the count into text, so setText
                    // gets a CharSequence rather than a number that the int overload would read as
                    // a string resource id.
                    binding.myFishNumber.setText("" + myInfoBean.getFishCount());
                    binding.myApplyNumber.setText("" + myInfoBean.getPlayCount());

                    // 选手认证状态为0、1、2时显示未认证
                    if (myInfoBean.getAuthState() == 0 || myInfoBean.getAuthState() == 1 || myInfoBean.getAuthState() == 2) {
                        // The player badge follows the same rule as the supplier badge: 0, 1 or 2
                        // is uncertified, and anything else is certified.
                        binding.tvPlayerCertification.setTextColor(getResources().getColor(R.color.color_787882));
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_uncertrify);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.tvPlayerCertification.setCompoundDrawables(drawable, null, null, null);
                    } else {  // 已认证
                        binding.tvPlayerCertification.setTextColor(getResources().getColor(R.color.color_fbc00e));
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_already_certify);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.tvPlayerCertification.setCompoundDrawables(drawable, null, null, null);
                    }
                }
            }
        } else {
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getMyInformationFailed() {
        // Clears the spinner here too, since a failed load never reaches the success callback.
        binding.mineRefresh.setRefreshing(false);
        Toaster.showShort(getResources().getString(R.string.failed_to_get_my_information));
    }

    @Override
    public void editMyInformationSuccess(String json) {
        CommonResult commonResult = gson.fromJson(json, CommonResult.class);
        // The server message is shown whatever the code is.
        Toaster.show(commonResult.getMsg());

        // Only a 200 triggers the reload, which is how a new avatar or name reaches the views.
        // This reload passes true, where resume and refresh pass false.
        if (commonResult.getCode() == 200) {
            mvpPresenter.getMyInformation(getActivity(), true);
        }
    }

    @Override
    public void editMyInformationFailed() {
        Toaster.showShort(getResources().getString(R.string.failed_to_edit_my_information));
    }

    @Override
    public void getAuditionButtonIsOpenSuccess(String json, Class<? extends Activity> activityClass) {
        // Opens activityClass unless the server reports status 1. Empty data, data that parses to
        // null and a missing status all still navigate. For example, data {"status":1} shows the
        // not-started toast and {"status":0} opens the screen. A non-200 code shows the server
        // message and does not navigate.
        CommonResult commonResult = gson.fromJson(json, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                String dataJson = commonResult.getData().replaceAll("\\\\'", "");
                if (!TextUtils.isEmpty(dataJson)) {
                    JSONObject jsonObject = JSONObject.parseObject(dataJson);
                    if (jsonObject != null) {
                        // 海选未开始
                        if (jsonObject.getInteger("status") != null && jsonObject.getInteger("status") == 1) {
                            Toaster.show(getResources().getString(R.string.auditions_have_not_started_yet));
                        } else {
                            intent2Activity(activityClass);
                        }
                    } else {
                        intent2Activity(activityClass);
                    }
                } else {
                    intent2Activity(activityClass);
                }
            } else {
                intent2Activity(activityClass);
            }
        } else {
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getAuditionButtonIsOpenFailed() {
        Toaster.show(getResources().getString(R.string.failed_to_get_auditions_status));
    }

    /**
     * 请求权限说明对话框
     */
    public void requestPermissionsDialog(String permission) {
        // Collects the permissions still denied. When any remain, an explanation popup runs first:
        // only its authorize button moves on to the system request, and refuse just shows a toast.
        // When nothing is denied, the request runs directly and goes on to open the picker.
        List<String> stringList = XXPermissions.getDeniedPermissions(getActivity(), permission);
        if (!stringList.isEmpty()) {
            new XPopup.Builder(getActivity())
                    .hasShadowBg(true)
                    .isLightStatusBar(true)
                    .hasStatusBar(true)
                    .isDestroyOnDismiss(false)
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(
                            new PermissionApplyDescPop(getActivity(), stringList,
                                    new PermissionApplyDescPop.OnButtonClickListener() {
                                        @Override
                                        public void onAuthorizeClick() {
                                            requestPermissions(permission);
                                        }

                                        @Override
                                        public void onRefuseClick() {
                                            Toaster.showShort(getResources().getString(R.string.failed_to_obtain_permission_tip));
                                        }
                                    }))
                    .show();
        } else {
            requestPermissions(permission);
        }
    }

    /**
     * 请求权限
     */
    public void requestPermissions(String permission) {
        XXPermissions.with(getActivity())
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // With only a partial grant, the picker is not opened.
                        if (!allGranted) {
                            Toaster.showShort(getResources().getString(R.string.not_all_permissions_are_granted_tip));
                            return;
                        }

                        // Chooses the picker by the permission string: CAMERA opens the camera and
                        // READ_MEDIA_IMAGES opens the gallery. Any other permission is granted
                        // without opening anything.
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            PictureSelector.create(getActivity())
                                    .openCamera(SelectMimeType.ofImage())
                                    .setCompressEngine(new ImageFileCompressEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            analyticalSelectResults(result);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                            // Maximum and minimum selection are both 1, so one image comes back
                            // even in MULTIPLE mode, and analyticalSelectResults reads only the
                            // first item.
                            PictureSelector.create(getActivity())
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
                                            analyticalSelectResults(result);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // After a "do not ask again" denial the system dialog no longer appears,
                        // so the app's permission settings page is the remaining route.
                        if (doNotAskAgain) {
                            Toaster.showShort(getResources().getString(R.string.permission_denied_permanently_tip));
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            Toaster.showShort(getResources().getString(R.string.failed_to_obtain_permission_tip));
                        }
                    }
                });
    }

    /**
     * 上传头像对话框
     */
    private void uploadPhotoDialog() {
        // onSelect maps index 0 to the camera and index 1 to the album, so this array's order must
        // match.
        String[] uploadPhotoArr = new String[]{getResources().getString(R.string.camera), getResources().getString(R.string.photo_album)};
        popupView = new XPopup.Builder(getActivity())
                .isDarkTheme(false)
                .hasShadowBg(true)
                .customHostLifecycle(getLifecycle())
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .borderRadius(XPopupUtils.dp2px(getActivity(), 15))
                .asBottomList(getResources().getString(R.string.please_choose), uploadPhotoArr,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (position == 0) {
                                    requestPermissionsDialog(Manifest.permission.CAMERA);
                                } else if (position == 1) {
                                    requestPermissionsDialog(Manifest.permission.READ_MEDIA_IMAGES);
                                }
                            }
                        });
        popupView.show();
    }

    /**
     * 相册或照相回调，上传所选图片作为头像
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // A null or empty result returns without uploading.
        if (result == null || result.isEmpty()) {
            return;
        }
        String filePath;
        // Prefers the compressed file written through ImageFileCompressEngine, and falls back to
        // the real path when no compressed path was set.
        if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
            filePath = result.get(0).getCompressPath();
        } else {
            filePath = result.get(0).getRealPath();
        }
        // Uploads the image as a multipart field named file using the shared OkHttp client, with
        // this fragment as the request tag.
        OkGo.<String>post("http://api.example/index/upload")
                .params("file", new File(filePath))
                .tag(this)
                .client(OkHttpClientUtil.getOkHttpClient(getActivity()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.e("" + json);
                        UploadFileBean uploadFileBean = gson.fromJson(json, UploadFileBean.class);
                        // On a 200 with a URL, that URL becomes the avatar value in an edit
                        // request. On a 200 without data or URL, nothing further happens and no
                        // message appears. Any other code shows the server message.
                        if (uploadFileBean.getCode() == 200) {
                            if (uploadFileBean.getData() != null && uploadFileBean.getData().getUrl() != null) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("avatar", uploadFileBean.getData().getUrl());
                                mvpPresenter.editMyInformation(getActivity(), jsonObject.toJSONString());
                            }
                        } else {
                            Toaster.showShort(uploadFileBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // An upload failure reuses the edit-failed message, because the upload is
                        // the first half of editing the avatar.
                        Toaster.showShort(getResources().getString(R.string.failed_to_edit_my_information));
                    }
                });
    }

    /**
     * 展示输入名字对话框
     */
    public void popEnterNameDialog() {
        // Prefills the input with the name currently displayed, and uses the same hint string as
        // the placeholder and as the empty-input toast.
        new XPopup.Builder(getActivity())
                .hasStatusBarShadow(false)
                .hasNavigationBar(false)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .isDarkTheme(false)
                .asInputConfirm("", getResources().getString(R.string.enter_name_hint), binding.username.getText().toString(), getResources().getString(R.string.enter_name_hint),
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Empty text is rejected before any request is made; text made
                                // only of spaces passes this check and is sent as it is.
                                if (TextUtils.isEmpty(text)) {
                                    Toaster.showShort(getResources().getString(R.string.enter_name_hint));
                                    return;
                                }
                                // The body carries only the name key and is built the same way as
                                // the avatar edit, so the same success path reloads the profile.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("name", text);
                                mvpPresenter.editMyInformation(getActivity(), jsonObject.toJSONString());
                            }
                        }, null, R.layout._xpopup_center_impl_input_confirm)
                .show();
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Blanking the token makes onResume and pull-to-refresh skip the profile request from then
        // on, and the user id is blanked too. The cached phone number and certification states are
        // left as they were.
        SharedPreferencesManager.setValue("arowanatoken", "");
        SharedPreferencesManager.setValue("arowanauser_id", "");
        Intent intent = new Intent();
        intent.setClass(BaseApplication.getInstance(), MainActivity.class);
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        // CLEAR_TASK removes the activities already in that task, including the one hosting this
        // fragment, so MainActivity starts alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

}
