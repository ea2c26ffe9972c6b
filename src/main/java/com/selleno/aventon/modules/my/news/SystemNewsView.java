package com.selleno.aventon.modules.my.news;

import com.selleno.aventon.base.common.BaseListView;

/**
 * Adds the callback the presenter uses to trigger a list reload.
 */
public interface SystemNewsView extends BaseListView {


    void msg_clear();
}
