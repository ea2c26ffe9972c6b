/*
 * Holds a list of entries, each reduced to an id and a title.
 */
package com.selleno.aventon.network.parameter.bean;

import java.util.List;

public class FQAListBean extends AllResBean{
    public List<FQAList> list;

    public static class FQAList{
        public String id;
        public String title;
    }
}
