/*
 * Plain data holder for one CarBleAdapter row. name, unit and hint are always shown. The optional
 * name2/unit2 pair appears only when name2 is non-empty, and the adapter does not read uploadNum.
 */
package com.selleno.aventon.modules.car;

public class CarBleBean {
    public String name;
    public String unit;
    public String hint;

    public String name2;
    public String unit2;

    public String uploadNum;

    public CarBleBean(String name, String unit, String hint) {
        this.name = name;
        this.unit = unit;
        this.hint = hint;
    }

    public CarBleBean(String name, String unit, String hint, String uploadNum) {
        this.name = name;
        this.unit = unit;
        this.hint = hint;
        this.uploadNum = uploadNum;
    }

    /**
     * Leaves every field null; the adapter then shows empty texts and hides the second pair.
     */
    public CarBleBean() {
    }
}
