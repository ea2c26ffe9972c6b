/*
 * Holds two request services built by Api.getInstance().createService. req is for the main API,
 * and its host can be switched between local, test and default. aventonReq is for the help host
 * and is set only at construction and by aventonHelpBase.
 */
package com.selleno.aventon.network;

import com.selleno.aventon.base.network.network.Api;

public class AppApiManager {

    private AppReq req;

    public AppApiManager() {
        // The default main host and the help host are both set in the constructor, so both getters
        // have a service from the start.
        changerBase();
        aventonHelpBase();
    }

    /**
     * Each switch replaces req with a new service. Callers that already took a service from getReq
     * keep the old host; later getReq calls get the new one.
     */
    public void changerLocal() {
        req = Api.getInstance().createService("http://192.168.2.126:18701", AppReq.class);
    }

    public void changerTest() {
        req = Api.getInstance().createService("http://test.example", AppReq.class);
    }

    public void aventonHelpBase() {
        aventonReq = Api.getInstance().createService("http://help.example", AventonReq.class);
    }

    public void changerBase() {
        req = Api.getInstance().createService("http://api.example", AppReq.class);
    }

    private AventonReq aventonReq;

    public AppReq getReq() {
        return req;
    }

    public AventonReq getAventonReq() {
        return aventonReq;
    }
}
