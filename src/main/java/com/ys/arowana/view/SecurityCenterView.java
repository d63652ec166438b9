/*
 * Callback pairs for getting a code, editing information and deleting the account; each success
 * carries a string.
 */
package com.ys.arowana.view;

public interface SecurityCenterView {
    void getCodeSuccess(String data);
    void getCodeFailed();

    void editMyInformationSuccess(String data);
    void editMyInformationFailed();

    void deleteAccountSuccess(String data);
    void deleteAccountFailed();
}
