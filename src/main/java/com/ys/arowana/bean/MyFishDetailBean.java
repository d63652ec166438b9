/*
 * Describes one of the user's fish entries as Gson decodes it: names and contact text, image and
 * video references, two int scores and two state fields. play_state and up_state are separate
 * fields, one for the competition stage and one for whether the fish advanced.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's fish in a competition. play_state is text "0" to "3"; up_state 1 means advanced.
 */
public class MyFishDetailBean {

    @SerializedName("play_name")
    private String playName;
    /**
     * number is text, so an entry number keeps any leading zeros.
     */
    @SerializedName("number")
    private String number;
    @SerializedName("user_address")
    private String userAddress;
    @SerializedName("user_phone")
    private String userPhone;
    @SerializedName("image")
    private String image;
    /**
     * Gson builds this class through its implicit no-arg constructor, so the initializer runs
     * first. A reply without a play_state key leaves "" here, and getPlayState then returns ""
     * rather than null. An explicit JSON null still sets null.
     */
    @SerializedName("play_state")
    private String playState = "";
    /**
     * The field keeps its JSON spelling, so the accessors are getUp_state and setUp_state. Any
     * value other than 1 means the fish has not advanced, and a missing key decodes as 0.
     */
    @SerializedName("up_state")
    private int up_state;
    /**
     * append_score and score are separate ints, and this class never adds them together. Both are
     * 0 when absent.
     */
    @SerializedName("append_score")
    private int appendScore;
    @SerializedName("score")
    private int score;
    @SerializedName("video")
    private String video;

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPlayState() {
        return playState;
    }

    public void setPlayState(String playState) {
        this.playState = playState;
    }

    public int getUp_state() {
        return up_state;
    }

    public void setUp_state(int up_state) {
        this.up_state = up_state;
    }

    public int getAppendScore() {
        return appendScore;
    }

    public void setAppendScore(int appendScore) {
        this.appendScore = appendScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
