/*
 * Declares the callbacks the presenter needs from a map screen: the search result and the current
 * coordinates.
 */
package com.selleno.aventon.modules.my.sale.map;

import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.network.parameter.bean.StoreBean;

public interface PostSaleMapView extends BaseView {
    void setSuccess(StoreBean body);

    double getLatitude();

    double getLongitude();
}
