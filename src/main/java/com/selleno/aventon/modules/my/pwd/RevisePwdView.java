package com.selleno.aventon.modules.my.pwd;

import com.selleno.aventon.base.common.BaseView;

public interface RevisePwdView extends BaseView {

    /**
     * Called once the server has taken the new password.
     */
    void revisePwdSuccess();
}
