/*
 * A plain holder of six string fields; it has no methods or defaults.
 */
package com.selleno.aventon.network.parameter.bean;

public class BikeCodeBean {
    public String  modelId;
    public String  updateBy;
    public String  code;
    public String  desc;
    public String  name;
    public String  solve;
}
