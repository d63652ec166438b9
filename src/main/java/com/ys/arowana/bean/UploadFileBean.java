/*
 * Maps the upload reply's JSON onto code, msg and a nested DataBean that carries the stored file's
 * url.
 */
package com.ys.arowana.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Plain (unsealed) reply of the file upload: code, msg and the stored file's URL.
 */
public class UploadFileBean {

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
     * getData returns null when the reply has no data key, so it must be checked before getUrl is
     * called.
     */
    public static class DataBean {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
