/*
 * Two success and failure callback pairs, for classifications and for the list; each success
 * delivers a string.
 */
package com.ys.arowana.view;

public interface AuditionCompetitionView {
    void getAuditionCompetitionClassifySuccess(String data);
    void getAuditionCompetitionClassifyFailed();

    void getAuditionCompetitionListSuccess(String data);
    void getAuditionCompetitionListFailed();
}
