/*
 * Plain data holder: a list of rows, each with a display title and a drawable resource id.
 */
package com.selleno.aventon.modules.my.support.bean;

import java.util.List;

public class SupportListBen {
    public List<SupportList> list;

    public static class SupportList {
        public String title;
        public int iconId;
    }
}
