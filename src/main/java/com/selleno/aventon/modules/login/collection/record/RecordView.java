/*
 * Marker type for the record screen, adding nothing to BaseView so RecordActivity and
 * RecordPresenter can be typed against it.
 */
package com.selleno.aventon.modules.login.collection.record;

import com.selleno.aventon.base.common.BaseView;

public interface RecordView extends BaseView {

}
