/*
 * Root Dagger component of the app. It is built with the App instance and installs three modules:
 * BindingModule's per-screen injectors, the support-library injection module and
 * ApplicationModule's shared objects. It then injects a DaggerApplication through AndroidInjector.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.App;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.support.DaggerApplication;

import javax.inject.Singleton;

@Singleton
//android兼容包模块，和ApplicationModule
@Component(modules = {BindingModule.class, AndroidSupportInjectionModule.class,ApplicationModule.class})
public interface AppComponent extends AndroidInjector<DaggerApplication> {


    /**

    @Component.Builder：AppComponent依赖构建
     使用@BindsInstance 这个注解来将一个Application提供给组件，
     使其在AndroidInjector创建期间可用于各Module完成注入操作

     */
    @Component.Builder
    interface Builder {
        /**
         * @BindsInstance:
         * 将传入的Application实例绑定到组件中
         * @param application
         * @return
         */
        @BindsInstance
        Builder application(App application);
        AppComponent build();
    }


}
