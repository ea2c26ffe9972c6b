/*
 * Empty view contract for the about screen; all of its methods come from BaseView.
 */
package com.selleno.aventon.modules.my.about;

import com.selleno.aventon.base.common.BaseView;

public interface AboutView extends BaseView {
}
