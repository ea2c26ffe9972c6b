/*
 * The view the reply presenter drives, adding paging, refresh and send-complete callbacks to
 * BaseListView.
 */
package com.selleno.aventon.modules.found.more;

import com.selleno.aventon.base.common.BaseListView;

public interface MoreReplyView extends BaseListView {
    public void addPageNum();

    public int getP();

    public int getI();

    public String getId();

    public void sendComplete();

    void onRefresh();
}
