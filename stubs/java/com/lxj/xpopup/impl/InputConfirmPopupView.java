// Stand-in for the com.lxj.xpopup library (XPopup): a confirm popup whose et_input holds the
// given text and hint; confirm reports the entered text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {

    private final CharSequence inputContent;
    private final CharSequence hint;
    private final OnInputConfirmListener inputConfirmListener;
    private EditText etInput;

    public InputConfirmPopupView(Context context, int bindLayoutId, CharSequence title, CharSequence content,
                                 CharSequence inputContent, CharSequence hint,
                                 OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        super(context, bindLayoutId, title, content, null, null, null, cancelListener, false);
        this.inputContent = inputContent;
        this.hint = hint;
        this.inputConfirmListener = inputConfirmListener;
    }

    @Override
    protected void init() {
        super.init();
        etInput = findByName("et_input");
        etInput.setVisibility(VISIBLE);
        etInput.setHint(hint);
        if (inputContent != null) {
            etInput.setText(inputContent);
            etInput.setSelection(etInput.getText().length());
        }
        if (popupInfo.autoFocusEditText) {
            etInput.requestFocus();
        }
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(etInput.getText().toString());
        }
    }
}
