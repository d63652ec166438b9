package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A sponsorship class. id is an int because it travels as the int extra "classId".
 */
public class SponsorSupportClassBean {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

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
}
