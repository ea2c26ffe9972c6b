/*
 * Plain holder for an email and password pair, with no logic.
 */
package com.selleno.aventon.network.parameter.bean;

public class RegisterCustomer {
    public String email;
    public String password;
}
