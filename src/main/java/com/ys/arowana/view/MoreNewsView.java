/*
 * Callback pair for the news list; success hands over a string payload.
 */
package com.ys.arowana.view;

public interface MoreNewsView {
    void getNewsListSuccess(String data);
    void getNewsListFailed();
}
