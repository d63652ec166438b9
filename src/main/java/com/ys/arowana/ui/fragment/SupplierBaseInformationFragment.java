/*
 * Collects a supplier's real name, ID number and company name, plus three photos: the ID front,
 * the ID back and the business licence. Tapping a photo opens a bottom list; camera or album
 * choices go through a permission check, then PictureSelector, and the chosen file path is stored
 * as that ImageView's tag and drawn into it. The tag is the shared state:
 * saveSupplierBaseInformation reads it to require each photo and to build baseInformationFileList,
 * and uploadPhotoDialog reads it to decide whether to offer a view-image entry. jsonObject and
 * baseInformationFileList are filled only when saveSupplierBaseInformation returns true.
 */
package com.ys.arowana.ui.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSONObject;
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
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpFragment;
import com.ys.arowana.bean.FileBean;
import com.ys.arowana.databinding.FragmentSupplierBaseInformationBinding;
import com.ys.arowana.ui.widget.PermissionApplyDescPop;
import com.ys.arowana.utils.GlideEngine;
import com.ys.arowana.utils.ImageFileCompressEngine;
import com.ys.arowana.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SupplierBaseInformationFragment extends BaseMvpFragment<BasePresenter, FragmentSupplierBaseInformationBinding> {
    /**
     * Rebuilt on each successful save with three entries keyed idcard_front, idcard_back and
     * enterprise_image, each holding the path taken from the matching image view's tag.
     */
    public List<FileBean> baseInformationFileList = new ArrayList<>();
    /**
     * Null until the first successful save; each later successful save replaces it with a new
     * object holding the three text fields.
     */
    public JSONObject jsonObject;
    /**
     * Holds the bottom-list popup most recently built by uploadPhotoDialog; it is replaced on
     * every tap.
     */
    BasePopupView popupView;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_supplier_base_information;
    }

    @Override
    protected void processLogic() {
        // Sizes the three photo views once the layout is bound, before the user can tap them.
        setImageWidthHeight();
    }

    @Override
    protected void setListener() {
        // Each view passes itself, so the later camera or album result is tagged and drawn on the
        // same view that was tapped.
        binding.ivIdcardPositive.setOnClickListener(view -> uploadPhotoDialog(binding.ivIdcardPositive));
        binding.ivIdcardReverse.setOnClickListener(view -> uploadPhotoDialog(binding.ivIdcardReverse));
        binding.ivBusinessLicense.setOnClickListener(view -> uploadPhotoDialog(binding.ivBusinessLicense));
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast and false. Text
     * fields are tested only with isEmpty, so text made only of spaces passes. A photo counts as
     * missing while its view's tag is null.
     */
    public boolean saveSupplierBaseInformation() {
        if (binding.realName.getText().toString().isEmpty()) {
            Toaster.showShort(getResources().getString(R.string.please_enter_real_name));
            return false;
        }
        if (binding.idcradNo.getText().toString().isEmpty()) {
            Toaster.showShort(getResources().getString(R.string.please_enter_idcard_no));
            return false;
        }
        if (binding.nameOfCompany.getText().toString().isEmpty()) {
            Toaster.showShort(getResources().getString(R.string.please_enter_name_of_company));
            return false;
        }
        if (binding.ivIdcardPositive.getTag() == null) {
            Toaster.showShort(getResources().getString(R.string.please_upload_idcard_positive));
            return false;
        }
        if (binding.ivIdcardReverse.getTag() == null) {
            Toaster.showShort(getResources().getString(R.string.please_upload_idcard_reverse));
            return false;
        }
        if (binding.ivBusinessLicense.getTag() == null) {
            Toaster.showShort(getResources().getString(R.string.please_upload_business_licence));
            return false;
        }
        // Outputs are built only after all six checks pass, so a failed save leaves the previous
        // jsonObject and file list as they were.
        jsonObject = new JSONObject();
        jsonObject.put("idcard_name", binding.realName.getText().toString());
        jsonObject.put("idcard_number", binding.idcradNo.getText().toString());
        jsonObject.put("enterprise_name", binding.nameOfCompany.getText().toString());
        // Clearing first keeps repeated saves from adding duplicate entries to the list.
        baseInformationFileList.clear();
        baseInformationFileList.add(new FileBean("idcard_front", binding.ivIdcardPositive.getTag().toString()));
        baseInformationFileList.add(new FileBean("idcard_back", binding.ivIdcardReverse.getTag().toString()));
        baseInformationFileList.add(new FileBean("enterprise_image", binding.ivBusinessLicense.getTag().toString()));
        return true;
    }

    @Override
    public void initImmersionBar() {
    }

    /**
     * getDeniedPermissions returns whichever of the requested permissions are not yet granted. If
     * any remain, an explanation popup is shown first: Authorize goes on to requestPermissions,
     * and Refuse only shows a toast. If nothing is denied, the system request runs directly.
     */
    public void requestPermissionsDialog(ImageView imageView, String permission) {
        List<String> list = XXPermissions.getDeniedPermissions(getActivity(), permission);
        if (!list.isEmpty()) {
            XPopup.Builder builder = new XPopup.Builder(getActivity())
                    .hasShadowBg(true)
                    .isLightStatusBar(true)
                    .hasStatusBar(true)
                    .isDestroyOnDismiss(false)
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false)
                    .popupAnimation(PopupAnimation.NoAnimation);
            builder.asCustom(new PermissionApplyDescPop(getActivity(), list, new PermissionApplyDescPop.OnButtonClickListener() {
                @Override
                public void onAuthorizeClick() {
                    requestPermissions(imageView, permission);
                }

                @Override
                public void onRefuseClick() {
                    Toaster.showShort(getResources().getString(R.string.failed_to_obtain_permission_tip));
                }
            })).show();
        } else {
            requestPermissions(imageView, permission);
        }
    }

    /**
     * On a full grant, the permission string picks the flow: CAMERA opens the camera and
     * READ_MEDIA_IMAGES opens the album. A grant of any other permission does nothing further.
     * Both flows pass their result to analyticalSelectResults with the same imageView.
     */
    public void requestPermissions(ImageView imageView, String permission) {
        XXPermissions.with(this)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some of the requested permissions were granted;
                        // then no picker opens.
                        if (all) {
                            if (permission.equals(Manifest.permission.CAMERA)) {
                                PictureSelector.create(getActivity())
                                        .openCamera(SelectMimeType.ofImage())
                                        .setCompressEngine(new ImageFileCompressEngine())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                analyticalSelectResults(result, imageView);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            } else if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                                // The minimum and maximum are both one, and GIFs are excluded, so
                                // the album returns a single still image even though the selection
                                // mode is MULTIPLE.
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
                                                analyticalSelectResults(result, imageView);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            }
                        } else {
                            Toaster.showShort(getResources().getString(R.string.not_all_permissions_are_granted_tip));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the user denied the permission permanently, so the app
                        // settings page for those permissions is opened instead of asking again.
                        if (never) {
                            Toaster.showShort(getResources().getString(R.string.permission_denied_permanently_tip));
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            Toaster.showShort(getResources().getString(R.string.failed_to_obtain_permission_tip));
                        }
                    }
                });
    }

    private void uploadPhotoDialog(ImageView imageView) {
        // A missing or empty tag leaves path empty; that yields two options, while a stored path
        // adds a third option to view the image.
        String path = "";
        if (imageView.getTag() != null) {
            path = imageView.getTag().toString();
        }
        String[] materialsArr;
        if (TextUtils.isEmpty(path)) {
            materialsArr = new String[]{getResources().getString(R.string.camera), getResources().getString(R.string.photo_album)};
        } else {
            materialsArr = new String[]{getResources().getString(R.string.camera), getResources().getString(R.string.photo_album),
                    getResources().getString(R.string.view_image)};
        }
        // The anonymous listener can only capture an effectively final variable, and path is
        // reassigned above, so it is copied here.
        String finalPath = path;
        popupView = new XPopup.Builder(getActivity())
                .isDarkTheme(false)
                .hasShadowBg(true)
                .customHostLifecycle(getLifecycle())
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .borderRadius(XPopupUtils.dp2px(getActivity(), 15))
                .asBottomList(getResources().getString(R.string.please_choose), materialsArr, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Positions follow materialsArr order: 0 is the camera, 1 is the album,
                        // and 2 exists only when a path was found, so it always has a path to
                        // preview.
                        if (position == 0) {
                            requestPermissionsDialog(imageView, Manifest.permission.CAMERA);
                        } else if (position == 1) {
                            requestPermissionsDialog(imageView, Manifest.permission.READ_MEDIA_IMAGES);
                        } else if (position == 2) {
                            viewLargerImage(finalPath);
                        }
                    }
                });
        popupView.show();
    }

    /**
     * 解析选择结果
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result, ImageView imageView) {
        // Only the first item is used. The compressed path is preferred and the real path is the
        // fallback. If both are empty, the method returns without changes and the view keeps any
        // earlier tag and image.
        if (result == null || result.isEmpty()) {
            return;
        }
        String filePath;
        if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
            filePath = result.get(0).getCompressPath();
        } else {
            filePath = result.get(0).getRealPath();
        }
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // This tag is what saveSupplierBaseInformation and uploadPhotoDialog later read as the
        // photo's path.
        imageView.setTag(filePath);
        ImageLoader.bgWith(getActivity(), filePath, imageView);
    }

    /**
     * Each view gets width (screen width − 80dp) / 2 and height width × 100 / 147, a 147:100
     * shape. For a 1080px screen at density 3, 80dp is 240px, so the width is 420 and the height
     * is 42000 / 147 = 285 after integer division. The casts assume each view's parent is a
     * LinearLayout.
     */
    public void setImageWidthHeight() {
        LinearLayout.LayoutParams idcardFrontLp = (LinearLayout.LayoutParams) binding.ivIdcardPositive.getLayoutParams();
        idcardFrontLp.width = (ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dip2px(getActivity(), 80)) / 2;
        idcardFrontLp.height = idcardFrontLp.width * 100 / 147;
        binding.ivIdcardPositive.setLayoutParams(idcardFrontLp);
        LinearLayout.LayoutParams idcardReverseLp = (LinearLayout.LayoutParams) binding.ivIdcardReverse.getLayoutParams();
        idcardReverseLp.width = (ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dip2px(getActivity(), 80)) / 2;
        idcardReverseLp.height = idcardReverseLp.width * 100 / 147;
        binding.ivIdcardReverse.setLayoutParams(idcardReverseLp);
        LinearLayout.LayoutParams businessLicenceLp = (LinearLayout.LayoutParams) binding.ivBusinessLicense.getLayoutParams();
        businessLicenceLp.width = (ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dip2px(getActivity(), 80)) / 2;
        businessLicenceLp.height = businessLicenceLp.width * 100 / 147;
        binding.ivBusinessLicense.setLayoutParams(businessLicenceLp);
    }

    /**
     * Opens a full-screen preview of the single path at index 0, with the download button hidden.
     */
    public void viewLargerImage(String path) {
        ImagePreview.getInstance()
                .setContext(getActivity())
                .setIndex(0)
                .setImage(path)
                .setShowDownButton(false)
                .start();
    }
}
