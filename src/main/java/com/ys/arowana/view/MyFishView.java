/*
 * Success and failure callbacks for fish data, with a string on success.
 */
package com.ys.arowana.view;

public interface MyFishView {
    void getMyFishSuccess(String data);
    void getMyFishFailed();
}
