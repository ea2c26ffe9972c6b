/*
 * Holds login credentials. The constructor takes email, phone, password and code in that order, so
 * swapped string arguments still compile.
 */
package com.selleno.aventon.network.parameter.req;

public class LoginBody {
    public String email;
    public String phone;
    public String password;
    public String code;

    public LoginBody(String email, String phone, String password, String code) {
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
}
