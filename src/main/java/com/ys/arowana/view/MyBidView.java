/*
 * Success and failure callbacks for the bid list, with string data on success.
 */
package com.ys.arowana.view;

public interface MyBidView {
    void getMyBidListSuccess(String data);
    void getMyBidListFailed();
}
