/*
 * View contract the presenter calls with the fetched point action list or a failure.
 */
package com.selleno.aventon.modules.my.integral.details;

import com.selleno.aventon.base.common.BaseListView;
import com.selleno.aventon.network.parameter.bean.TAccPointActionBean;

import java.util.List;

public interface IntegralDetailsView extends BaseListView {

    /**
     * 积分明细多项
     */
    void getTAccPointActionSuccess(List<TAccPointActionBean> bean);

    /**
     * Failure callback for the point action list request.
     */
    void getTAccPointActionFail();
}
