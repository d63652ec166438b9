/*
 * Runs a two-step supplier authentication form. The first click on next validates the
 * base-information fragment and swaps in the supplementary-materials fragment. The second click
 * merges both fragments' data into one JSON object and submits it. Before submitting, local image
 * files are uploaded one at a time through chained callbacks: first the base information files,
 * each stored under its own file key, then the comma-separated long_cert paths, then the
 * other_qualifications paths. The presenter's commitSupplierAuth runs only after the last upload
 * in the chain succeeds, and its outcome comes back through commitSupplierAuthSuccess or
 * commitSupplierAuthFailed.
 */
package com.ys.arowana.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.OkHttpClientUtil;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.UploadFileBean;
import com.ys.arowana.databinding.ActivityAuthenticateBinding;
import com.ys.arowana.presenter.SupplierAuthPresenter;
import com.ys.arowana.ui.fragment.SupplierBaseInformationFragment;
import com.ys.arowana.ui.fragment.SupplierSupplementaryMaterialsFragment;
import com.ys.arowana.view.SupplierAuthView;

import java.io.File;
import java.util.ArrayList;

public class SupplierAuthActivity extends BaseMvpActivity<SupplierAuthPresenter, ActivityAuthenticateBinding> implements SupplierAuthView {

    /**
     * Holds the two step fragments in order: index 0 is base information and index 1 is
     * supplementary materials. processLogic fills the list and the next-step handler reads it by
     * index.
     */
    private ArrayList<Fragment> mFragments;
    SupplierBaseInformationFragment baseInformationFragment;
    SupplierSupplementaryMaterialsFragment supplementaryMaterialsFragment;
    /**
     * Current step, 1 or 2. It starts at 1 and moves to 2 only after the base fragment's save
     * returns true.
     */
    private int currentPosition = 1;
    /**
     * Request body, rebuilt on each next-step click and then filled by the upload callbacks.
     * Because a fresh object is made per click, URLs gathered in an earlier attempt are not
     * carried over.
     */
    public JSONObject jsonObject;
    /**
     * Collects uploaded long_cert URLs as "url," pieces. It is cleared when position 0 starts, and
     * the trailing comma is trimmed after the last file.
     */
    StringBuilder associationCertificateImages=new StringBuilder();
    /**
     * Collects other_qualifications URLs the same way as associationCertificateImages.
     */
    StringBuilder otherRelevantQualificationsImages=new StringBuilder();
    @Override
    protected SupplierAuthPresenter createPresenter() {
        return new SupplierAuthPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_authenticate;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        baseInformationFragment = new SupplierBaseInformationFragment();
        supplementaryMaterialsFragment = new SupplierSupplementaryMaterialsFragment();
        mFragments.add(baseInformationFragment);
        mFragments.add(supplementaryMaterialsFragment);
        currentPosition = 1;
        // Shows step one in the vp_supplier_auth container. commitAllowingStateLoss lets the
        // transaction run even after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.vp_supplier_auth, mFragments.get(0)).commitAllowingStateLoss();

    }

    @Override
    protected void setListener() {
        binding.nextStep.setOnClickListener(v -> {
            jsonObject=new JSONObject();
            if (currentPosition == 1) {
                // Moves on only when saveSupplierBaseInformation returns true, so an incomplete
                // form keeps the user on step one.
                if (baseInformationFragment != null && baseInformationFragment.saveSupplierBaseInformation()) {
                    // Swaps the progress icons to mark the move to step two.
                    binding.ivAuthProgress2.setImageResource(R.mipmap.ic_auth_step_completed);
                    binding.ivAuthProgress1.setImageResource(R.mipmap.ic_auth_step_unfinished);
                    currentPosition = 2;
                    getSupportFragmentManager().beginTransaction().replace(R.id.vp_supplier_auth, mFragments.get(1)).commitAllowingStateLoss();
                    // On step two the same button becomes the commit button.
                    binding.nextStep.setText(getResources().getString(R.string.commit));
                }
            } else if (currentPosition == 2) {
                if (supplementaryMaterialsFragment != null) {
                    // Runs before imageFilesMap is read by the upload chain below.
                    supplementaryMaterialsFragment.saveSupplementaryMaterials();
                    // type is put first, so a type key inside baseInformationFragment.jsonObject
                    // would overwrite it during putAll.
                    jsonObject.put("type","2");
                    jsonObject.putAll(baseInformationFragment.jsonObject);
                    //去上传基础信息图片
                    if (!baseInformationFragment.baseInformationFileList.isEmpty()) {
                        // Starts the chain at position 0. Each later file is sent from the
                        // previous file's success callback, so uploads run strictly one after
                        // another.
                        uploadBaseInfoImage(baseInformationFragment.baseInformationFileList.get(0).getFileKey(),baseInformationFragment.baseInformationFileList.get(0).getFileName(),0);
                    }
                }
            }
        });
    }

