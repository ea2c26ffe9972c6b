/*
 * Groups a paged ranking list with the current user's own entry. The page inherits its paging
 * fields from AllResBean, and both entry types read a missing mileage as 0.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import java.util.List;

public class BikeRankBean {

    public RankPage rankPage;
    public Me me;

    public static class RankPage extends AllResBean {
        public List<RankPageList> list;
    }

    public static class RankPageList {
        public String nickName, mileage, headName;

        public double getMileage() {
            return TextUtils.isEmpty(mileage) ? 0 : Double.parseDouble(mileage);
        }
    }

    public static class Me {
        public String nickName, mileage, headName, up, rank;

        public boolean getUp() {
            // Counts as up for zero or any positive value: "0" gives true, "-2" gives false, and
            // null or empty gives false.
            return !TextUtils.isEmpty(up) && Double.parseDouble(up) >= 0;
        }

        public double getMileage() {
            return TextUtils.isEmpty(mileage) ? 0 : Double.parseDouble(mileage);
        }
    }

}
