package com.selleno.aventon.modules.car.prompt;

import com.selleno.aventon.base.common.BaseListView;

public interface PromptView extends BaseListView {

    /**
     * Called after the messages are cleared or one is deleted, so the view reloads its list.
     */
    void bike_exception_clear();
}
