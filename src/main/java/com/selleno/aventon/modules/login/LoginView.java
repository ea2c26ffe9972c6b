/*
 * Adds loginSuccess to BaseView; LoginPresenter calls it when the last login request succeeds.
 */
package com.selleno.aventon.modules.login;

import com.selleno.aventon.base.common.BaseView;

public interface LoginView extends BaseView {

    void loginSuccess();

}
