/*
 * Callbacks the store list screen exposes: accessors for its paging, sort and keyword state, plus
 * requestLocation for refreshing the distances of stores already listed.
 */
package com.selleno.aventon.modules.my.sale;

import com.selleno.aventon.base.common.BaseListView;
import com.selleno.aventon.network.parameter.bean.StoreBean;

public interface PostSaleView extends BaseListView {

    String getKeyStr();

    int getPageNum();

    int getPageSize();

    int getSort();

    void requestLocation(StoreBean storeBean);
}
