/*
 * Turns a CommonResult response body into the same JSON with its sign and data fields decrypted.
 * The sign is decrypted with the RSA public key and stored in the static AESEncryptUtil.keyBytes
 * before the AES step on data runs. If the body is empty, or parsing or decryption throws, the
 * original body is returned unchanged.
 */
package com.ys.arowana.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.xinioa.common.base.AESEncryptUtil;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.RSAEncryptUtils;

public class ResponseDecryptUtil {


    public static String decrypt(String body, Gson gson) {
        String resp = body;
        if (!TextUtils.isEmpty(body)) {
            try {
                CommonResult commonResult = gson.fromJson(body, CommonResult.class);
                if(commonResult != null){
                    String sign = commonResult.getSign();
                    String data = commonResult.getData();

                    String sign_decrypt = AESEncryptUtil.keyBytes = RSAEncryptUtils.publicKeyDecrypt(sign);
                    String data_decrypt = AESEncryptUtil.decrypt(data);
                    commonResult.setData(data_decrypt);
                    commonResult.setSign(sign_decrypt);
                    resp = gson.toJson(commonResult);
                    // The log copy has backslash-quote pairs removed; the returned JSON keeps
                    // them.
                    if(data_decrypt!=null){
                        Logger.e("解密后数据：" + data_decrypt.replaceAll("\\\\'",""));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return resp;
    }
}
