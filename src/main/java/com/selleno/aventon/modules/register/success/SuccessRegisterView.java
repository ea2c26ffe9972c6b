/*
 * View contract for this screen, adding nothing to BaseView.
 */
package com.selleno.aventon.modules.register.success;

import com.selleno.aventon.base.common.BaseView;

public interface SuccessRegisterView extends BaseView {
}
