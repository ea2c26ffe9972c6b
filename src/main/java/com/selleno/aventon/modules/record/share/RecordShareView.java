/*
 * Empty view contract for record sharing that adds nothing to BaseView.
 */
package com.selleno.aventon.modules.record.share;

import com.selleno.aventon.base.common.BaseView;

public interface RecordShareView extends BaseView {
}
