/*
 * A paged list of exception entries that inherits its paging fields from AllResBean.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import com.selleno.aventon.base.common.utils.CalendarUtil;

import java.util.List;

public class BikerExceptionBean extends AllResBean {
    public List<BikerException> list;

    public static class BikerException {
        public String id, code, createTime, carName, read;

        public boolean getRead() {
            // True only when read parses to 0; null or empty gives false.
            return !TextUtils.isEmpty(read) && Integer.parseInt(read) == 0;
        }

        public String getCreateTime() {
            // A null createTime throws here, since there is no empty check.
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
    }

}
