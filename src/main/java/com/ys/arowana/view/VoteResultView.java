/*
 * Success and failure callbacks for vote results, with a string on success.
 */
package com.ys.arowana.view;

public interface VoteResultView {
    void getVoteResultSuccess(String data);
    void getVoteResultFailed();
}
