package com.selleno.aventon.base.common;

/**
 * MVP 视图接口，Presenter 通过 get() 拿到它。
 */
public interface BaseView {

    BaseActivity getBaseActivity();
}
