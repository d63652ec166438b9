/*
 * Three success and failure callback pairs, for the audition button state, the banner and the
 * news; each success receives its payload as a string.
 */
package com.ys.arowana.view;

public interface HomePageView {
    void getAuditionButtonIsOpenSuccess(String data);
    void getAuditionButtonIsOpenFailed();

    void getHomePageBannerSuccess(String data);
    void getHomePageBannerFailed();

    void getHomePageNewsSuccess(String data);
    void getHomePageNewsFailed();
}
