/*
 * Describes a country with its names, parent, level and province list, plus two derived checks.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import java.util.List;

public class CountryBean {
    public String id;
    public String en;
    public String zh;
    public String parentId;
    public String level;

    public List<ProvinceBean> provinceList;

    /**
     * Returns the first character of en, or "" when en is null or empty; "France" gives "F".
     */
    public String getInitial(){
        return TextUtils.isEmpty(en) ? "" : en.substring(0, 1);
    }

    public boolean isUs(){
        return !TextUtils.isEmpty(this.id) && this.id.equals("128473");
    }
}
