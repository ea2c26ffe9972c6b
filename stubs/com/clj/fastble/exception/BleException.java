// Stand-in for FastBle's BleException (com.clj.fastble is not served): the failure a callback reports.
package com.clj.fastble.exception;

public class BleException {

    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{" + description + "}";
    }
}
