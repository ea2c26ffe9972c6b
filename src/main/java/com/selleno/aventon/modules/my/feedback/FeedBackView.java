/*
 * Adds nothing to BaseListView; callbacks such as setSuccess and setFail are inherited from there.
 */
package com.selleno.aventon.modules.my.feedback;

import com.selleno.aventon.base.common.BaseListView;

public interface FeedBackView extends BaseListView {
}
