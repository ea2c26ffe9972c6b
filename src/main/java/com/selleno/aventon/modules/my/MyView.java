/*
 * Presenter-facing contract: it exposes the hosting BaseFragment and receives either the loaded
 * MedalBean list or a medal-list failure.
 */
package com.selleno.aventon.modules.my;

import com.selleno.aventon.base.common.BaseFragment;
import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.network.parameter.bean.MedalBean;

import java.util.List;

/**
 * 我的 v层
 */
public interface MyView extends BaseView {

    BaseFragment<MyView> getBaseFragment();

    void medal_list_success(List<MedalBean> medalBeans);

    void medal_list_fail();
}
