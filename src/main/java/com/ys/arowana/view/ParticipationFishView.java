/*
 * Callback pair for participation fish data; success receives a string payload.
 */
package com.ys.arowana.view;

public interface ParticipationFishView {
    void getParticipationFishSuccess(String data);
    void getParticipationFishFailed();
}
