// Stand-in for the com.github.gzuliyujiang.wheelpicker library (wheel picker): receives the picked option.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
