/*
 * A plain holder of five string fields, with no logic or defaults.
 */
package com.selleno.aventon.network.parameter.bean;

public class BikeBean {
    public String  read;
    public String  code;
    public String  name;
    public String  desc;
    public String  solve;
}
