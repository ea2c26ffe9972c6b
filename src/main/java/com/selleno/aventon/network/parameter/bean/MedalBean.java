/*
 * Plain holder for a medal's name, icon and description, each text with an enName or enDesc
 * variant.
 */
package com.selleno.aventon.network.parameter.bean;

public class MedalBean {

    public String name;
    public String enName;
    public String icon;
    public String desc;
    public String enDesc;
}
