/*
 * Plain holder for a list of photo strings, with no logic.
 */
package com.selleno.aventon.network.parameter.bean;

import java.util.List;

public class MyInfoBean {

    public List<String> photos;
}
