/*
 * Gson fills messageNumber and the banner list from the keys named below. BannerDTO describes one
 * page: its image, its title and where a tap leads.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home page banner reply: the unread message count and the banner pages.
 */
public class HomePageBannerBean {

    @SerializedName("message_number")
    private int messageNumber;
    /**
     * Stays null when the reply has no banner key. An empty JSON array gives an empty list, so
     * callers that iterate it must handle both cases.
     */
    @SerializedName("banner")
    private List<BannerDTO> banner;

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    public List<BannerDTO> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerDTO> banner) {
        this.banner = banner;
    }

    public static class BannerDTO {
        @SerializedName("image")
        private String image;
        @SerializedName("title")
        private String title;
        /**
         * The tap target. It is read together with jumpType, which decides how the text is used.
         */
        @SerializedName("jump")
        private String jump;
        /**
         * 1 opens jump as a web link.
         */
        @SerializedName("jump_type")
        private int jumpType;

        /**
         * image holds the picture reference exactly as the server sent it.
         */
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJump() {
            return jump;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }
    }
}
