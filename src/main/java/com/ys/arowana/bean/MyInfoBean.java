/*
 * Holds a single user profile decoded by Gson, mapping snake_case keys such as auth_state and
 * supplier_idcard_number onto private fields through @SerializedName. The getters and setters only
 * read and replace fields, so each value reaches callers exactly as the JSON delivered it, with no
 * trimming, formatting or checks.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

public class MyInfoBean {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;
    /**
     * A String, so a leading zero or plus sign survives; a numeric type would drop it.
     */
    @SerializedName("phone")
    private String phone;
    /**
     * auth_state and supplier_state are boxed Integer and stay null when the key is missing, so
     * compare them with equals or check for null before unboxing.
     */
    @SerializedName("auth_state")
    private Integer authState;
    @SerializedName("auth_remark")
    private String authRemark;
    @SerializedName("auth_idcard_name")
    private String authIdcardName;
    @SerializedName("auth_enterprise_name")
    private String authEnterpriseName;
    @SerializedName("supplier_state")
    private Integer supplierState;
    @SerializedName("supplier_remark")
    private String supplierRemark;
    @SerializedName("supplier_level")
    private String supplierLevel;
    @SerializedName("supplier_enterprise_name")
    private String supplierEnterpriseName;
    /**
     * Id-card numbers are kept as text, so no digits are lost to numeric range: any value longer
     * than 10 digits would already exceed int's maximum of 2147483647.
     */
    @SerializedName("auth_idcard_number")
    private String authIdcardNumber;
    @SerializedName("supplier_idcard_name")
    private String supplierIdcardName;
    @SerializedName("supplier_idcard_number")
    private String supplierIdcardNumber;
    /**
     * fish_count and play_count are primitive int, so a missing key gives 0 rather than null, and
     * a JSON number beyond the int range makes Gson throw during parsing.
     */
    @SerializedName("fish_count")
    private int fishCount;
    @SerializedName("play_count")
    private int playCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getAuthState() {
        return authState;
    }

    public void setAuthState(Integer authState) {
        this.authState = authState;
    }

    public String getAuthRemark() {
        return authRemark;
    }

    public void setAuthRemark(String authRemark) {
        this.authRemark = authRemark;
    }

    public String getAuthIdcardName() {
        return authIdcardName;
    }

    public void setAuthIdcardName(String authIdcardName) {
        this.authIdcardName = authIdcardName;
    }

    public String getAuthEnterpriseName() {
        return authEnterpriseName;
    }

    public void setAuthEnterpriseName(String authEnterpriseName) {
        this.authEnterpriseName = authEnterpriseName;
    }

    public Integer getSupplierState() {
        return supplierState;
    }

    public void setSupplierState(Integer supplierState) {
        this.supplierState = supplierState;
    }

    public String getSupplierRemark() {
        return supplierRemark;
    }

    public void setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
    }

    public String getSupplierLevel() {
        return supplierLevel;
    }

    public void setSupplierLevel(String supplierLevel) {
        this.supplierLevel = supplierLevel;
    }

    public String getSupplierEnterpriseName() {
        return supplierEnterpriseName;
    }

    public void setSupplierEnterpriseName(String supplierEnterpriseName) {
        this.supplierEnterpriseName = supplierEnterpriseName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuthIdcardNumber() {
        return authIdcardNumber;
    }

    public void setAuthIdcardNumber(String authIdcardNumber) {
        this.authIdcardNumber = authIdcardNumber;
    }

    public String getSupplierIdcardName() {
        return supplierIdcardName;
    }

    public void setSupplierIdcardName(String supplierIdcardName) {
        this.supplierIdcardName = supplierIdcardName;
    }

    public String getSupplierIdcardNumber() {
        return supplierIdcardNumber;
    }

    public void setSupplierIdcardNumber(String supplierIdcardNumber) {
        this.supplierIdcardNumber = supplierIdcardNumber;
    }

    public int getFishCount() {
        return fishCount;
    }

    public void setFishCount(int fishCount) {
        this.fishCount = fishCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }
}
