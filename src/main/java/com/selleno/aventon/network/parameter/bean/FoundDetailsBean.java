/*
 * Carries a single list of photo strings and has no behavior of its own.
 */
package com.selleno.aventon.network.parameter.bean;

import java.util.List;

public class FoundDetailsBean {

    public List<String> photos;
}
