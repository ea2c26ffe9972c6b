/*
 * Callbacks MessagePresenter uses to advance paging and report a cleared list.
 */
package com.selleno.aventon.modules.my.msg;

import com.selleno.aventon.base.common.BaseListView;

public interface MessageView extends BaseListView {

    void addPageNum();

    void posted_notice_clear_success();
}
