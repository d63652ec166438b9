package com.xinioa.common.base;

/**
 * The reply envelope of every API call: {"code":..,"msg":..,"data":..,"sign":..}. On the wire data
 * is sealed and sign carries its key; after ResponseDecryptUtil, data is the plain JSON text.
 */
public class CommonResult {
    private int code;
    private String msg;
    private String data;
    private String sign;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
