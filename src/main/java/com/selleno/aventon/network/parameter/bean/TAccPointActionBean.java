/*
 * Holds a point action's createdAt, state, title and value as strings, with a toString that prints
 * all four fields in single quotes.
 */
package com.selleno.aventon.network.parameter.bean;

public class TAccPointActionBean {
    public String createdAt;
    public String state;
    public String title;
    public String value;

    @Override
    public String toString() {
        return "TAccPointActionBean{" +
                "createdAt='" + createdAt + '\'' +
                ", state='" + state + '\'' +
                ", title='" + title + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
