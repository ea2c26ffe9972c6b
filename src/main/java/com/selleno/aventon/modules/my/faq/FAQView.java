/*
 * Callback the presenter uses to hand the loaded FAQ categories to the screen.
 */
package com.selleno.aventon.modules.my.faq;

import com.selleno.aventon.base.common.BaseListView;
import com.selleno.aventon.network.parameter.bean.CategoriesBean;

public interface FAQView extends BaseListView {


    void getFaqSuccess(CategoriesBean categoriesBean);
}
