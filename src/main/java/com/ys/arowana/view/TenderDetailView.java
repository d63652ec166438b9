/*
 * Success and failure callbacks for tender details, with a string on success.
 */
package com.ys.arowana.view;

public interface TenderDetailView {
    void getTenderDetailSuccess(String data);
    void getTenderDetailFailed();
}
