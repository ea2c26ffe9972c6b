/*
 * Pairs a bike id with a code as a request body. The no-argument constructor leaves both null.
 */
package com.selleno.aventon.network.parameter.req;

public class BikeExceptionBody {

    public String bikeId;
    public String code;

    public BikeExceptionBody(String bikeId, String code) {
        this.bikeId = bikeId;
        this.code = code;
    }

    public BikeExceptionBody() {
    }
}