    @Override
    public void commitSupplierAuthSuccess(String result) {
        // The server message is always shown. Only code 200 closes the screen; any other code
        // leaves it open for another attempt.
        CommonResult commonResult = gson.fromJson(result, CommonResult.class);
        Toaster.show(commonResult.getMsg());
        if (commonResult.getCode() == 200) {
            finish();
        }
    }

    @Override
    public void commitSupplierAuthFailed() {
        Toaster.showShort(getResources().getString(R.string.failed_to_supplier_auth));
    }

    BasePopupView popupView;

    /**
     * Uploads one base information file as the multipart "file" field, stores the returned URL
     * under fileKey, then calls itself with position + 1. With three files, positions 0, 1 and 2
     * are sent in turn. At position 2 the test 2 < 3 - 1 fails, so the chain moves on to
     * long_cert, other_qualifications or the final submit.
     */
    public void uploadBaseInfoImage(String fileKey, String filePath,int position) {
        OkGo.<String>post("http://api.example/index/upload")
                .params("file", new File(filePath)) // 文件参数
                .tag(this).client(OkHttpClientUtil.getOkHttpClient(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Logger.e("" + data);
                        UploadFileBean uploadFileBean = gson.fromJson(data, UploadFileBean.class);
                        // Only code 200 with a non-null URL advances the chain. Any other code
                        // shows the server message, and no later upload or submit runs.
                        if (uploadFileBean.getCode() == 200) {
                            if (uploadFileBean.getData() != null && uploadFileBean.getData().getUrl() != null) {
                                jsonObject.put(fileKey,uploadFileBean.getData().getUrl());
                                if (position < baseInformationFragment.baseInformationFileList.size() - 1) {
                                    uploadBaseInfoImage(baseInformationFragment.baseInformationFileList.get(position + 1).getFileKey(),baseInformationFragment.baseInformationFileList.get(position + 1).getFileName(),position + 1);
                                } else {
                                    // long_cert paths go first. other_qualifications is reached
                                    // from here only when long_cert is empty; otherwise
                                    // uploadAssociationCertificateImage starts it after its own
                                    // last file.
                                    if (!TextUtils.isEmpty(supplementaryMaterialsFragment.imageFilesMap.get("long_cert"))) {
                                        String[] paths = supplementaryMaterialsFragment.imageFilesMap.get("long_cert").split(",");
                                        uploadAssociationCertificateImage(paths,paths[0],0);
                                    }else if (TextUtils.isEmpty(supplementaryMaterialsFragment.imageFilesMap.get("long_cert"))
                                            &&!TextUtils.isEmpty(supplementaryMaterialsFragment.imageFilesMap.get("other_qualifications"))){
                                        String[] paths = supplementaryMaterialsFragment.imageFilesMap.get("other_qualifications").split(",");
                                        uploadOtherRelevantQualificationsImage(paths,paths[0],0);
                                    }else {
                                        // With no supplementary images, the body is submitted
                                        // right after the base files.
                                        mvpPresenter.commitSupplierAuth(SupplierAuthActivity.this,jsonObject.toJSONString());
                                    }
                                }
                            }
                        } else {
                            Toaster.showShort(uploadFileBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport error only shows a toast, and nothing is submitted.
                        Toaster.showShort(getResources().getString(R.string.failed_to_supplier_auth));

                    }
                });
    }
    /**
     * Uploads the long_cert paths in order and joins the returned URLs with commas. With paths a
     * and b returning u1 and u2, the builder holds "u1,u2,", the last comma is removed, and
     * long_cert is set to "u1,u2".
     */
    public void uploadAssociationCertificateImage(String[] paths, String filePath,int position) {
        // Clearing at position 0 keeps URLs from an earlier commit attempt out of this one.
        if (position==0){
            associationCertificateImages.delete(0,associationCertificateImages.length());
        }
        OkGo.<String>post("http://api.example/index/upload")
                .params("file", new File(filePath)) // 文件参数
                .tag(this).client(OkHttpClientUtil.getOkHttpClient(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Logger.e("" + data);
                        UploadFileBean uploadFileBean = gson.fromJson(data, UploadFileBean.class);
                        if (uploadFileBean.getCode() == 200) {
                            if (uploadFileBean.getData() != null && uploadFileBean.getData().getUrl() != null) {
                                associationCertificateImages.append(uploadFileBean.getData().getUrl()+",");
                                if (position < paths.length - 1) {
                                    uploadAssociationCertificateImage(paths,paths[position + 1],position+1);
                                } else {
                                    // Trims the trailing comma left by the last append.
                                    if (associationCertificateImages.length() > 0) {
                                        associationCertificateImages = associationCertificateImages.deleteCharAt(associationCertificateImages.length() - 1);
                                    }
                                    jsonObject.put("long_cert",associationCertificateImages.toString());
                                    // Continues with other_qualifications when it has paths;
                                    // otherwise submits now.
                                    if (!TextUtils.isEmpty(supplementaryMaterialsFragment.imageFilesMap.get("other_qualifications"))) {
                                        String[] paths = supplementaryMaterialsFragment.imageFilesMap.get("other_qualifications").split(",");
                                        uploadOtherRelevantQualificationsImage(paths,paths[0],0);
                                    }else {
                                        mvpPresenter.commitSupplierAuth(SupplierAuthActivity.this,jsonObject.toJSONString());
                                    }
                                }
                            }
                        } else {
                            Toaster.showShort(uploadFileBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toaster.showShort(getResources().getString(R.string.failed_to_supplier_auth));

                    }
                });
    }
    /**
     * Follows the same pattern as the long_cert chain but for other_qualifications. It is always
     * the last stage, so its final success always ends in a submit.
     */
    public void uploadOtherRelevantQualificationsImage(String[] paths, String filePath,int position) {
        if (position==0){
            otherRelevantQualificationsImages.delete(0,otherRelevantQualificationsImages.length());
        }
        OkGo.<String>post("http://api.example/index/upload")
                .params("file", new File(filePath)) // 文件参数
                .tag(this).client(OkHttpClientUtil.getOkHttpClient(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Logger.e("" + data);
                        UploadFileBean uploadFileBean = gson.fromJson(data, UploadFileBean.class);
                        if (uploadFileBean.getCode() == 200) {
                            if (uploadFileBean.getData() != null && uploadFileBean.getData().getUrl() != null) {
                                otherRelevantQualificationsImages.append(uploadFileBean.getData().getUrl()+",");
                                if (position < paths.length - 1) {
                                    uploadOtherRelevantQualificationsImage(paths,paths[position+1],position+1);
                                }else {
                                    if (otherRelevantQualificationsImages.length() > 0) {
                                        otherRelevantQualificationsImages = otherRelevantQualificationsImages.deleteCharAt(otherRelevantQualificationsImages.length() - 1);
                                    }
                                    jsonObject.put("other_qualifications",otherRelevantQualificationsImages.toString());
                                    // By now the body holds the base file URLs, plus long_cert and
                                    // other_qualifications when they had images.
                                    mvpPresenter.commitSupplierAuth(SupplierAuthActivity.this,jsonObject.toJSONString());
                                }
                            }
                        } else {
                            Toaster.showShort(uploadFileBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toaster.showShort(getResources().getString(R.string.failed_to_supplier_auth));

                    }
                });
    }

}
