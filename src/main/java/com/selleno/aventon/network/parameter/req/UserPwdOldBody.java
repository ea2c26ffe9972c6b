/*
 * Pairs the current password with the new one. The constructor takes the old password first.
 */
package com.selleno.aventon.network.parameter.req;

public class UserPwdOldBody {
    public String oldPassword;
    public String password;

    public UserPwdOldBody(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }
}
