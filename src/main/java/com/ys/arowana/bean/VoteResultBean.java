/*
 * Decodes one game's vote ranking as a list of RankDTO rows. Gson keeps the rows in the order of
 * the JSON array, so the list's order is the server's ranking order. Each row carries the
 * entrant's display fields and its score as text.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The vote ranking of one game.
 */
public class VoteResultBean {

    /**
     * Null when the reply has no rank key, and empty for an empty array. Both cases mean there are
     * no rows to show.
     */
    @SerializedName("rank")
    private List<RankDTO> rank;

    public List<RankDTO> getRank() {
        return rank;
    }

    public void setRank(List<RankDTO> rank) {
        this.rank = rank;
    }

    public static class RankDTO {
        /**
         * true when the fish advances; star is the bonus mark shown beside it.
         */
        @SerializedName("up")
        private boolean up;
        /**
         * star is text and is null when absent.
         */
        @SerializedName("star")
        private String star;
        /**
         * number is text, so an entry number such as "007" keeps its leading zeros.
         */
        @SerializedName("number")
        private String number;
        @SerializedName("image")
        private String image;
        @SerializedName("user_address")
        private String userAddress;
        @SerializedName("user_phone")
        private String userPhone;
        /**
         * score arrives as a string, unlike the int scores in MyFishDetailBean. It cannot be
         * summed or compared numerically without parsing first.
         */
        @SerializedName("score")
        private String score;
        @SerializedName("user_name")
        private String userName;

        /**
         * Gson reads up as a JSON boolean, and a row without the key stays false, which means it
         * does not advance.
         */
        public boolean isUp() {
            return up;
        }

        public void setUp(boolean up) {
            this.up = up;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
