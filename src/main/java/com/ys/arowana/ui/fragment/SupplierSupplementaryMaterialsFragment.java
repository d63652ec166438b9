/*
 * Builds a supplier form screen with two three-column photo grids, one holding a single
 * association certificate and one holding up to three other qualification images. Tapping the add
 * cell opens a bottom list offering camera or album; that choice runs through an explanatory
 * permission popup and an XXPermissions request before PictureSelector opens, and the picked items
 * are appended to the tapped grid's adapter on the UI thread. Tapping a thumbnail previews it full
 * screen. saveSupplementaryMaterials later turns each grid's paths into a comma-joined string in
 * imageFilesMap, and it needs processLogic to have created both adapters first.
 */
package com.ys.arowana.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cc.shinichi.library.ImagePreview;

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
import com.ys.arowana.adapter.PhotosListAdapter;
import com.ys.arowana.base.BaseMvpFragment;
import com.ys.arowana.databinding.FragmentSupplierSupplementaryMaterialsBinding;
import com.ys.arowana.ui.widget.PermissionApplyDescPop;
import com.ys.arowana.utils.FullyGridLayoutManager;
import com.ys.arowana.utils.GlideEngine;
import com.ys.arowana.utils.GridSpacingItemDecoration;
import com.ys.arowana.utils.ImageFileCompressEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplierSupplementaryMaterialsFragment extends BaseMvpFragment<BasePresenter, FragmentSupplierSupplementaryMaterialsBinding> {

    /**
     * Stays null until saveSupplementaryMaterials runs, and is replaced by a new map on each call;
     * it only holds the keys "other_qualifications" and "long_cert", and only for grids that have
     * at least one image.
     */
    public Map<String, String> imageFilesMap;

    /**
     * The list handed to the adapters when they are built in the two init methods.
     */
    private final List<LocalMedia> mData = new ArrayList<>();
    private PhotosListAdapter associationCertificateAdapter, otherRelevantQualificationsAdapter;
    /**
     * The other-qualifications grid allows 3 images and the association-certificate grid allows 1;
     * these caps also bound how many images the gallery picker may return.
     */
    private final int maxSelectCount = 3, associationCertificateSelectCount = 1;

    /**
     * Holds the most recently built camera/album chooser.
     */
    BasePopupView popupView;

    @Override
    protected BasePresenter createPresenter() {

        return new BasePresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_supplier_supplementary_materials;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

        // Both adapters are created here, so saveSupplementaryMaterials and the click callbacks
        // depend on this having run.
        initAssociationCertificate();
        initOtherRelevantQualifications();
    }

    @Override
    public void initImmersionBar() {

    }

    public void initAssociationCertificate(){
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        binding.associationCertificate.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = binding.associationCertificate.getItemAnimator();

        // Turning off change animations stops the grid from cross-fading a cell when its data
        // changes; the cast relies on the view's animator being a SimpleItemAnimator.
        if (animator != null){
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        binding.associationCertificate.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(getActivity(), 8F), false));
        associationCertificateAdapter = new PhotosListAdapter(getActivity(), mData);
        // With a cap of 1, this grid holds only one certificate, and the album picker is limited
        // to 1 minus the current count.
        associationCertificateAdapter.setSelectMax(associationCertificateSelectCount);
        binding.associationCertificate.setAdapter(associationCertificateAdapter);

        associationCertificateAdapter.setOnItemClickListener(new PhotosListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 预览
                String url;
                // Prefers the compressed file and falls back to the original path; if both are
                // empty, no preview opens.
                if (!TextUtils.isEmpty(associationCertificateAdapter.getData().get(position).getCompressPath())){
                    url = associationCertificateAdapter.getData().get(position).getCompressPath();
                }else {
                    url = associationCertificateAdapter.getData().get(position).getRealPath();
                }

                if (!TextUtils.isEmpty(url)){
                    viewLargerImage(url);
                }
            }

            @Override
            public void openPicture() {

                // 添加照片
                uploadPhotoDialog(associationCertificateAdapter);
            }
        });

    }

    public void initOtherRelevantQualifications(){
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        binding.otherRelevantQualifications.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = binding.otherRelevantQualifications.getItemAnimator();

        if (animator != null){
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        binding.otherRelevantQualifications.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(getActivity(), 8F), false));
        otherRelevantQualificationsAdapter = new PhotosListAdapter(getActivity(), mData);
        // Cap of 3: for example, with one image already present, the album picker allows at most 3
        // − 1 = 2 more.
        otherRelevantQualificationsAdapter.setSelectMax(maxSelectCount);
        binding.otherRelevantQualifications.setAdapter(otherRelevantQualificationsAdapter);

        otherRelevantQualificationsAdapter.setOnItemClickListener(new PhotosListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 预览
                String url;
                if (!TextUtils.isEmpty(otherRelevantQualificationsAdapter.getData().get(position).getCompressPath())){
                    url = otherRelevantQualificationsAdapter.getData().get(position).getCompressPath();
                }else {
                    url = otherRelevantQualificationsAdapter.getData().get(position).getRealPath();
                }

                if (!TextUtils.isEmpty(url)){
                    viewLargerImage(url);
                }
            }

            @Override
            public void openPicture() {

                // 添加照片
                uploadPhotoDialog(otherRelevantQualificationsAdapter);
            }
        });

    }

    /**
     * Each path is chosen the same way as for preview (compressed first, else real) and followed
     * by a comma. The trailing comma is then removed, so two images a and b give "a,b," and then
     * "a,b". An empty grid adds no key, so an empty map means nothing was picked.
     */
    public void saveSupplementaryMaterials(){
        StringBuilder otherRelevantQualifications = new StringBuilder();
        for (int i = 0; i < otherRelevantQualificationsAdapter.getData().size(); i++) {
            otherRelevantQualifications.append(!TextUtils.isEmpty(otherRelevantQualificationsAdapter.getData().get(i).getCompressPath()) ?
                            otherRelevantQualificationsAdapter.getData().get(i).getCompressPath() : otherRelevantQualificationsAdapter.getData().get(i).getRealPath())
                    .append(",");
        }
        imageFilesMap = new HashMap<>();
        // The length check guards deleteCharAt, which would throw on an empty builder.
        if (otherRelevantQualifications.length() > 0){
            imageFilesMap.put("other_qualifications", otherRelevantQualifications.deleteCharAt(otherRelevantQualifications.length() - 1).toString());
        }

        StringBuilder associationCertificate = new StringBuilder();
        for (int i = 0; i < associationCertificateAdapter.getData().size(); i++) {
            associationCertificate.append(!TextUtils.isEmpty(associationCertificateAdapter.getData().get(i).getCompressPath()) ?
                            associationCertificateAdapter.getData().get(i).getCompressPath() : associationCertificateAdapter.getData().get(i).getRealPath())
                    .append(",");
        }

        if (associationCertificate.length() > 0){
            imageFilesMap.put("long_cert", associationCertificate.deleteCharAt(associationCertificate.length() - 1).toString());
        }
    }

    /**
     * If any of the permission is still denied, an explanation popup is shown first, and only its
     * authorize button goes on to the system request; refusing just shows a toast. If nothing is
     * denied, it goes straight to requestPermissions.
     */
    public void requestPermissionsDialog(PhotosListAdapter photosListAdapter, String permission){
        List<String> permissionList = XXPermissions.getDeniedPermissions(getActivity(), permission);
        if (!permissionList.isEmpty()){

            new XPopup.Builder(getActivity())
                    .hasShadowBg(true)
                    .isLightStatusBar(true)
                    .hasStatusBar(true)
                    .isDestroyOnDismiss(false)
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new PermissionApplyDescPop(getActivity(), permissionList, new PermissionApplyDescPop.OnButtonClickListener() {
                        @Override
                        public void onAuthorizeClick() {

                            requestPermissions(photosListAdapter, permission);
                        }

                        @Override
                        public void onRefuseClick() {

                            Toaster.showShort(getResources().getString(R.string.failed_to_obtain_permission_tip));
                        }
                    }))
                    .show();
        }else {
            // 请求
            requestPermissions(photosListAdapter, permission);
        }
    }

    public void requestPermissions(PhotosListAdapter photosListAdapter, String permission) {

        // Requesting through the fragment ties the permission result to this fragment.
        XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // On a partial grant no picker opens; the user only sees a toast.
                if (!all) {
                    Toaster.showShort(getResources().getString(R.string.not_all_permissions_are_granted_tip));
                    return;
                }
                // 成功

                if (permission.equals(Manifest.permission.CAMERA)) {

                    // Camera capture returns images compressed by ImageFileCompressEngine, with no
                    // count limit applied here.
                    PictureSelector.create(getActivity())
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {

                                    analyticalSelectResults(result, photosListAdapter);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {

                    PictureSelector.create(getActivity())
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .setMaxSelectNum(photosListAdapter.getSelectMax() - photosListAdapter.getData().size())
                            .setMinSelectNum(1)
                            .isGif(false)
                            .isDisplayCamera(true)
                            .setImageSpanCount(3)
                            .setSelectionMode(SelectModeConfig.MULTIPLE)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {

                                    analyticalSelectResults(result, photosListAdapter);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // When denial is permanent, the system dialog cannot appear again, so the user is
                // sent to the app's permission settings page instead.
                if (never) {
                    // 被永久拒绝授权，跳转到权限设置页面
                    Toaster.showShort(getResources().getString(R.string.permission_denied_permanently_tip));
                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                } else {
                    // 授权失败
                    Toaster.showShort(getResources().getString(R.string.failed_to_obtain_permission_tip));
                }
            }
        });
    }

    /**
     * Option 0 maps to the camera and option 1 maps to the album, matching the order of the list
     * array below.
     */
    private void uploadPhotoDialog(PhotosListAdapter photosListAdapter){

        String[] list = {getResources().getString(R.string.camera), getResources().getString(R.string.photo_album)};

        popupView = new XPopup.Builder(getActivity())
                .isDarkTheme(false)
                .hasShadowBg(true)
                .customHostLifecycle(getLifecycle())
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .borderRadius(XPopupUtils.dp2px(getActivity(), 15F))
                .asBottomList(getResources().getString(R.string.please_choose), list, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {

                        if (position == 0){
                            // 判断相机是否有权限，没有就去申请，有了就去打开相机
                            requestPermissionsDialog(photosListAdapter, Manifest.permission.CAMERA);
                        }else if (position == 1){
                            // 判断相册是否有权限，没有就去申请，有了就去打开相册
                            requestPermissionsDialog(photosListAdapter, Manifest.permission.READ_MEDIA_IMAGES);
                        }
                    }
                });

        popupView.show();
    }

    /**
     * Results are appended to the end of the adapter's list, and the whole list is refreshed,
     * because a batch of several items can arrive at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void analyticalSelectResults(ArrayList<LocalMedia> result, PhotosListAdapter photosListAdapter) {
        // 在主线程刷新列表
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                photosListAdapter.getData().addAll(result);
                photosListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens a viewer on this one image, starting at index 0, with the download button hidden.
     */
    public void viewLargerImage(String srcUrl){
        ImagePreview.getInstance()
                .setContext(getActivity())
                .setIndex(0)
                .setImage(srcUrl)
                .setShowDownButton(false)
                .start();

    }

}
