/*
 * View contract for the watch list screen; it adds nothing to BaseView.
 */
package com.selleno.aventon.modules.login.bind;

import com.selleno.aventon.base.common.BaseView;

public interface WatchChooseView extends BaseView {
}
