/*
 * Event payload pairing a push flag with a MsgHotBean, which stays null until set.
 */
package com.selleno.aventon.send;

import com.selleno.aventon.network.parameter.bean.MsgHotBean;

public class MsgHotEvent {
    public boolean isPush;
    public MsgHotBean msgHotBean;


}
