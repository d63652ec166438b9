/*
 * Holds one bid item decoded by Gson from a JSON object, with snake_case keys bound to camelCase
 * fields through @SerializedName. The item's category arrives as a nested BidClassDTO under the
 * bid_class key. Gson fills the private fields directly by reflection, so the getters and setters
 * are for the rest of the app only and do no checks or conversions. Fields typed Object accept
 * whatever JSON value arrives, while the primitive int fields read back as 0 when their key is
 * absent.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

public class BidDetailBean {

    /**
     * The annotation value, not the Java field name, decides which JSON key is read and written:
     * renaming a field keeps the mapping, but editing the string changes it.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Declared as Object, so any JSON value is accepted and its runtime type depends on the
     * payload: with Gson a number arrives as a Double (3 becomes 3.0), text as a String and JSON
     * null as null. Callers must check the type before casting.
     */
    @SerializedName("race_id")
    private Object raceId;
    @SerializedName("bid_class_id")
    private Integer bidClassId;
    @SerializedName("supplier_level")
    private String supplierLevel;
    @SerializedName("title")
    private String title;
    @SerializedName("describe")
    private String describe;
    @SerializedName("show_image")
    private String showImage;
    @SerializedName("details")
    private String details;
    /**
     * Kept as a String rather than a number, so any arithmetic or comparison needs an explicit
     * parse by the caller, and parsing a blank or non-numeric value throws NumberFormatException.
     */
    @SerializedName("min_money")
    private String minMoney;
    /**
     * Boxed Integer, so a missing or null key leaves it null, and unboxing it in a test such as
     * state == 1 would then throw NullPointerException.
     */
    @SerializedName("state")
    private Integer state;
    /**
     * Object-typed like raceId, whereas MyBidDetailBean.ListDTO reads the same keys as Integer and
     * String, so values cannot be moved between the two beans without conversion.
     */
    @SerializedName("win_user_id")
    private Object winUserId;
    @SerializedName("win_user_money")
    private Object winUserMoney;
    @SerializedName("status")
    private Integer status;
    /**
     * start_time and end_time are Object, while create_time and update_time below are String, so
     * only the latter two can be used directly as text.
     */
    @SerializedName("start_time")
    private Object startTime;
    @SerializedName("end_time")
    private Object endTime;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("delete_time")
    private Object deleteTime;
    @SerializedName("show_image_text")
    private String showImageText;
    @SerializedName("title_text")
    private String titleText;
    @SerializedName("details_text")
    private String detailsText;
    @SerializedName("bid_time")
    private String bidTime;
    /**
     * Decoded into the static nested BidClassDTO below, and stays null when the response omits
     * bid_class or sends null.
     */
    @SerializedName("bid_class")
    private BidClassDTO bidClass;
    /**
     * These three flags are primitive int, so unlike the Integer fields they default to 0 when
     * their keys are absent and cannot report a missing value.
     */
    @SerializedName("is_bid")
    private int isBid;
    @SerializedName("can_bid")
    private int canBid;
    @SerializedName("show_button")
    private int showButton;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getRaceId() {
        return raceId;
    }

    public void setRaceId(Object raceId) {
        this.raceId = raceId;
    }

    public Integer getBidClassId() {
        return bidClassId;
    }

    public void setBidClassId(Integer bidClassId) {
        this.bidClassId = bidClassId;
    }

    public String getSupplierLevel() {
        return supplierLevel;
    }

    public void setSupplierLevel(String supplierLevel) {
        this.supplierLevel = supplierLevel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Object getWinUserId() {
        return winUserId;
    }

    public void setWinUserId(Object winUserId) {
        this.winUserId = winUserId;
    }

    public Object getWinUserMoney() {
        return winUserMoney;
    }

    public void setWinUserMoney(Object winUserMoney) {
        this.winUserMoney = winUserMoney;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Object deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getShowImageText() {
        return showImageText;
    }

    public void setShowImageText(String showImageText) {
        this.showImageText = showImageText;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getDetailsText() {
        return detailsText;
    }

    public void setDetailsText(String detailsText) {
        this.detailsText = detailsText;
    }

    public String getBidTime() {
        return bidTime;
    }

    public void setBidTime(String bidTime) {
        this.bidTime = bidTime;
    }

    public BidClassDTO getBidClass() {
        return bidClass;
    }

    public void setBidClass(BidClassDTO bidClass) {
        this.bidClass = bidClass;
    }

    /**
     * Returns the raw int with no mapping to a boolean, so each caller decides which values count
     * as set.
     */
    public int getIsBid() {
        return isBid;
    }

    public void setIsBid(int isBid) {
        this.isBid = isBid;
    }

    public int getCanBid() {
        return canBid;
    }

    public void setCanBid(int canBid) {
        this.canBid = canBid;
    }

    public int getShowButton() {
        return showButton;
    }

    public void setShowButton(int showButton) {
        this.showButton = showButton;
    }

    /**
     * Static, so Gson and callers can create it without an outer BidDetailBean instance. It is a
     * separate type from MyBidDetailBean.ListDTO.BidClassDTO even though both declare the same
     * keys.
     */
    public static class BidClassDTO {

        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        /**
         * Unlike the outer bean's String create_time, the timestamps here are Object and follow
         * the same Double, String or null rules as the outer Object fields.
         */
        @SerializedName("create_time")
        private Object createTime;
        @SerializedName("update_time")
        private Object updateTime;
        @SerializedName("delete_time")
        private Object deleteTime;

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

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getDeleteTime() {
            return deleteTime;
        }

        public void setDeleteTime(Object deleteTime) {
            this.deleteTime = deleteTime;
        }
    }
}
