/*
 * Pairs a bike name with an id. The constructor takes carName first, then id.
 */
package com.selleno.aventon.network.parameter.req;

public class BikeInfoBody {
    public String carName;
    public String id;

    public BikeInfoBody(String carName, String id) {
        this.carName = carName;
        this.id = id;
    }
}
