/*
 * Callback the ride detail presenter uses to hand a loaded BikeTrackDetails to its screen.
 */
package com.selleno.aventon.modules.record.details;

import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.network.parameter.bean.BikeTrackDetails;

public interface HaveTrailView extends BaseView {
    void bike_track_detail_success(BikeTrackDetails info);
}
