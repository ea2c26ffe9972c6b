/*
 * Contract a main screen implements to receive a SysVersion result from its presenter.
 */
package com.selleno.aventon.modules.main;

import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.network.parameter.bean.SysVersion;

public interface MainView extends BaseView {
    void sys_version(SysVersion obj);
}
