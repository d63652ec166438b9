/*
 * Success and failure callbacks for app version info; success carries a string.
 */
package com.ys.arowana.view;

public interface AboutUsView {
    void getAppVersionInfoSuccess(String data);
    void getAppVersionInfoFailed();
}
