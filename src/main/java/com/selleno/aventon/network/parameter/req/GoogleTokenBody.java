/*
 * Request body pairing a token with a user id, both set by the constructor.
 */
package com.selleno.aventon.network.parameter.req;

public class GoogleTokenBody {


    public String token;  // 	google授权码
    public String userId;  // 	用户id


    public GoogleTokenBody(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }
}
