/*
 * Holds one page of news items. Each item has a title, a publish time, a type and two body fields,
 * and only one of the body fields applies per item.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of news.
 */
public class NewsBean {

    /**
     * Null when the reply has no list key, and empty for an empty array.
     */
    @SerializedName("list")
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
        @SerializedName("title")
        private String title;
        /**
         * pub_time stays as the server's text; nothing here parses or reformats it.
         */
        @SerializedName("pub_time")
        private String pubTime;
        /**
         * 1 = details holds the text, 2 = url holds the page.
         */
        @SerializedName("type")
        private int type;
        /**
         * details is meant to be read when type is 1, and url when type is 2.
         */
        @SerializedName("details")
        private String details;
        @SerializedName("url")
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
