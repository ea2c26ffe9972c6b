/*
 * Callback through which the presenter delivers each decoded voltage and current pair to the
 * screen.
 */
package com.selleno.aventon.modules.login.collection;

import com.selleno.aventon.base.common.BaseView;

public interface DataView extends BaseView {
    void cmdF1Value(float vValue, float aValue);
}
