package com.selleno.aventon.base.common.enums;

/**
 * 顶部条样式
 */
public enum TopBarType {
    /**
     * Neither the custom TitleBar nor the system Toolbar is used.
     */
    None,
    /**
     * TitleBar 是自定义的类似Toolbar 的控件
     */
    TitleBar,
    /**
     * Toolbar 是系统自带的控件
     */
    Toolbar
}
