/*
 * Callback pair for committing supplier auth; only success receives string data.
 */
package com.ys.arowana.view;

public interface SupplierAuthView {
    void commitSupplierAuthSuccess(String data);
    void commitSupplierAuthFailed();
}
