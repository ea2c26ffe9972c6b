/*
 * Gives the help list screen its own view type without adding anything to BaseListView's
 * callbacks.
 */
package com.selleno.aventon.modules.car.help;

import com.selleno.aventon.base.common.BaseListView;

public interface HelpView extends BaseListView {
}
