/*
 * Gson maps the version check reply onto these fields by the SerializedName keys, and the version
 * payload sits in the nested DataBean.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Plain (unsealed) reply of the app version page: code, msg and the version data.
 */
public class AppVersionInfoBean {

    /**
     * Gson assigns only the keys that are present, so a reply without code leaves this field 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * version_code decodes as an int, so it can be compared numerically with an installed version
     * code. record and note stay as text, and each is null when its key is absent.
     */
    public static class DataBean {
        @SerializedName("record")
        private String record;
        @SerializedName("version_code")
        private int versionCode;
        @SerializedName("note")
        private String note;

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
