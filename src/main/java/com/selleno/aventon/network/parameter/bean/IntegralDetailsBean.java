/*
 * Response carrying a list of entries with an id and a title, on top of whatever AllResBean holds.
 */
package com.selleno.aventon.network.parameter.bean;

import java.util.List;

public class IntegralDetailsBean extends AllResBean {

    public List<LinkList> list;

    public static class LinkList{
        public String id;
        public String title;
    }
}
