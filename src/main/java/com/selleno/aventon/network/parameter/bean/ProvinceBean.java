/*
 * Plain holder for a region entry with id, parentId, level, and zh and en names.
 */
package com.selleno.aventon.network.parameter.bean;

public class ProvinceBean {
    public String id;
    public String parentId;
    public String level;
    public String zh;
    public String en;
}
