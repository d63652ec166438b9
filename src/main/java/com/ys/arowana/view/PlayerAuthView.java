/*
 * Callback pair for committing player auth; only success receives string data.
 */
package com.ys.arowana.view;

public interface PlayerAuthView {
    void commitPlayerAuthSuccess(String data);
    void commitPlayerAuthFailed();
}
