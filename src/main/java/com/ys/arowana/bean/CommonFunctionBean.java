package com.ys.arowana.bean;

/**
 * One cell of the profile tab's function grid: its label and a drawable resource id for the icon.
 */
public class CommonFunctionBean {

    private String name;
    private int icon;

    public CommonFunctionBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
