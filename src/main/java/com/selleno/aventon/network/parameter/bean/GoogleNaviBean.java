/*
 * Holds a route result as nested public fields: a status string and a list of routes. Each route
 * has a bounding box and legs, and each leg has a distance, a duration, start and end points and
 * steps. Only getStatus carries logic.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import java.util.List;

public class GoogleNaviBean {
    public String status;
    public List<GoogleAll> routes;
    /**
     * Returns true only when status matches OK ignoring case, so "ok" passes. A null or empty
     * status returns false before equalsIgnoreCase is reached.
     */
    public boolean getStatus(){
        if(TextUtils.isEmpty(status)){
            return false;
        }
        return status.equalsIgnoreCase("OK");
    }
    public static class GoogleAll{
        public Bounds bounds;
        public List<Legs> legs;

    }
    public static class Bounds{
        public BoundsTh northeast;
        public BoundsTh southwest;
    }
    public static class BoundsTh{
        public double lat;
        public double lng;
    }
    public static class Legs{
        public LegsTh distance;
        public LegsTh duration;
        public BoundsTh end_location;
        public BoundsTh start_location;
        public List<Steps> steps;
    }
    public static class LegsTh{
        public String text;
        public String value;
    }
    public static class Steps{
        public LegsTh distance;
        public LegsTh duration;
        public BoundsTh end_location;
        public BoundsTh start_location;
    }
}
