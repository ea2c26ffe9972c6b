/*
 * IntegralPresenter's callback: delivers the point-rule list on the main thread after a successful
 * request.
 */
package com.selleno.aventon.modules.my.integral;

import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.network.parameter.bean.TAccPointRuleBean;

import java.util.List;

public interface IntegralView extends BaseView {

    /**
     * 积分规则
     */
    void getTAccPointRuleSuccess(List<TAccPointRuleBean> beans);
}
