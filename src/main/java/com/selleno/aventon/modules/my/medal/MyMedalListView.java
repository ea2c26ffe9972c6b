/*
 * Callbacks through which MyMedalListPresenter reports a loaded medal list or a failed load.
 */
package com.selleno.aventon.modules.my.medal;

import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.network.parameter.bean.MedalBean;

import java.util.List;

public interface MyMedalListView extends BaseView {

    void setSuccess(List<MedalBean> medalBeanList);

    void setFail();
}
