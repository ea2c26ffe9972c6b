/*
 * Plain holder for a single token string, with no logic.
 */
package com.selleno.aventon.network.parameter.bean;

public class UserBean {

    public String token;
}
