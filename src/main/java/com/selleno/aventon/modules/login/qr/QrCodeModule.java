package com.selleno.aventon.modules.login.qr;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * <pre>
 *     desc   : 二维码
 * </pre>
 */
@Module
public abstract class QrCodeModule {

    // 以下抽象方法必须符合 return + (参数)

    @ActivityScoped
    @Binds
    abstract BasePresenter<QrCodeView> presenter(QrCodePresenter presenter);

}
