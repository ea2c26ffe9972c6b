/*
 * Contract through which a presenter passes a BleSearchBean result to the screen.
 */
package com.selleno.aventon.modules.login.ble;

import com.selleno.aventon.base.common.BaseView;

public interface BleSearchView extends BaseView {

    void bikeModelBeanSuccess(BleSearchBean bleSearchBean);
}
