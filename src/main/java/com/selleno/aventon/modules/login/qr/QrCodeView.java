/*
 * Callbacks the presenter uses to report results of a scanned code back to the screen.
 */
package com.selleno.aventon.modules.login.qr;

import com.selleno.aventon.base.common.BaseView;

/**
 * <pre>
 *     desc   : 二维码
 * </pre>
 */
public interface QrCodeView extends BaseView {
    void bike_verify_qrcode_success(String qrcode);

    void bike_verify_qrcode_fail();
}
