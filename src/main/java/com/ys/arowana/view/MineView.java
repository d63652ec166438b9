/*
 * Three success and failure callback pairs; the audition button success also receives an Activity
 * subclass along with its string data, while every failure takes no arguments.
 */
package com.ys.arowana.view;

import android.app.Activity;

public interface MineView {
    void getAuditionButtonIsOpenSuccess(String data, Class<? extends Activity> cls);
    void getAuditionButtonIsOpenFailed();

    void getMyInformationSuccess(String data);
    void getMyInformationFailed();

    void editMyInformationSuccess(String data);
    void editMyInformationFailed();
}
