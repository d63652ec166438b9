/*
 * Callback pairs for the sponsor support class list and the sponsor support list; each success
 * receives a string.
 */
package com.ys.arowana.view;

public interface SponsorSupportView {
    void getSponsorSupportClassListSuccess(String data);
    void getSponsorSupportClassListFailed();

    void getSponsorSupportListSuccess(String data);
    void getSponsorSupportListFailed();
}
