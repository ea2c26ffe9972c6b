/*
 * Holds a user's push alias. It has no constructor, so its fields are assigned directly.
 */
package com.selleno.aventon.network.parameter.req;

public class PushAliasBody {
    public String userId;
    public String alias;
    public String id;   //编辑时传
}
