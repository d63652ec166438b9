/*
 * An EditText that reformats its own text as a money amount after each edit. A leading point
 * becomes "0.", and a typed leading zero becomes "0." or "0." plus the next digit. Anything past
 * two decimal places is cut off. beforeTextChanged records the old length so that afterTextChanged
 * can tell typing from deleting.
 */
package com.ys.arowana.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AmountEditText extends AppCompatEditText implements TextWatcher {

    /**
     * These hold the lengths before and after the latest edit; afterLength > beforeLength means
     * characters were added, so deleting back to "0" is left alone.
     */
    private int beforeLength = 0;
    private int afterLength = 0;

    public AmountEditText(Context context) {
        super(context);
        this.addTextChangedListener(this);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeLength = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        afterLength = s.length();
        if (s.toString().startsWith(".")) { //输入的是 .
            // The listener is detached during the rewrite so that setText does not re-enter
            // afterTextChanged.
            this.removeTextChangedListener(this);
            setText("0.");
            // 设置EditText中光标在最后的位置
            setSelection(this.getText().toString().length());
            this.addTextChangedListener(this);
        }

        // For example, on an empty field typing 0 gives before 0 and after 1, so the text is
        // rewritten to "0.".
        if (afterLength > beforeLength && s.toString().length() == 1 && s.toString().startsWith("0")) { //输入的是 0 开头
            this.removeTextChangedListener(this);
            setText("0.");
            // 设置EditText中光标在最后的位置
            setSelection(this.getText().toString().length());
            this.addTextChangedListener(this);
        }

        // For example, with "0" left after a deletion, typing 7 gives "07", which is rewritten to
        // "0.7".
        if (afterLength > beforeLength && s.toString().length() == 2 && s.toString().startsWith("0")) {//输入的是 0x 的情况,x不能为 .，否则递归
            String secondChar = s.toString().substring(1, 2);
            if (secondChar.equals(".")) { //第二位为 . 时置空
                secondChar = "";
            }
            this.removeTextChangedListener(this);
            setText("0." + secondChar);
            setSelection(this.getText().toString().length());
            this.addTextChangedListener(this);
        }
        String text = s.toString();
        if (text.contains(".")) {//小数点后两位
            int index = text.indexOf(".");
            // For example, with "12.345" the index is 2 and 6 - 2 = 4 > 3, so the text becomes
            // substring(0, 5), "12.34".
            if (text.length() - index > 3) { //截取字符串后面.00以后的
                text = text.substring(0, index + 3);
                // The listener stays attached here, so this setText runs afterTextChanged again;
                // the shortened text has at most two decimals and is not cut again.
                setText(text);
                setSelection(text.length()); //游标设置到setText末尾
            }
        }
    }
}
