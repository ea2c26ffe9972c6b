/*
 * Pairs an id with an image URL, set together by its constructor.
 */
package com.selleno.aventon.network.parameter.req;

public class BikeImgBody {
    public String id;
    public String url;

    public BikeImgBody(String id, String url) {
        this.id = id;
        this.url = url;
    }
}
