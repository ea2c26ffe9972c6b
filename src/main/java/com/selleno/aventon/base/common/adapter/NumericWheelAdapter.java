/*
 * Maps wheel indexes to consecutive numbers and back by plain arithmetic on minValue.
 */
package com.selleno.aventon.base.common.adapter;

import com.contrarywind.adapter.WheelAdapter;

/**
 * min 到 max（含）的数字滚轮，每项显示数字加 label，如 "2021年"。
 */
public class NumericWheelAdapter implements WheelAdapter<String> {

    private final int minValue;
    private final int maxValue;
    private final String label;

    public NumericWheelAdapter(int minValue, int maxValue, String label) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.label = label == null ? "" : label;
    }

    @Override
    public int getItemsCount() {
        // Example: 2000 to 2021 gives 22 items, where index 0 is "2000年" and index 21 is "2021年".
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return (minValue + index) + label;
        }
        return "";
    }

    @Override
    public int indexOf(String o) {
        try {
            // Drops as many trailing characters as the label has, then subtracts minValue, so
            // "2021年" gives 2021 - 2000 = 21; null, too-short or non-numeric text falls into the
            // catch and gives -1.
            return Integer.parseInt(o.substring(0, o.length() - label.length())) - minValue;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
