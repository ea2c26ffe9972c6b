/*
 * Holds a title and a hint string, both set once through the constructor.
 */
package com.selleno.aventon.network.parameter.bean;

public class AboutBikeBean {
    public String hint;
    public String title;

    public AboutBikeBean(String hint, String title) {
        this.hint = hint;
        this.title = title;
    }
}
