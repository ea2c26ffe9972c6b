/*
 * Callbacks that the presenter drives on the detail screen, such as paging, send completion,
 * refresh and the post id, added to BaseListView.
 */
package com.selleno.aventon.modules.found.details;

import com.selleno.aventon.base.common.BaseListView;

/**
 * 发现详情界面
 */
public interface FoundDetailsView extends BaseListView {

    int getP();

    int getI();

    void addPageNum();

    void sendComplete();

    void onRefresh();

    String getPostedId();
}
