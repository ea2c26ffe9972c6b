/*
 * Callbacks FoundPresenter uses to drive FoundFragment, on top of BaseListView methods such as
 * setSuccess and setFail.
 */
package com.selleno.aventon.modules.found;

import com.selleno.aventon.base.common.BaseFragment;
import com.selleno.aventon.base.common.BaseListView;
import com.selleno.aventon.network.parameter.bean.PostedNoticeBean;
import com.selleno.aventon.network.parameter.bean.PostedReadNumBean;

public interface FoundView extends BaseListView {

    /**
     * Gives the presenter the lifecycle to bind requests to and the source of string resources.
     */
    BaseFragment<FoundView> getBaseFragment();

    void onRefresh();

    void posted_notice_success(PostedNoticeBean data);

    /**
     * selPositionRead is the position passed into the matching presenter request.
     */
    void posted_read_num_id(PostedReadNumBean data, int selPositionRead);

    void setRequestReadNum(boolean request);

    /**
     * Called once after each successful page, right after setSuccess.
     */
    void addPageNum();

    void delete_posted_success();
}
