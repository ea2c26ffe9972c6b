/*
 * View contract for the forgot-password screen; it adds nothing to BaseView.
 */
package com.selleno.aventon.modules.login.forget;

import com.selleno.aventon.base.common.BaseView;

public interface ForgetPwdView extends BaseView {
}
