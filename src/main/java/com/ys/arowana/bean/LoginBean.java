package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The data of a login reply: the token later requests carry.
 */
public class LoginBean {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
