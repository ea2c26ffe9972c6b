/*
 * Carries paging fields as strings and turns each into an int when read, using a default when the
 * string is null or empty.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

public class AllResBean {
    public String pageNum;
    public String pageSize;
    public String pages;
    public String total;

    public int getPageNum() {
        // The defaults differ by field: page number and pages fall back to 1, page size to 10 and
        // total to 0. Non-numeric text throws NumberFormatException.
        return !TextUtils.isEmpty(pageNum) ? Integer.parseInt(pageNum) : 1;
    }

    public int getPageSize() {
        return !TextUtils.isEmpty(pageSize) ? Integer.parseInt(pageSize) : 10;
    }

    public int getPages() {
        return !TextUtils.isEmpty(pages) ? Integer.parseInt(pages) : 1;
    }

    public int getTotal() {
        return !TextUtils.isEmpty(total) ? Integer.parseInt(total) : 0;
    }
}
