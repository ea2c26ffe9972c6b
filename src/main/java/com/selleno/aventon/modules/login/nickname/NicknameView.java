/*
 * Contract the nickname presenter uses to enable or disable the screen's bind button.
 */
package com.selleno.aventon.modules.login.nickname;

import com.selleno.aventon.base.common.BaseView;

public interface NicknameView extends BaseView {
    void setBinding(boolean aBoolean);
}
