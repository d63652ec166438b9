/*
 * Success and failure callbacks for login and for getting a code; each success carries a string.
 */
package com.ys.arowana.view;

public interface LoginView {
    void loginSuccess(String data);
    void loginFailed();

    void getCodeSuccess(String data);
    void getCodeFailed();
}
