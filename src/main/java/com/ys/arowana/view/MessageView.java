/*
 * Callback pairs for the message list and for setting a message read; each success gets a string.
 */
package com.ys.arowana.view;

public interface MessageView {
    void getMessageListSuccess(String data);
    void getMessageListFailed();

    void setMessageReadSuccess(String data);
    void setMessageReadFailed();
}
