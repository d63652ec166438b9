/*
 * Holds one competition group. id and name come from Gson, and the three-argument constructor lets
 * code build a group locally with its selection already set.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A competition group for the class strip. selected is client state only; the server never sends it.
 */
public class AuditionCompetitionClassifyBean {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * transient makes Gson skip this field both ways, so a decoded group always starts as false
     * and serialized JSON never contains it.
     */
    private transient boolean selected;

    public AuditionCompetitionClassifyBean() {
    }

    public AuditionCompetitionClassifyBean(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
