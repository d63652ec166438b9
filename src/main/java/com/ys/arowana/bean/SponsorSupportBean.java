/*
 * Represents another paged list payload: a total count and a list of ListDTO records that Gson
 * fills from snake_case JSON keys through @SerializedName. Each record carries bid-style keys
 * together with a type string and three int flags, and has no nested class object. All access goes
 * through plain getters and setters, so any reading of the values happens in the calling code.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SponsorSupportBean {

    /**
     * Decoded separately from list, and nothing here keeps it equal to the list's size.
     */
    @SerializedName("total")
    private Integer total;
    /**
     * Null if the key is absent or null, and empty for []. The getter hands out this same list
     * object, so edits made through it change the bean.
     */
    @SerializedName("list")
    private List<ListDTO> list;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Shares many key names with BidDetailBean but is a separate class with different field types:
     * create_time and update_time, for example, are Object here but String there.
     */
    public static class ListDTO {

        @SerializedName("id")
        private Integer id;
        /**
         * Object, so its runtime type follows the JSON: a Double for a number, a String for text
         * and null for JSON null.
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
        @SerializedName("min_money")
        private String minMoney;
        @SerializedName("state")
        private Integer state;
        /**
         * win_user_id stays Object here, while win_user_money is a String as in
         * MyBidDetailBean.ListDTO. Reading the id as a number needs a type check, because Gson
         * turns a numeric id such as 5 into the Double 5.0.
         */
        @SerializedName("win_user_id")
        private Object winUserId;
        @SerializedName("win_user_money")
        private String winUserMoney;
        @SerializedName("status")
        private Integer status;
        /**
         * Unlike BidDetailBean, these timestamps are Object, and there are no start_time, end_time
         * or details_text fields, so Gson drops those keys if the JSON carries them.
         */
        @SerializedName("create_time")
        private Object createTime;
        @SerializedName("update_time")
        private Object updateTime;
        @SerializedName("delete_time")
        private Object deleteTime;
        @SerializedName("show_image_text")
        private String showImageText;
        @SerializedName("title_text")
        private String titleText;
        /**
         * type is stored as free text, and this class attaches no meaning to its values.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("bid_time")
        private String bidTime;
        /**
         * The three flags are primitive int, so each reads 0 both when the server sends 0 and when
         * it omits the key.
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

        public String getWinUserMoney() {
            return winUserMoney;
        }

        public void setWinUserMoney(String winUserMoney) {
            this.winUserMoney = winUserMoney;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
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

        public String getShowImageText() {
            return showImageText;
        }

        public void setShowImageText(String showImageText) {
            this.showImageText = showImageText;
        }

        public String getBidTime() {
            return bidTime;
        }

        public void setBidTime(String bidTime) {
            this.bidTime = bidTime;
        }

        public String getTitleText() {
            return titleText;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        /**
         * Returns the raw flag, and turning it into a yes or no decision is left to the caller.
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
         * Returns null when the record had no type key, so a call such as getType().equals(x)
         * would throw; calling equals on the literal avoids that.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
