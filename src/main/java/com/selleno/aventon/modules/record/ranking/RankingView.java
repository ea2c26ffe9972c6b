/*
 * Adds to the shared list-view contract one callback that receives the BikeRankBean.Me part of a
 * ranking result.
 */
package com.selleno.aventon.modules.record.ranking;

import com.selleno.aventon.base.common.BaseListView;
import com.selleno.aventon.network.parameter.bean.BikeRankBean;

public interface RankingView extends BaseListView {
    void bike_rank_success(BikeRankBean.Me me);
}
