package com.selleno.aventon.base.common.enums;

/**
 * 状态栏的模式
 */
public enum StatusBarMode {
    /**
     * 不修改状态栏颜色
     */
    None,
    /**
     * 使用固定的颜色作为状态栏颜色
     */
    Color,
    /**
     * 中间无缝隙的悬浮，用图片当做悬浮的背景
     */
    Screen,
    /**
     * 状态栏颜色渐变
     */
    Gradual
}
