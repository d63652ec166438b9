/*
 * Callback pair for user info; success passes a string and failure passes nothing.
 */
package com.ys.arowana.view;

public interface MainView {
    void getUserInfoSuccess(String data);
    void getUserInfoFailed();
}
