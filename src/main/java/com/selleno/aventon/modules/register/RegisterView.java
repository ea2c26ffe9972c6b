/*
 * Contract the presenter uses to toggle the register button's enabled state.
 */
package com.selleno.aventon.modules.register;

import com.selleno.aventon.base.common.BaseView;

public interface RegisterView  extends BaseView {

    void setRegisterBtn(Boolean aBoolean);

}
