/*
 * Response holding a list of id and title pairs, with the same shape as the list in
 * IntegralDetailsBean.
 */
package com.selleno.aventon.network.parameter.bean;

import java.util.List;

public class IntegralLinkBean extends AllResBean {
    public List<LinkList> list;

    public static class LinkList{
        public String id;
        public String title;
    }

}
