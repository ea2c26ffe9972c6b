package com.selleno.aventon.network.parameter.bean;

import java.util.List;

/**
 * A place query answer of the map provider; AppResponseBodyConverter hands over such bodies whole.
 */
public class GoogleQueryBean {
    public String status;
    public List<Results> results;

    public static class Results {
        public String formatted_address;
        public Geometry geometry;
    }

    public static class Geometry {
        public GoogleNaviBean.BoundsTh location;
    }
}
