/*
 * Event payload with three fields, each false or 0 until assigned.
 */
package com.selleno.aventon.send;

public class LoginEvent {
    public boolean isChangeFragment;
    public int is_request_bike_user_list;
    public boolean isStopBleDisposable;
}
