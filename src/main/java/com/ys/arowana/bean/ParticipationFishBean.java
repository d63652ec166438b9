/*
 * Gson fills the image, the contact text and the is_me flag for one entry in a game's field list.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A fish entered in a game; is_me is 1 for the signed-in user's own entry.
 */
public class ParticipationFishBean {

    @SerializedName("image")
    private String image;
    @SerializedName("user_address")
    private String userAddress;
    @SerializedName("user_phone")
    private String userPhone;
    /**
     * An int, so a caller checks is_me == 1 to find its own entry. A missing key decodes as 0 and
     * counts as another user's entry.
     */
    @SerializedName("is_me")
    private int isMe;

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

    public int getIsMe() {
        return isMe;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }
}
