/*
 * Wheel adapter over CountryBean items that shows each country's en or zh name, chosen once by the
 * isEn flag passed to the constructor.
 */
package com.selleno.aventon.base.common.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.selleno.aventon.network.parameter.bean.CountryBean;

import java.util.List;

/**
 * 国家滚轮：英文环境显示 en，否则显示 zh。
 */
public class CountryWheelAdapter implements WheelAdapter<String> {

    private final List<CountryBean> list;
    private final boolean isEn;

    public CountryWheelAdapter(List<CountryBean> list, boolean isEn) {
        this.list = list;
        this.isEn = isEn;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= list.size()) {
            // Out-of-range indexes give an empty string instead of throwing.
            return "";
        }
        CountryBean bean = list.get(index);
        return isEn ? bean.en : bean.zh;
    }

    @Override
    public int indexOf(String o) {
        // Compares with the displayed name and returns the first match, so with isEn true a zh
        // name gives -1, as does null.
        for (int i = 0; i < list.size(); i++) {
            if (o != null && o.equals(getItem(i))) {
                return i;
            }
        }
        return -1;
    }
}
