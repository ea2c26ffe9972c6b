/*
 * Callbacks a presenter uses to report one page's result to a paged list screen.
 */
package com.selleno.aventon.base.common;

import com.selleno.aventon.network.parameter.bean.AllResBean;

/**
 * 分页列表视图。
 */
public interface BaseListView extends BaseView {

    void setSuccess(AllResBean bean);

    void setFail();
}
