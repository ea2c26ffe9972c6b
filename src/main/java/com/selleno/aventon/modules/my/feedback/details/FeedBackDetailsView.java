/*
 * Callbacks for the feedback details screen: feedbackSuccess receives the loaded feedback with its
 * thread, feedbackMsgSuccess the reply the server returned after sending one.
 */
package com.selleno.aventon.modules.my.feedback.details;

import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.network.parameter.bean.FeedBackDetails;
import com.selleno.aventon.network.parameter.bean.FeedBackMsgBean;

public interface FeedBackDetailsView extends BaseView {

    /**
     * 反馈详情
     */
    void feedbackSuccess(FeedBackDetails feedBackDetails);

    /**
     * 回复发送成功
     */
    void feedbackMsgSuccess(FeedBackMsgBean feedBackMsgBean);
}
