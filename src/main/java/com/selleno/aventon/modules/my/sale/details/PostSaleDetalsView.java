/*
 * Marker view type for this screen; it declares nothing beyond BaseView.
 */
package com.selleno.aventon.modules.my.sale.details;

import com.selleno.aventon.base.common.BaseView;

public interface PostSaleDetalsView extends BaseView{
}
