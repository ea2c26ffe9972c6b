/*
 * Wheel adapter over a plain list of strings.
 */
package com.selleno.aventon.base.common.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 字符串列表的滚轮适配器
 */
public class StringWheelAdapter implements WheelAdapter<String> {

    private final List<String> items;

    public StringWheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes show as an empty string.
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    @Override
    public int indexOf(String o) {
        // Matches by equals, so a duplicate maps to its first occurrence and a missing value gives
        // -1.
        return items.indexOf(o);
    }
}
