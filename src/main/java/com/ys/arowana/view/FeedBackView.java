/*
 * Callback pair for committing feedback; only the success side receives string data.
 */
package com.ys.arowana.view;

public interface FeedBackView {
    void commitFeedBackSuccess(String data);
    void commitFeedBackFailed();
}
