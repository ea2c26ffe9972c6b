/*
 * Holds a point rule with the int fields enabled, have, id and value and the string fields icon
 * and title. Its toString quotes only the two string fields.
 */
package com.selleno.aventon.network.parameter.bean;

public class TAccPointRuleBean {
    public int enabled;
    public int have;
    public String icon;
    public int id;
    public String title;
    public int value;

    @Override
    public String toString() {
        return "TAccPointRuleBean{" +
                "enabled=" + enabled +
                ", have=" + have +
                ", icon='" + icon + '\'' +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", value=" + value +
                '}';
    }
}
