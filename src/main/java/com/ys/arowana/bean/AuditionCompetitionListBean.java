/*
 * Carries one competition row decoded by Gson. The counts are ints, while play_time and state
 * arrive as text, so state is compared as a string such as "2" and not as a number.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A competition row. state is text "0" to "3" (not started, in progress, ended, in progress).
 */
public class AuditionCompetitionListBean {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("play_time")
    private String playTime;
    /**
     * fish_count and up_num default to 0 when their keys are missing, so a row with no counts
     * shows zeros and not null.
     */
    @SerializedName("fish_count")
    private int fishCount;
    @SerializedName("up_num")
    private int upNum;
    @SerializedName("state")
    private String state;
    /**
     * is_enroll is an int flag, and a row without the key decodes as 0.
     */
    @SerializedName("is_enroll")
    private int isEnroll;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public int getFishCount() {
        return fishCount;
    }

    public void setFishCount(int fishCount) {
        this.fishCount = fishCount;
    }

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getIsEnroll() {
        return isEnroll;
    }

    public void setIsEnroll(int isEnroll) {
        this.isEnroll = isEnroll;
    }
}
