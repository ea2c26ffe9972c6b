/*
 * Contract that SupportActivity implements; it adds nothing beyond BaseListView.
 */
package com.selleno.aventon.modules.my.support;

import com.selleno.aventon.base.common.BaseListView;

public interface SupportView extends BaseListView {
}
