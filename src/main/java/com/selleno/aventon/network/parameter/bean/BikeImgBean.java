/*
 * Pairs an image URL with a selection flag, both set by the constructor and left public.
 */
package com.selleno.aventon.network.parameter.bean;

public class BikeImgBean {
    public String imgUrl;
    public boolean selectedState;

    public BikeImgBean(String imgUrl, boolean selectedState) {
        this.imgUrl = imgUrl;
        this.selectedState = selectedState;
    }

}
