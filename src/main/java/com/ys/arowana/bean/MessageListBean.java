/*
 * Holds one page of the user's messages as ListDTO rows under the JSON key list. The list is null
 * when the key is absent and empty for an empty array.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's messages. ListDTO is also the message detail reply and the event that
 * marks a row read.
 */
public class MessageListBean {

    @SerializedName("list")
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
        /**
         * An int, so rows and events compare by value.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("remark")
        private String remark;
        @SerializedName("create_time")
        private String createTime;
        /**
         * is_read decodes as a JSON boolean and defaults to false when the key is absent. Callers
         * reach it through isIsRead and setIsRead.
         */
        @SerializedName("is_read")
        private boolean isRead;

        /**
         * The public no-arg constructor lets code build a row directly. For example, an event that
         * sets only id = 7 leaves title, remark and createTime null and isRead false, and it still
         * matches the row whose id is 7.
         */
        public ListDTO() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }
    }
}
