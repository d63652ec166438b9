/*
 * Models a paged list response: a total count plus a list of ListDTO bid records. Gson decodes
 * each record from snake_case JSON keys through @SerializedName, and each record carries its own
 * nested BidClassDTO. Data flows one way, from the JSON into total and list and then out through
 * the getters, with no validation or derived values. ListDTO repeats most keys of BidDetailBean
 * but with several different Java types and extra per-record keys, so the two cannot be turned
 * into each other by a cast.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyBidDetailBean {

    /**
     * Decoded independently of list, and nothing in this class ties it to list.size().
     */
    @SerializedName("total")
    private Integer total;
    /**
     * Null when the JSON omits list or sends null, and an empty list for [], so code that iterates
     * it must handle both cases.
     */
    @SerializedName("list")
    private List<ListDTO> list;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean's contents.
     */
    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list also show
     * up here.
     */
    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Static nested, so Gson can build one instance per JSON object in the list array without an
     * outer MyBidDetailBean.
     */
    public static class ListDTO {

        @SerializedName("id")
        private Integer id;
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
         * Here win_user_id is an Integer and win_user_money a String, whereas BidDetailBean types
         * both as Object. A non-numeric value for win_user_id makes Gson throw during parsing
         * rather than yielding null.
         */
        @SerializedName("win_user_id")
        private Integer winUserId;
        @SerializedName("win_user_money")
        private String winUserMoney;
        @SerializedName("status")
        private Integer status;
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
        /**
         * first, user_id, is_end, is_append and append_money appear only in this record type and
         * have no counterpart in BidDetailBean.
         */
        @SerializedName("first")
        private String first;
        @SerializedName("bid_time")
        private String bidTime;
        /**
         * user_id is a primitive int, so an absent key reads as 0, while the neighbouring is_end
         * and is_append are Integer and read as null in that case.
         */
        @SerializedName("user_id")
        private int userId;
        @SerializedName("is_end")
        private Integer isEnd;
        @SerializedName("is_append")
        private Integer isAppend;
        /**
         * Amount held as text, like min_money and win_user_money, so parse it before summing or
         * comparing: as strings, "100" sorts before "20".
         */
        @SerializedName("append_money")
        private String appendMoney;
        /**
         * Decoded into this ListDTO's own nested BidClassDTO, not BidDetailBean.BidClassDTO, so
         * the two cannot be assigned to each other.
         */
        @SerializedName("bid_class")
        private BidClassDTO bidClass;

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

        public Integer getWinUserId() {
            return winUserId;
        }

        public void setWinUserId(Integer winUserId) {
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

        public String getFirst() {
            return first;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        /**
         * Returns null when is_end was absent, and assigning that result to an int unboxes it and
         * throws NullPointerException.
         */
        public Integer getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(Integer isEnd) {
            this.isEnd = isEnd;
        }

        public Integer getIsAppend() {
            return isAppend;
        }

        public void setIsAppend(Integer isAppend) {
            this.isAppend = isAppend;
        }

        public String getAppendMoney() {
            return appendMoney;
        }

        public void setAppendMoney(String appendMoney) {
            this.appendMoney = appendMoney;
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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public BidClassDTO getBidClass() {
            return bidClass;
        }

        public void setBidClass(BidClassDTO bidClass) {
            this.bidClass = bidClass;
        }

        /**
         * Declares the same five keys as BidDetailBean.BidClassDTO but is a distinct class, so a
         * change to one mapping does not carry over to the other.
         */
        public static class BidClassDTO {

            @SerializedName("id")
            private Integer id;
            @SerializedName("name")
            private String name;
            /**
             * Timestamps are Object, so Gson yields a Double for a number, a String for text and
             * null for JSON null.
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
}
