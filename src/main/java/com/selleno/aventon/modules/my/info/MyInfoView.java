/*
 * Callbacks the info screen implements, on top of the base list view contract, so MyInfoPresenter
 * can deliver paging, upload, read-count and deletion results.
 */
package com.selleno.aventon.modules.my.info;

import com.selleno.aventon.base.common.BaseListView;
import com.selleno.aventon.network.parameter.bean.PostedReadNumBean;

/**
 * @Describe 我的信息模块
 */

public interface MyInfoView extends BaseListView {

    void setRequestReadNum(boolean isRequest, int position);

    void onRefresh();

    void oss_upload_success(String backImg);

    void addPageNum();

    /**
     * position echoes the index that was passed to the presenter's posted_read_num_id.
     */
    void posted_read_num_id(PostedReadNumBean data, int position);

    void delete_posted_success(int position);
}
